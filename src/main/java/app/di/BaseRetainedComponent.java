package app.di;

/** Activity-retained component. */
public abstract class BaseRetainedComponent
    implements X0.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        d1.a_2 {}
