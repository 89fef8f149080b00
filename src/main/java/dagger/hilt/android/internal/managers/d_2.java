package dagger.hilt.android.internal.managers;

public final class d_2 {
  public static W0.a_2 a() {
    return new W0.a_2(ActivityRetainedComponentManager_Lifecycle_Factory.newInstance());
  }
}
