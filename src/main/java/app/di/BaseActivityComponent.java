package app.di;

import dev.yash.keymanager.ui.MainActivityInjector;

/** Activity-level component: Hilt activity interfaces plus the MainActivity injector. */
public abstract class BaseActivityComponent
    implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        MainActivityInjector {}
