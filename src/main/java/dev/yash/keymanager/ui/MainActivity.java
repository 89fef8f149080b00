/*
 * Hosts every screen: it injects itself from its Hilt component, then shows AuthFragment as the
 * first screen in the content container.
 */
package dev.yash.keymanager.ui;

public class MainActivity extends androidx.fragment.app.FragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    // The manager has to exist before generatedComponent is used, and injection comes before
    // super.onCreate, where restored fragments may attach and ask for their components.
    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    ((MainActivityInjector) generatedComponent()).inject(this);
    super.onCreate(savedInstanceState);
    // Only on a fresh start; after recreation the fragment manager restores whichever screen was
    // showing.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, new dev.yash.keymanager.ui.auth.AuthFragment()).commit();
    }
  }
}
