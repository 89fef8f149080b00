package c1;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class b_2 {
  public static android.content.Context b(a_2 module) {
    return ApplicationContextModule_ProvideContextFactory.provideContext(module.module);
  }

  public static android.app.Application a(a_2 module) {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module.module);
  }
}
