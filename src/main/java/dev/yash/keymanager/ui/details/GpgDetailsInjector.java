/*
 * Injection entry point for GpgDetailsFragment.
 */
package dev.yash.keymanager.ui.details;

public interface GpgDetailsInjector {
  void inject(GpgDetailsFragment instance);
}
