package r0;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

public final class b_2 implements okhttp3.Interceptor {
  private final ChuckerInterceptor interceptor;

  b_2(ChuckerInterceptor interceptor) {
    this.interceptor = interceptor;
  }

  @Override
  public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
    return interceptor.intercept(chain);
  }

  public static final class a_2 {
    private final ChuckerInterceptor.Builder builder;

    public a_2(android.content.Context context) {
      builder = new ChuckerInterceptor.Builder(context);
    }

    public b_2 a() {
      return new b_2(builder.build());
    }
  }
}
