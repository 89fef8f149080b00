/*
 * Injection entry point that BaseActivityComponent implements for MainActivity.
 */
package dev.yash.keymanager.ui;

public interface MainActivityInjector {
  void inject(MainActivity instance);
}
