package app.di;

import android.app.Application;

import dev.yash.keymanager.KeyManagerApp;

/**
 * Application base that owns the singleton component and injects the app in
 * {@code onCreate}.
 */
public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * The component is created from this application on the first generatedComponent() call and returned by every
   * call after that.
   */
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return new AppComponent.AppComponentBuilder()
                  .appModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this))
                  .build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((AppInjector) generatedComponent()).inject((KeyManagerApp) this);
    // Injection runs before super.onCreate. The cast fails unless this object is a KeyManagerApp.
    super.onCreate();
  }
}
