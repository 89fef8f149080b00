/*
 * Wires the app's dependency graph: a singleton layer builds the encrypted token preferences and
 * the HTTP stack for the GitHub API, and nested per-activity, per-fragment and per-view-model
 * layers hand those objects to screens. Each singleton binding is a SwitchingProvider wrapped in
 * DoubleCheck, so nothing is built until its first get(), and after that the same instance is
 * returned. Components form a fixed chain: AppComponentBuilder makes AppComponent, which makes
 * activity-retained components, then activity components, then fragment and view-model components,
 * each keeping references to its parents. View models are looked up by class-name string, so the
 * key set and the provider map must list the same names.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyProperties;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import data.GitHubRepository;
import data.GitHubService;

import dev.yash.keymanager.KeyManagerApp;
import dev.yash.keymanager.ui.MainActivity;
import dev.yash.keymanager.ui.auth.AuthFragment;
import dev.yash.keymanager.ui.auth.AuthViewModel;
import dev.yash.keymanager.ui.details.GpgDetailsFragment;
import dev.yash.keymanager.ui.details.KeyDetailsViewModel;
import dev.yash.keymanager.ui.details.SshDetailsFragment;
import dev.yash.keymanager.ui.gpg.GpgViewModel;
import dev.yash.keymanager.ui.home.HomeFragment;
import dev.yash.keymanager.ui.ssh.SshViewModel;

import dialog.DialogFragment;

import helper.BottomSheetHelper;
import helper.DialogFragmentHelper;

import java.util.Objects;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import sheet.BottomSheetFragment;

/**
 * Singleton component: holds the app-wide bindings (encrypted prefs, HTTP stack,
 * GitHub API) and hands out the activity-retained components.
 */
public final class AppComponent extends BaseSingletonComponent {

  /**
   * Module wrapping this application; it is the only source of the Context and Application that
   * the bindings below read through its provide factories.
   */
  private final ApplicationContextModule appModule;
  /**
   * Self reference handed to the static nested classes, which cannot reach the enclosing instance
   * implicitly and so receive it as an argument.
   */
  private final AppComponent appComponent = this;

  /**
   * Stays null until initialize() runs in the constructor; every singleton binding below reads
   * these fields only inside get(), after construction has finished.
   */
  private Provider<SharedPreferences> sharedPrefsProvider;
  private Provider<ChuckerInterceptor> chuckerInterceptorProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Moshi> moshiProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<GitHubService> gitHubServiceProvider;

  /**
   * Reached only through AppComponentBuilder.build(), which has already rejected a null module.
   */
  private AppComponent(ApplicationContextModule appModule) {
    this.appModule = appModule;
    initialize();
  }

