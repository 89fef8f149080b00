package w3;

import okhttp3.logging.HttpLoggingInterceptor;

/** Hands on to an HttpLoggingInterceptor; mask bit 1 takes its default logger. */
public final class a_2 implements okhttp3.Interceptor {
  private final HttpLoggingInterceptor interceptor;

  public a_2(HttpLoggingInterceptor.Logger logger, int mask) {
    interceptor = (mask & 1) != 0 ? new HttpLoggingInterceptor() : new HttpLoggingInterceptor(logger);
  }

  public void d(a_3 level) {
    interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
  }

  @Override
  public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
    return interceptor.intercept(chain);
  }

  public enum a_3 { BASIC }
}
