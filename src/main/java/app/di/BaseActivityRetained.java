package app.di;

/** Singleton component base: Hilt application interfaces plus the app injector. */
public abstract class BaseActivityRetained
    implements Y0.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        d1.a_2,
        AppInjector {}
