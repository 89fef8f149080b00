/*
 * Bottom-anchored dialog for adding one SSH or GPG key. addKey shows it under a list fragment, and
 * build gets the matching list model from that parent so that a successful add reloads the list
 * the user sees. Errors share that model's error LiveData and show here.
 */
package sheet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.yash.keymanager.ui.KeyListViewModel;

public class BottomSheetFragment extends dev.yash.keymanager.ui.HiltFragment {
  public helper.BottomSheetHelper helper;

  public static void addKey(androidx.fragment.app.Fragment keyList, boolean ssh) {
    Bundle args = new Bundle();
    args.putBoolean("ssh", ssh);
    BottomSheetFragment sheet = new BottomSheetFragment();
    sheet.setArguments(args);
    // Has to be shown from a fragment's child manager, because build calls requireParentFragment.
    sheet.show(keyList.getChildFragmentManager(), null);
  }

  @Override
  protected void inject(Object component) {
    ((BottomSheetInjector) component).inject(this);
  }

  @Override
  public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
    // The default dialog takes the column returned by onCreateView as its content; only its window
    // is moved to the bottom.
    android.app.Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
    return dialog;
  }

  @Override
  protected void build(LinearLayout column) {
    boolean ssh = requireArguments().getBoolean("ssh");
    Class<? extends KeyListViewModel> kind =
        ssh ? dev.yash.keymanager.ui.ssh.SshViewModel.class : dev.yash.keymanager.ui.gpg.GpgViewModel.class;
    // Same class and same owner as HomeFragment's request, so this returns HomeFragment's model
    // instance rather than a new one.
    KeyListViewModel viewModel = new androidx.lifecycle.ViewModelProvider(requireParentFragment()).get(kind);
    // Only SSH keys have a title field, so for GPG the key field comes first and null is passed as
    // the title.
    TextView title = ssh ? add(column, "Title", new EditText(getContext())) : null;
    TextView key = add(column, "Key", new EditText(getContext()));
    TextView message = text(column, null);
    // Each click observes a fresh reply LiveData; on success the shared list reloads and the sheet
    // closes, and on failure the sheet stays open showing the error.
    button(column, "Add", v -> observe(viewModel.add(ssh ? title.getText().toString() : null, key.getText().toString()),
        added -> {
          viewModel.load();
          dismiss();
        }));
    observe(viewModel.error, message::setText);
  }
}
