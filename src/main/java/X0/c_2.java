package X0;

public interface c_2 extends dagger.hilt.android.components.FragmentComponent {}
