package dev.yash.keymanager.ui.home;

/**
 * Injection entry point for HomeFragment.
 */
public interface HomeFragmentInjector {
  void inject(HomeFragment instance);
}
