package a1;

import androidx.fragment.app.Fragment;

public interface c_2 extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  c_2 b(Fragment fragment);

  X0.c_2 a();

  @Override
  default c_2 fragment(Fragment fragment) {
    return b(fragment);
  }

  @Override
  default X0.c_2 build() {
    return a();
  }
}