  /**
   * Only wraps providers; no object is built here. The ids must match the cases in
   * SwitchingProvider.get(): 0 prefs, 1 GitHubService, 2 Retrofit, 3 OkHttpClient, 4 Chucker
   * interceptor, 5 Moshi. Assignment order is free because dependencies are fetched through these
   * fields lazily.
   */
  private void initialize() {
    this.sharedPrefsProvider =
        DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(appComponent, 0));
    this.chuckerInterceptorProvider =
        DoubleCheck.provider(new SwitchingProvider<ChuckerInterceptor>(appComponent, 4));
    this.okHttpClientProvider =
        DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent, 3));
    this.moshiProvider =
        DoubleCheck.provider(new SwitchingProvider<Moshi>(appComponent, 5));
    this.retrofitProvider =
        DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponent, 2));
    this.gitHubServiceProvider =
        DoubleCheck.provider(new SwitchingProvider<GitHubService>(appComponent, 1));
  }

  /**
   * An empty set means nothing in this graph contributes a value for this Hilt flag.
   */
  @Override
  public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return java.util.Collections.emptySet();
  }

  @Override
  public void inject(KeyManagerApp instance) {
    // KeyManagerApp has no injected members.
  }

  /**
   * Returns a fresh builder on each call; every retained component it builds shares this one
   * singleton component and its cached providers.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(appComponent);
  }

  /**
   * One class serves all six singleton bindings; the id chosen in initialize() selects which
   * factory method get() calls.
   */
  private static final class SwitchingProvider<T extends Object> implements Provider<T> {
    private final AppComponent appComponent;
    private final int id;

    SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Example: the first gitHubServiceProvider.get() reaches case 1, which asks retrofitProvider
      // (case 2), which asks okHttpClientProvider (case 3, pulling case 4) and moshiProvider (case
      // 5); DoubleCheck keeps each result, so the chain runs at most once per binding.
      switch (id) {
        case 0: {
          return (T) createEncryptedPrefs(appComponent);
        }
        case 1: {
          return (T) createGitHubService(appComponent);
        }
        case 2: {
          return (T) createRetrofit(appComponent);
        }
        case 3: {
          return (T) createOkHttpClient(appComponent);
        }
        case 4: {
          return (T) createChuckerInterceptor(appComponent);
        }
        case 5: {
          // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection;
          // this one instance feeds the Retrofit converter.
          Moshi.Builder moshiBuilder = new Moshi.Builder();
          moshiBuilder.add(new KotlinJsonAdapterFactory());
          return (T) moshiBuilder.build();
        }
        default: {
          // An id with no case ends here, so a new binding needs both an id in initialize() and a
          // matching case.
          throw new AssertionError(id);
        }
      }
    }

    /**
     * Runs on the first sharedPrefsProvider.get(); any failure, checked keystore exceptions
     * included, comes out of that get() call unwrapped through rethrow().
     */
    private static SharedPreferences createEncryptedPrefs(AppComponent self) {
      // Makes sure the AES256-GCM master key exists, then opens the encrypted token store.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(self.appModule);
      final SharedPreferences prefs;
      try {
        android.security.keystore.KeyGenParameterSpec keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC;
        // The checks that follow reject any spec other than a 256-bit AES-GCM encrypt/decrypt key
        // without padding before the keystore is touched.
        if (keyGenParameterSpec.getKeySize() != 256) {
          throw new IllegalArgumentException(
              "invalid key size, want 256 bits got " + keyGenParameterSpec.getKeySize() + " bits");
        }
        // Arrays.equals needs an exact match, so a spec that lists GCM alongside another block
        // mode is rejected too.
        if (!java.util.Arrays.equals(
            keyGenParameterSpec.getBlockModes(), new String[]{
                KeyProperties.BLOCK_MODE_GCM
            })) {
          throw new IllegalArgumentException(
              "invalid block mode, want GCM got " + java.util.Arrays.toString(keyGenParameterSpec.getBlockModes()));
        }
        // Compared with !=, not a bit test, so extra purpose bits beyond encrypt and decrypt also
        // fail.
        if (keyGenParameterSpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
          throw new IllegalArgumentException(
              "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.getPurposes());
        }
        // GCM handles arbitrary lengths itself, so exactly one padding, none, is allowed.
        if (!java.util.Arrays.equals(
            keyGenParameterSpec.getEncryptionPaddings(), new String[]{
                KeyProperties.ENCRYPTION_PADDING_NONE
            })) {
          throw new IllegalArgumentException(
              "invalid padding mode, want NoPadding got " + java.util.Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        }
        // Specs without user authentication pass whatever their duration; specs that need it must
        // allow at least one second, e.g. a duration of 0 or -1 throws.
        if (keyGenParameterSpec.isUserAuthenticationRequired()
            && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
          throw new IllegalArgumentException(
              "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }
        String alias = keyGenParameterSpec.getKeystoreAlias();
        // The AndroidKeyStore must be loaded, with a null parameter, before containsAlias can be
        // queried.
        java.security.KeyStore ks = java.security.KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        // A key is only generated when the alias is absent, so later launches reuse the existing
        // key instead of replacing it and previously stored values stay readable.
        if (!ks.containsAlias(alias)) {
          javax.crypto.KeyGenerator keyGenerator =
              javax.crypto.KeyGenerator.getInstance("AES", "AndroidKeyStore");
          keyGenerator.init(keyGenParameterSpec);
          keyGenerator.generateKey();
        }
        // Preference names use AES256-SIV, which is deterministic, so the same name always maps to
        // the same stored key and lookups work; values use AES256-GCM.
        prefs = EncryptedSharedPreferences.create(
            "token_encrypted_prefs",
            alias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
      } catch (Throwable t) {
        // rethrow() never returns; the throw keyword only lets this branch end so that prefs
        // counts as assigned on the normal path.
        throw rethrow(t);
      }
      return prefs;
    }
  }

  /**
   * Stateless apart from the singleton reference; each build() makes a separate retained
   * component.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponent appComponent;

    ActivityRetainedComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  private static final class FragmentComponentImpl extends BaseFragmentComponent {
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;

    /**
     * The activity-retained component and the fragment are accepted to match the builder's call
     * but are not kept.
     */
    FragmentComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse their activity's factory, so a fragment and its activity resolve view
      // models from the same four names.
      return activityComponentImpl.getViewModelFactory();
    }

    @Override
    public void inject(BottomSheetFragment instance) {
      // A new helper is made on each injection; instances are not shared between sheets.
      instance.helper = new BottomSheetHelper();
    }

    @Override
    public void inject(AuthFragment instance) {
      // The preferences are the singleton instance, while createAuthService() returns a new
      // AuthorizationService for every injected AuthFragment.
      instance.prefs = appComponent.sharedPrefsProvider.get();
      instance.authService = AppComponent.createAuthService(appComponent);
    }

    @Override
    public void inject(DialogFragment instance) {
      instance.helper = new DialogFragmentHelper();
    }

    /**
     * These fragments declare no injected members, so there is nothing to set.
     */
    @Override
    public void inject(SshDetailsFragment instance) {
    }

    @Override
    public void inject(GpgDetailsFragment instance) {
    }

    @Override
    public void inject(HomeFragment instance) {
    }
  }

  /**
   * One instance is made per SavedStateHandle by ViewModelComponentBuilder; the handle itself is
   * not stored.
   */
  private static final class ViewModelComponentImpl extends BaseViewModelComponent {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private Provider<AuthViewModel> authViewModelProvider;
    private Provider<GpgViewModel> gpgViewModelProvider;
    private Provider<KeyDetailsViewModel> keyDetailsViewModelProvider;
    private Provider<SshViewModel> sshViewModelProvider;

    ViewModelComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandle) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      initialize();
    }

    /**
     * Unlike the singleton providers these are not wrapped in DoubleCheck, so each get() creates a
     * new view model. The ids follow the switch order: 0 Auth, 1 Gpg, 2 KeyDetails, 3 Ssh.
     */
    private void initialize() {
      this.authViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.gpgViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.keyDetailsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.sshViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 3);
    }

    @SuppressWarnings("unchecked")
    @Override
    public java.util.Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Capacity 4 matches the four entries; the keys are fully qualified class names and must
      // equal those in ActivityComponentImpl.getViewModelFactory().
      MapBuilder providers = MapBuilder.newMapBuilder(4);
      providers.put("dev.yash.keymanager.ui.auth.AuthViewModel", authViewModelProvider);
      providers.put("dev.yash.keymanager.ui.gpg.GpgViewModel", gpgViewModelProvider);
      providers.put("dev.yash.keymanager.ui.details.KeyDetailsViewModel", keyDetailsViewModelProvider);
      providers.put("dev.yash.keymanager.ui.ssh.SshViewModel", sshViewModelProvider);
      return providers.build();
    }

    /**
     * Not cached: each of the Gpg, KeyDetails and Ssh view models gets its own repository, though
     * all of them share the singleton preferences and GitHubService.
     */
    private GitHubRepository gitHubRepository() {
      return new GitHubRepository(
          appComponent.sharedPrefsProvider.get(),
          appComponent.gitHubServiceProvider.get());
    }

    /**
     * Keeps only the owning view-model component; the singleton component is reached through that
     * component's appComponent field.
     */
    private static final class SwitchingProvider<T extends Object> implements Provider<T> {
      private final ViewModelComponentImpl viewModelComponentImpl;
      private final int id;

      SwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: {
            // The auth view model receives its own AuthorizationService, separate from the one
            // injected into AuthFragment.
            return (T) new AuthViewModel(
            viewModelComponentImpl.appComponent.sharedPrefsProvider.get(),
            createAuthService(viewModelComponentImpl.appComponent));
          }
          case 1: {
            return (T) new GpgViewModel(viewModelComponentImpl.gitHubRepository());
          }
          case 2: {
            return (T) new KeyDetailsViewModel(viewModelComponentImpl.gitHubRepository());
          }
          case 3: {
            return (T) new SshViewModel(viewModelComponentImpl.gitHubRepository());
          }
          default: {
            throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * The fragment must be supplied through fragment() before build().
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private final ActivityComponentImpl activityComponentImpl;
    private Fragment fragment;

    FragmentComponentBuilder(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Null is rejected at once here, and build() additionally throws an IllegalStateException if
      // fragment() was never called.
      Objects.requireNonNull(fragment);
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Passed into the view-model factory; each build() yields a new ViewModelComponentImpl for the
   * given handle.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private SavedStateHandle savedStateHandle;

    ViewModelComponentBuilder(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected immediately; build() throws if this was never called.
      Objects.requireNonNull(handle);
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Holds no activity-scoped bindings of its own; it mainly supplies the view-model factory and
   * fragment builders.
   */
  private static final class ActivityComponentImpl extends BaseActivityComponent {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private final ActivityComponentImpl activityComponentImpl = this;

    ActivityComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        Activity activity) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Builds a new factory on every call, combining the application, the allowed view-model names
     * and a builder for new view-model components.
     */
    @SuppressWarnings("unchecked")
    public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory() {
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule);
      // Must list the same names as the provider map in ViewModelComponentImpl.getHiltViewModelMap().
      SetBuilder<String> viewModelKeys = SetBuilder.newSetBuilder(4);
      viewModelKeys.add("dev.yash.keymanager.ui.auth.AuthViewModel");
      viewModelKeys.add("dev.yash.keymanager.ui.gpg.GpgViewModel");
      viewModelKeys.add("dev.yash.keymanager.ui.details.KeyDetailsViewModel");
      viewModelKeys.add("dev.yash.keymanager.ui.ssh.SshViewModel");
      // The builder passed here lets a new ViewModelComponentImpl be built from a SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          application,
          viewModelKeys.build(),
          new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    @Override
    public void inject(MainActivity instance) {
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Every fragment component built from here shares this activity component, which is how
      // fragments reach getViewModelFactory().
      return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }
  }

  /**
   * The activity must be supplied through activity() before build().
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private Activity activity;

    ActivityComponentBuilder(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Rejects null immediately; build() also throws IllegalStateException if activity() was
      // never called.
      Objects.requireNonNull(activity);
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Sits between the singleton and activity components; the activity components it builds share
   * its single lifecycle object.
   */
  private static final class ActivityRetainedComponentImpl extends BaseRetainedComponent {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    ActivityRetainedComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    private void initialize() {
      // DoubleCheck caches the lifecycle, so getActivityRetainedLifecycle() returns the same
      // object for the life of this component.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Serves a single binding, so the constructor arguments and id are ignored and get() always
     * makes a lifecycle.
     */
    private static final class SwitchingProvider<T extends Object> implements Provider<T> {

      SwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * BaseApplication creates this with the application-context module; the constructor is
   * package-private, so only code in this package can start a graph.
   */
  public static final class AppComponentBuilder {
    private ApplicationContextModule appModule;

    AppComponentBuilder() {
    }

    /**
     * Null is accepted here; build() is where a missing module is caught.
     */
    public AppComponentBuilder appModule(ApplicationContextModule appModule) {
      this.appModule = appModule;
      return this;
    }

    public BaseSingletonComponent build() {
      // Throws IllegalStateException when appModule() was never called or was given null.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponent(appModule);
    }
  }

  // ====== Binding bodies, one per provided type ======

  static AuthorizationService createAuthService(AppComponent self) {
    // Not cached: every call makes a new AuthorizationService from the application context, one
    // for each AuthFragment injection and each AuthViewModel.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(self.appModule);
    return new AuthorizationService(context);
  }

  static GitHubService createGitHubService(AppComponent self) {
    // Retrofit.create() returns an implementation of the GitHubService interface; the singleton
    // wrapper keeps that instance for every repository.
    Retrofit retrofit = self.retrofitProvider.get();
    return retrofit.create(GitHubService.class);
  }

  static Retrofit createRetrofit(AppComponent self) {
    OkHttpClient client = self.okHttpClientProvider.get();
    Moshi moshi = self.moshiProvider.get();
    Retrofit.Builder builder = new Retrofit.Builder();
    // The base URL comes from the github.api system property, falling back to the public GitHub
    // API address; a value with a path must end in a slash or Retrofit's builder rejects it.
    builder.baseUrl(System.getProperty("github.api", "https://api.github.com"));
    // JSON bodies are converted with the shared Moshi instance, so the Kotlin adapter factory
    // applies to every response model.
    builder.addConverterFactory(MoshiConverterFactory.create(moshi));
    builder.client(client);
    return builder.build();
  }

  static OkHttpClient createOkHttpClient(AppComponent self) {
    ChuckerInterceptor interceptor = self.chuckerInterceptorProvider.get();
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // BASIC logs only request and response lines with sizes and timing, not headers or bodies.
    logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Application interceptors run in the order added, so the logging interceptor sees each call
    // before the Chucker interceptor does.
    builder.addInterceptor(logging);
    builder.addInterceptor(interceptor);
    // Built from the configured builder; both interceptors are part of this single shared client.
    return new OkHttpClient(builder);
  }

  static ChuckerInterceptor createChuckerInterceptor(AppComponent self) {
    // Uses the application context, so the interceptor does not hold on to any activity.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(self.appModule);
    ChuckerInterceptor.Builder builder = new ChuckerInterceptor.Builder(context);
    new ChuckerCollector(context, false);
    return builder.build();
  }

  // Rethrows checked exceptions from the key store setup without wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates with its own type;
    // the RuntimeException return type exists only so callers can write throw rethrow(t).
    throw (T) thrown;
  }

}
