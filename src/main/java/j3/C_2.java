package j3;

public class C_2 extends okhttp3.OkHttpClient {
  public C_2(a_2 builder) {
    super(builder.builder);
  }

  public static final class a_2 {
    final Builder builder = new Builder();

    public void a(okhttp3.Interceptor interceptor) {
      builder.addInterceptor(interceptor);
    }
  }
}
