package app.di;

/** ViewModel component. */
public abstract class BaseFragmentComponent
    implements X0.d_2,
        b1.c_2.b_2,
        d1.a_2 {}

// AppComponentBuilder lives nested inside AppComponent above.
