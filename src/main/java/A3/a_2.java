package A3;

public final class a_2 {
  public static retrofit2.Converter.Factory c(T0.y_2 moshi) {
    return retrofit2.converter.moshi.MoshiConverterFactory.create(moshi.moshi);
  }
}
