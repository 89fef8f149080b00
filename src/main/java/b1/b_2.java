package b1;

public final class b_2 {
  public static a_2.b_2 a(android.app.Application application, java.util.Set<String> keys, a1.d_2 builder) {
    return new a_2.b_2(dagger.hilt.android.internal.lifecycle
        .DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, builder));
  }
}
