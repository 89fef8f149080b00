package dagger.hilt.android.internal.managers;

public interface a_2 {
  interface a_3 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    a1.a_2 a();

    @Override
    default a1.a_2 activityComponentBuilder() {
      return a();
    }
  }
}
