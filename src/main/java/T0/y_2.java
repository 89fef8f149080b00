package T0;

import com.squareup.moshi.Moshi;

/** Holds a Moshi. */
public final class y_2 {
  public final Moshi moshi;

  y_2(Moshi moshi) {
    this.moshi = moshi;
  }

  /** Holds a Moshi.Builder. */
  public static final class a_2 {
    private final Moshi.Builder builder = new Moshi.Builder();

    public void a(com.squareup.moshi.JsonAdapter.Factory factory) {
      builder.add(factory);
    }

    public y_2 b() {
      return new y_2(builder.build());
    }
  }
}
