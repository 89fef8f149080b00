package e1;

public final class b_2 {
  public static <T> p1.a_2<T> a(p1.a_2<T> delegate) {
    return dagger.internal.DoubleCheck.provider(delegate)::get;
  }
}
