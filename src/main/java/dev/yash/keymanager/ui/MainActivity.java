package dev.yash.keymanager.ui;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** Hosts the fragments in its content view, starting with sign-in. */
public class MainActivity extends androidx.fragment.app.FragmentActivity implements d1.b_2 {
  /** Made on first use: it needs the activity attached. */
  private ActivityComponentManager componentManager;

  @Override
  public final Object f() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    ((MainActivityInjector) f()).inject(this);
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, new dev.yash.keymanager.ui.auth.AuthFragment())
          .commit();
    }
  }
}
