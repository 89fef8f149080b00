package a1;

public interface b_2 extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  X0.b_2 a();

  @Override
  default X0.b_2 build() {
    return a();
  }
}
