package o1;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/** Hands on to a KotlinJsonAdapterFactory. */
public final class i_2 implements JsonAdapter.Factory {
  private final JsonAdapter.Factory factory = new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory();

  @Override
  public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    return factory.create(type, annotations, moshi);
  }
}
