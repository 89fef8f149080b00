package dev.yash.keymanager.ui.details;

/** Injects GpgDetailsFragment. */
public interface GpgDetailsInjector {
  void inject(GpgDetailsFragment instance);
}
