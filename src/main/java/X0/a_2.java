package X0;

public interface a_2 extends dagger.hilt.android.components.ActivityComponent {}
