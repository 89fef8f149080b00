package o1;

public final class i_2 {
  public final com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory factory =
      new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory();
}
