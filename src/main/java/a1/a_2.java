package a1;

import android.app.Activity;

public interface a_2 extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  a_2 b(Activity activity);

  X0.a_2 a();

  @Override
  default a_2 activity(Activity activity) {
    return b(activity);
  }

  @Override
  default X0.a_2 build() {
    return a();
  }
}
