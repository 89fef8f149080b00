package app.di;

import T0.y_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyProperties;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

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

import j3.C_2;

import java.util.Objects;

import sheet.BottomSheetFragment;

import z3.z_2;

/**
 * Singleton component: holds the app-wide bindings (encrypted prefs, HTTP stack,
 * GitHub API) and hands out the activity-retained components.
 */
public final class AppComponent extends BaseActivityRetained {

  /**
   * Module wrapping this application; it is the only source of the Context and Application that
   * the bindings below read through c1.b_2.
   */
  private final c1.a_2 appModule;
  private final AppComponent appComponent = this;

  private p1.a_2<SharedPreferences> sharedPrefsProvider;
  private p1.a_2<r0.b_2> chuckerInterceptorProvider;
  private p1.a_2<C_2> okHttpClientProvider;
  private p1.a_2<y_2> moshiProvider;
  private p1.a_2<z_2> retrofitProvider;
  private p1.a_2<GitHubService> gitHubServiceProvider;

  private AppComponent(c1.a_2 appModule) {
    this.appModule = appModule;
    initialize();
  }

  /**
   * Providers read sibling fields only inside get(), so the order of these assignments is free.
   * All six must be set before the first get(), which the constructor ensures.
   */
  private void initialize() {
    this.sharedPrefsProvider =
        e1.b_2.a(new SwitchingProvider<SharedPreferences>(appComponent, 0));
    this.chuckerInterceptorProvider =
        e1.b_2.a(new SwitchingProvider<r0.b_2>(appComponent, 4));
    this.okHttpClientProvider =
        e1.b_2.a(new SwitchingProvider<C_2>(appComponent, 3));
    this.moshiProvider =
        e1.b_2.a(new SwitchingProvider<y_2>(appComponent, 5));
    this.retrofitProvider =
        e1.b_2.a(new SwitchingProvider<z_2>(appComponent, 2));
    this.gitHubServiceProvider =
        e1.b_2.a(new SwitchingProvider<GitHubService>(appComponent, 1));
  }

  /**
   * No Boolean set entries are bound here, so this is always empty.
   */
  @Override
  public java.util.Set<Boolean> a() {
    return java.util.Collections.emptySet();
  }

  @Override
  public void inject(KeyManagerApp arg0) {
    // KeyManagerApp has no injected members.
  }

  @Override
  public a1.b_2 c() {
    return new ActivityRetainedComponentBuilder(appComponent);
  }

  /**
   * One class serves all six app-wide bindings. The id fixed at construction picks the case in
   * get(): ids 0 to 5 are valid and any other id throws AssertionError. A new binding needs both a
   * new case and a new id.
   */
  private static final class SwitchingProvider<T extends Object> implements p1.a_2<T> {
    private final AppComponent appComponent;
    private final int id;

    SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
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
          y_2.a_2 moshiBuilder = new y_2.a_2();
          moshiBuilder.a(new o1.i_2());
          return (T) moshiBuilder.b();
        }
        default: {
          throw new AssertionError(id);
        }
      }
    }

    /**
     * Checks the key spec, creates the key store entry only if it is absent, then opens the
     * encrypted token store under that key's alias.
     */
    private static SharedPreferences createEncryptedPrefs(AppComponent self) {
      // Makes sure the AES256-GCM master key exists, then opens the encrypted token store.
      android.content.Context context = c1.b_2.b(self.appModule);
      final android.content.SharedPreferences prefs;
      try {
        android.security.keystore.KeyGenParameterSpec keyGenParameterSpec = U.b_2.a;
        // Each check throws IllegalArgumentException before the key store is touched, so a spec
        // that fails never creates a key.
        if (keyGenParameterSpec.getKeySize() != 256) {
          throw new IllegalArgumentException(
              "invalid key size, want 256 bits got " + keyGenParameterSpec.getKeySize() + " bits");
        }
        // Arrays.equals requires exactly {GCM}; a spec listing GCM alongside another mode still
        // fails.
        if (!java.util.Arrays.equals(
            keyGenParameterSpec.getBlockModes(), new String[]{
                KeyProperties.BLOCK_MODE_GCM
            })) {
          throw new IllegalArgumentException(
              "invalid block mode, want GCM got " + java.util.Arrays.toString(keyGenParameterSpec.getBlockModes()));
        }
        // Compared with !=, so extra purpose bits are rejected too. ENCRYPT (1) | DECRYPT (2) is
        // 3; adding SIGN (4) gives 7 and fails.
        if (keyGenParameterSpec.getPurposes() != (android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
            | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)) {
          throw new IllegalArgumentException(
              "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.getPurposes());
        }
        if (!java.util.Arrays.equals(
            keyGenParameterSpec.getEncryptionPaddings(), new String[]{
                KeyProperties.ENCRYPTION_PADDING_NONE
            })) {
          throw new IllegalArgumentException(
              "invalid padding mode, want NoPadding got " + java.util.Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        }
        // Only applies when user authentication is required. A validity of 0 or less would mean
        // authentication on every use, which is rejected here.
        if (keyGenParameterSpec.isUserAuthenticationRequired()
            && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
          throw new IllegalArgumentException(
              "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }
        String alias = keyGenParameterSpec.getKeystoreAlias();
        // An AndroidKeyStore instance must be loaded before it can be queried; it takes no stream,
        // hence null.
        java.security.KeyStore ks = java.security.KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        boolean found = ks.containsAlias(alias);
        // An existing key is reused, so values written on earlier launches stay readable.
        // Regenerating under the same alias would replace the key.
        if (!found) {
          javax.crypto.KeyGenerator keyGenerator =
              javax.crypto.KeyGenerator.getInstance("AES", "AndroidKeyStore");
          keyGenerator.init(keyGenParameterSpec);
          keyGenerator.generateKey();
        }
        String keyAlias = keyGenParameterSpec.getKeystoreAlias();
        // The file name and alias must stay stable. Changing either points at a different store or
        // key, and previously saved tokens can no longer be read.
        prefs = U.a_2.a(
            "token_encrypted_prefs",
            keyAlias,
            context,
            U.a_2.b_2.AES256_SIV,
            U.a_2.c_2.AES256_GCM);
      } catch (Throwable t) {
        // Any failure, checked or not, propagates unwrapped. The throw lets the compiler see that
        // prefs is always assigned when the method returns.
        throw rethrow(t);
      }
      return prefs;
    }
  }

  private static final class ActivityRetainedComponentBuilder implements a1.b_2 {
    private final AppComponent appComponent;

    ActivityRetainedComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public X0.b_2 a() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  private static final class FragmentComponentImpl extends BaseFragment {
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;

    FragmentComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public b1.a_2.b_2 e() {
      return activityComponentImpl.getViewModelFactory();
    }

    @Override
    public void inject(BottomSheetFragment arg0) {
      arg0.helper = new BottomSheetHelper();
    }

    @Override
    public void inject(AuthFragment arg0) {
      arg0.prefs = appComponent.sharedPrefsProvider.get();
      arg0.authService = AppComponent.createAuthService(appComponent);
    }

    @Override
    public void inject(DialogFragment arg0) {
      arg0.helper = new DialogFragmentHelper();
    }

    @Override
    public void inject(SshDetailsFragment arg0) {
    }

    @Override
    public void inject(GpgDetailsFragment arg0) {
    }

    @Override
    public void inject(HomeFragment arg0) {
    }
  }

  /**
   * The four ViewModel providers are not wrapped, so every get() builds a new ViewModel.
   */
  private static final class ViewModelComponentImpl extends BaseFragmentComponent {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private p1.a_2<AuthViewModel> authViewModelProvider;
    private p1.a_2<GpgViewModel> gpgViewModelProvider;
    private p1.a_2<KeyDetailsViewModel> keyDetailsViewModelProvider;
    private p1.a_2<SshViewModel> sshViewModelProvider;

    ViewModelComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        v_2 savedStateHandle) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      initialize();
    }

    private void initialize() {
      this.authViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.gpgViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.keyDetailsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.sshViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 3);
    }

    @SuppressWarnings("unchecked")
    @Override
    public java.util.Map<String, p1.a_2<x_2>> a() {
      // These keys must name the same four ViewModels as the key set in getViewModelFactory, or a
      // ViewModel is listed without a provider or the reverse.
      e1.c_2 providers = new e1.c_2<>(4, 0);
      providers.d("dev.yash.keymanager.ui.auth.AuthViewModel", authViewModelProvider);
      providers.d("dev.yash.keymanager.ui.gpg.GpgViewModel", gpgViewModelProvider);
      providers.d("dev.yash.keymanager.ui.details.KeyDetailsViewModel", keyDetailsViewModelProvider);
      providers.d("dev.yash.keymanager.ui.ssh.SshViewModel", sshViewModelProvider);
      return providers.b();
    }

    /**
     * Builds a new repository on each call. Prefs and service come from the app-wide provider
     * fields.
     */
    private GitHubRepository gitHubRepository() {
      return new GitHubRepository(
          appComponent.sharedPrefsProvider.get(),
          appComponent.gitHubServiceProvider.get());
    }

    private static final class SwitchingProvider<T extends Object> implements p1.a_2<T> {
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
            // Each AuthViewModel gets its own auth service from createAuthService.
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

  private static final class FragmentComponentBuilder implements a1.c_2 {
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
    public a1.c_2 b(Fragment fragment) {
      // A null fragment is rejected here rather than at build time.
      Objects.requireNonNull(fragment);
      this.fragment = fragment;
      return this;
    }

    @Override
    public X0.c_2 a() {
      e1.a_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  private static final class ViewModelComponentBuilder implements a1.d_2 {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private v_2 savedStateHandle;

    ViewModelComponentBuilder(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public a1.d_2 b(v_2 handle) {
      Objects.requireNonNull(handle);
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public X0.d_2 a() {
      e1.a_2.a(savedStateHandle, v_2.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  private static final class ActivityComponentImpl extends BaseActivity {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private final ActivityComponentImpl activityComponentImpl = this;

    ActivityComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        Activity activity) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @SuppressWarnings("unchecked")
    public b1.a_2.b_2 getViewModelFactory() {
      Application application = c1.b_2.a(appComponent.appModule);
      // Must list the same names as the provider map in ViewModelComponentImpl.a().
      e1.c_2 viewModelKeys = new e1.c_2<>(4, 1);
      viewModelKeys.a("dev.yash.keymanager.ui.auth.AuthViewModel");
      viewModelKeys.a("dev.yash.keymanager.ui.gpg.GpgViewModel");
      viewModelKeys.a("dev.yash.keymanager.ui.details.KeyDetailsViewModel");
      viewModelKeys.a("dev.yash.keymanager.ui.ssh.SshViewModel");
      // The builder passed here lets a new ViewModelComponentImpl be built from a v_2 handle.
      return b1.b_2.a(
          application,
          viewModelKeys.c(),
          new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    @Override
    public void inject(MainActivity arg0) {
    }

    @Override
    public a1.c_2 b() {
      return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }
  }

  private static final class ActivityComponentBuilder implements a1.a_2 {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private Activity activity;

    ActivityComponentBuilder(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public a1.a_2 b(Activity activity) {
      Objects.requireNonNull(activity);
      this.activity = activity;
      return this;
    }

    @Override
    public X0.a_2 a() {
      e1.a_2.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  private static final class ActivityRetainedComponentImpl extends BaseRetainedComponent {
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private p1.a_2<W0.a_2> lifecycleProvider;

    ActivityRetainedComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    private void initialize() {
      this.lifecycleProvider = e1.b_2.a(new SwitchingProvider<W0.a_2>(appComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public a1.a_2 a() {
      return new ActivityComponentBuilder(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public W0.a_2 b() {
      return lifecycleProvider.get();
    }

    private static final class SwitchingProvider<T extends Object> implements p1.a_2<T> {

      SwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) dagger.hilt.android.internal.managers.d_2.a();
      }
    }
  }

  public static final class AppComponentBuilder {
    private c1.a_2 appModule;

    AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(c1.a_2 appModule) {
      this.appModule = appModule;
      return this;
    }

    /**
     * appModule must be set before build(). The builder keeps whichever module was passed last.
     */
    public BaseActivityRetained build() {
      e1.a_2.a(appModule, c1.a_2.class);
      return new AppComponent(appModule);
    }
  }

  // ====== Binding bodies, one per provided type ======

  static net.openid.appauth.e_2 createAuthService(AppComponent self) {
    // Each call creates a new instance bound to the module's Context.
    Context context = c1.b_2.b(self.appModule);
    return new net.openid.appauth.e_2(context);
  }

  static GitHubService createGitHubService(AppComponent self) {
    // Retrofit and, through it, the HTTP client and Moshi are obtained from the app-wide
    // providers.
    z_2 retrofit = self.retrofitProvider.get();
    return (GitHubService) retrofit.b(GitHubService.class);
  }

  /**
   * The client and Moshi come from their own provider fields, so this method does not build them
   * itself.
   */
  static z_2 createRetrofit(AppComponent self) {
    C_2 client = self.okHttpClientProvider.get();
    y_2 moshi = self.moshiProvider.get();
    z_2.b_2 builder = new z_2.b_2();
    builder.b(System.getProperty("github.api", "https://api.github.com"));
    builder.a(A3.a_2.c(moshi));
    builder.d(client);
    return builder.c();
  }

  static C_2 createOkHttpClient(AppComponent self) {
    r0.b_2 interceptor = self.chuckerInterceptorProvider.get();
    // The logger is set to BASIC and added to the builder before the interceptor from
    // chuckerInterceptorProvider.
    w3.a_2 logging = new w3.a_2(null, 1);
    logging.d(w3.a_2.a_3.BASIC);
    C_2.a_2 builder = new C_2.a_2();
    builder.a(logging);
    builder.a(interceptor);
    return new C_2(builder);
  }

  static r0.b_2 createChuckerInterceptor(AppComponent self) {
    Context context = c1.b_2.b(self.appModule);
    r0.b_2.a_2 builder = new r0.b_2.a_2(context);
    new r0.a_2(context, false, null, 6);
    return builder.a();
  }

  // Rethrows checked exceptions from the key store setup without wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable is thrown unchanged. The method never
    // returns; the RuntimeException return type only allows callers to write throw rethrow(t).
    throw (T) thrown;
  }

}
