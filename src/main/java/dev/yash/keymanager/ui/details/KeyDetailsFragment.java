/*
 * Details screen for one key. of packs a key into fragment arguments and picks the SSH or GPG
 * subclass. build shows the name and key text with a Delete button, which opens a confirmation
 * dialog. The dialog's result triggers the delete, and a successful delete pops back to the list.
 */
package dev.yash.keymanager.ui.details;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialog.DialogFragment;

public abstract class KeyDetailsFragment extends dev.yash.keymanager.ui.HiltFragment {
  public static KeyDetailsFragment of(data.Key key, String kind) {
    // Any kind other than SSH_KEYS gets the GPG fragment.
    KeyDetailsFragment fragment = kind.equals(data.GitHubRepository.SSH_KEYS) ? new SshDetailsFragment() : new GpgDetailsFragment();
    Bundle args = new Bundle();
    args.putString("kind", kind);
    // The id has to be set, as it is in keys from a server listing; a null id throws when unboxed.
    args.putLong("id", key.id);
    args.putString("name", key.name());
    // SSH keys carry their text in key and GPG keys in raw_key.
    args.putString("key", key.key != null ? key.key : key.rawKey);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void build(LinearLayout column) {
    KeyDetailsViewModel viewModel = viewModel(KeyDetailsViewModel.class);
    Bundle args = requireArguments();
    text(column, args.getString("name"));
    text(column, args.getString("key"));
    TextView message = text(column, null);
    // Shown in this fragment's child manager, so the dialog's setFragmentResult on its parent
    // manager reaches the listener below.
    button(column, "Delete", v -> new DialogFragment().show(getChildFragmentManager(), null));
    // The listener is bound to the view lifecycle, so a rebuilt view registers one listener, not
    // two.
    getChildFragmentManager().setFragmentResultListener(DialogFragment.CONFIRMED,
        getViewLifecycleOwner(), (key, result) -> viewModel.delete(args.getString("kind"), args.getLong("id")));
    // The list screen under this one rebuilds its view on return, which reloads the keys.
    observe(viewModel.deleted, none -> getParentFragmentManager().popBackStack());
    observe(viewModel.error, message::setText);
  }
}
