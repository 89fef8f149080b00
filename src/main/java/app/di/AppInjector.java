package app.di;

import dev.yash.keymanager.KeyManagerApp;

/**
 * Injects the application instance.
 */
public interface AppInjector {
  /**
   * Called once from BaseApplication.onCreate with the running application.
   */
  void inject(KeyManagerApp instance);
}
