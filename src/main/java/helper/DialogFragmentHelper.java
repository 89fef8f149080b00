package helper;

/** Injected into DialogFragment. */
public class DialogFragmentHelper {}
