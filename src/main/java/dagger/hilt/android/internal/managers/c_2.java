package dagger.hilt.android.internal.managers;

public interface c_2 {
  interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    a1.b_2 c();

    @Override
    default a1.b_2 retainedComponentBuilder() {
      return c();
    }
  }

  interface c_3 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
    W0.a_2 b();

    @Override
    default dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return b().lifecycle;
    }
  }
}
