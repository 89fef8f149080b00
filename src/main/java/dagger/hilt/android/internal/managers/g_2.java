package dagger.hilt.android.internal.managers;

public interface g_2 {
  interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    a1.c_2 b();

    @Override
    default a1.c_2 fragmentComponentBuilder() {
      return b();
    }
  }
}
