package dev.yash.keymanager.ui;

/** Injects MainActivity. */
public interface MainActivityInjector {
  void inject(MainActivity instance);
}
