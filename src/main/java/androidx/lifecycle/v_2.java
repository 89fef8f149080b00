package androidx.lifecycle;

public final class v_2 {
  final SavedStateHandle handle;

  public v_2(SavedStateHandle handle) {
    this.handle = handle;
  }
}
