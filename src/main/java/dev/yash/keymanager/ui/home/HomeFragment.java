/*
 * Home screen that shows the SSH and GPG key lists, each fed by its own view model, with buttons
 * that open the add-key sheet. Tapping a key opens its details screen on the back stack. The list
 * is built again, and reloaded, every time this view is created.
 */
package dev.yash.keymanager.ui.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import dev.yash.keymanager.ui.KeyListViewModel;

import static sheet.BottomSheetFragment.addKey;

public class HomeFragment extends dev.yash.keymanager.ui.HiltFragment {
  @Override
  protected void inject(Object component) {
    ((HomeFragmentInjector) component).inject(this);
  }

  @Override
  protected void build(LinearLayout column) {
    TextView message = text(column, null);
    // The sheet is shown in this fragment's child manager, so it finds this fragment as its parent
    // and uses the same list models.
    button(column, "Add SSH key", v -> addKey(this, true));
    button(column, "Add GPG key", v -> addKey(this, false));
    // Both lists write to one message view, so the newest error from either one is shown.
    list(column, message, viewModel(dev.yash.keymanager.ui.ssh.SshViewModel.class));
    list(column, message, viewModel(dev.yash.keymanager.ui.gpg.GpgViewModel.class));
  }

  private void list(LinearLayout column, TextView message, KeyListViewModel viewModel) {
    LinearLayout list = column();
    column.addView(list);
    // Each new list replaces all rows; this runs again whenever load, such as the one after an
    // add, returns keys.
    observe(viewModel.keys, keys -> {
      list.removeAllViews();
      for (data.Key key : keys) {
        text(list, key.name()).setOnClickListener(
            v -> open(dev.yash.keymanager.ui.details.KeyDetailsFragment.of(key, viewModel.kind), true));
      }
    });
    observe(viewModel.error, message::setText);
    // The observers are in place before loading starts, so the reply cannot arrive unobserved.
    viewModel.load();
  }
}
