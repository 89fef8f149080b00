package d1;

public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
  Object f();

  @Override
  default Object generatedComponent() {
    return f();
  }
}
