package app.di;

/** Singleton component base: Hilt application interfaces plus the app injector. */
public abstract class BaseSingletonComponent
    implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        AppInjector {}
