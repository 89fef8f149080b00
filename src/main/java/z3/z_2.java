package z3;

import retrofit2.Retrofit;

public final class z_2 {
  private final Retrofit retrofit;

  z_2(Retrofit retrofit) {
    this.retrofit = retrofit;
  }

  public <T> T b(Class<T> service) {
    return retrofit.create(service);
  }

  public static final class b_2 {
    private final Retrofit.Builder builder = new Retrofit.Builder();

    public void b(String baseUrl) {
      builder.baseUrl(baseUrl);
    }

    public void a(retrofit2.Converter.Factory factory) {
      builder.addConverterFactory(factory);
    }

    public void d(j3.C_2 client) {
      builder.client(client);
    }

    public z_2 c() {
      return new z_2(builder.build());
    }
  }
}
