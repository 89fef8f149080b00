package Y0;

import java.util.Set;

public interface a_2 {
  interface a_3 extends dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    Set<Boolean> a();

    @Override
    default Set<Boolean> getDisableFragmentGetContextFix() {
      return a();
    }
  }
}
