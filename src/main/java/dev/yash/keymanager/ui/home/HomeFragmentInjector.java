package dev.yash.keymanager.ui.home;

/** Injects HomeFragment. */
public interface HomeFragmentInjector {
  void inject(HomeFragment instance);
}
