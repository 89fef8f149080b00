package app.di;

import android.app.Application;

import dev.yash.keymanager.KeyManagerApp;

/**
 * Application base that owns the singleton component and injects the app in
 * {@code onCreate}.
 */
public abstract class BaseApplication extends Application implements d1.b_2 {
  /**
   * The component is created from this application on the first f() call and returned by every
   * call after that.
   */
  private final dagger.hilt.android.internal.managers.e_2 componentManager =
      new dagger.hilt.android.internal.managers.e_2(
          new dagger.hilt.android.internal.managers.f_2() {
            @Override
            public Object get() {
              return new AppComponent.AppComponentBuilder()
                  .appModule(new c1.a_2(BaseApplication.this))
                  .build();
            }
          });

  @Override
  public final Object f() {
    return componentManager.f();
  }

  @Override
  public void onCreate() {
    ((AppInjector) f()).inject((KeyManagerApp) this);
    // Injection runs before super.onCreate. The cast fails unless this object is a KeyManagerApp.
    super.onCreate();
  }
}
