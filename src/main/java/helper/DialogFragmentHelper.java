package helper;

/**
 * Empty class whose only shown use is as the type of DialogFragment's helper field.
 */
public class DialogFragmentHelper {}
