/*
 * Injection entry point for SshDetailsFragment.
 */
package dev.yash.keymanager.ui.details;

public interface SshDetailsInjector {
  void inject(SshDetailsFragment instance);
}
