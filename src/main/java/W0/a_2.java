package W0;

/** Holds Hilt's own ActivityRetainedLifecycle, which Hilt casts back to its class. */
public final class a_2 {
  public final dagger.hilt.android.ActivityRetainedLifecycle lifecycle;

  public a_2(dagger.hilt.android.ActivityRetainedLifecycle lifecycle) {
    this.lifecycle = lifecycle;
  }
}
