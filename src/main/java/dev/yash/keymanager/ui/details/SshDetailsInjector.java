package dev.yash.keymanager.ui.details;

/** Injects SshDetailsFragment. */
public interface SshDetailsInjector {
  void inject(SshDetailsFragment instance);
}
