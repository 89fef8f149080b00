package androidx.lifecycle;

public abstract class x_2 extends ViewModel {}
