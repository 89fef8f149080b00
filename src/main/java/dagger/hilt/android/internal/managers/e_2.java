package dagger.hilt.android.internal.managers;

public final class e_2 {
  private final ApplicationComponentManager manager;

  public e_2(f_2 supplier) {
    manager = new ApplicationComponentManager(supplier);
  }

  public Object f() {
    return manager.generatedComponent();
  }
}
