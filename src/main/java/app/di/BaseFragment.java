package app.di;

import dev.yash.keymanager.ui.auth.AuthFragmentInjector;
import dev.yash.keymanager.ui.details.GpgDetailsInjector;
import dev.yash.keymanager.ui.details.SshDetailsInjector;
import dev.yash.keymanager.ui.home.HomeFragmentInjector;

import dialog.DialogInjector;

import sheet.BottomSheetInjector;

/** Fragment-level component: Hilt fragment interfaces plus the fragment injectors. */
public abstract class BaseFragment
    implements X0.c_2,
        b1.a_2.a_3,
        d1.a_2,
        AuthFragmentInjector,
        SshDetailsInjector,
        GpgDetailsInjector,
        BottomSheetInjector,
        HomeFragmentInjector,
        DialogInjector {}
