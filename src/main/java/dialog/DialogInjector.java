package dialog;

/**
 * Injection entry point for the dialog fragment.
 */
public interface DialogInjector {
  void inject(DialogFragment instance);
}
