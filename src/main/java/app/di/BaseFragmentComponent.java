package app.di;

import dev.yash.keymanager.ui.auth.AuthFragmentInjector;
import dev.yash.keymanager.ui.details.GpgDetailsInjector;
import dev.yash.keymanager.ui.details.SshDetailsInjector;
import dev.yash.keymanager.ui.home.HomeFragmentInjector;

import dialog.DialogInjector;

import sheet.BottomSheetInjector;

/** Fragment-level component: Hilt fragment interfaces plus the fragment injectors. */
public abstract class BaseFragmentComponent
    implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        AuthFragmentInjector,
        SshDetailsInjector,
        GpgDetailsInjector,
        BottomSheetInjector,
        HomeFragmentInjector,
        DialogInjector {}
