package b1;

import java.util.Map;

public interface c_2 {
  interface b_2 extends dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    Map<String, p1.a_2<androidx.lifecycle.x_2>> a();

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    default Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      return (Map) a();
    }
  }
}
