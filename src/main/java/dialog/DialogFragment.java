/*
 * Delete confirmation dialog. OK posts an empty fragment result to the parent manager, which
 * KeyDetailsFragment listens on; Cancel only dismisses, with no result.
 */
package dialog;

/** OK sets the fragment result CONFIRMED. */
public class DialogFragment extends dev.yash.keymanager.ui.HiltFragment {
  public static final String CONFIRMED = "confirmed";

  public helper.DialogFragmentHelper helper;

  @Override
  protected void inject(Object component) {
    ((DialogInjector) component).inject(this);
  }

  @Override
  public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
    // No build override, so onCreateView returns null and this AlertDialog is shown as it is.
    return new android.app.AlertDialog.Builder(getContext()).setMessage("Delete this key?")
        .setPositiveButton(android.R.string.ok,
            (dialog, which) -> getParentFragmentManager().setFragmentResult(CONFIRMED, android.os.Bundle.EMPTY))
        .setNegativeButton(android.R.string.cancel, null).create();
  }
}
