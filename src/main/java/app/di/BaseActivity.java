package app.di;

import dev.yash.keymanager.ui.MainActivityInjector;

/** Activity-level component: Hilt activity interfaces plus the MainActivity injector. */
public abstract class BaseActivity
    implements X0.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2,
        d1.a_2,
        MainActivityInjector {}
