package c1;

public final class a_2 {
  final dagger.hilt.android.internal.modules.ApplicationContextModule module;

  public a_2(android.app.Application application) {
    module = new dagger.hilt.android.internal.modules.ApplicationContextModule(application);
  }
}
