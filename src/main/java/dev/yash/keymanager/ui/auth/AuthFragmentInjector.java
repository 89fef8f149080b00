/*
 * Injection entry point for AuthFragment from its Hilt component.
 */
package dev.yash.keymanager.ui.auth;

public interface AuthFragmentInjector {
  void inject(AuthFragment instance);
}
