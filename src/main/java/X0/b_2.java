package X0;

public interface b_2 extends dagger.hilt.android.components.ActivityRetainedComponent {}
