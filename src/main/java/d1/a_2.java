package d1;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {}
