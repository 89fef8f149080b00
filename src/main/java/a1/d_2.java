package a1;

import androidx.lifecycle.v_2;

public interface d_2 extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  d_2 b(v_2 handle);

  X0.d_2 a();

  @Override
  default d_2 savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
    return b(new v_2(handle));
  }

  @Override
  default X0.d_2 build() {
    return a();
  }
}
