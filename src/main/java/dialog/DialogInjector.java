package dialog;

/** Injects DialogFragment. */
public interface DialogInjector {
  void inject(DialogFragment instance);
}
