package b1;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public interface a_2 {
  interface a_3 extends DefaultViewModelFactories.FragmentEntryPoint {
    b_2 e();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return e().factory;
    }
  }

  final class b_2 {
    final DefaultViewModelFactories.InternalFactoryFactory factory;

    b_2(DefaultViewModelFactories.InternalFactoryFactory factory) {
      this.factory = factory;
    }
  }
}
