package dev.yash.keymanager.ui.auth;

/** Injects AuthFragment. */
public interface AuthFragmentInjector {
  void inject(AuthFragment instance);
}
