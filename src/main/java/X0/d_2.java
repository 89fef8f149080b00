package X0;

public interface d_2 extends dagger.hilt.android.components.ViewModelComponent {}
