package T0;

import com.squareup.moshi.Moshi;

public final class y_2 {
  public final Moshi moshi;

  y_2(Moshi moshi) {
    this.moshi = moshi;
  }

  public static final class a_2 {
    private final Moshi.Builder builder = new Moshi.Builder();

    public void a(o1.i_2 factory) {
      builder.add(factory.factory);
    }

    public y_2 b() {
      return new y_2(builder.build());
    }
  }
}
