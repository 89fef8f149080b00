package dev.yash.keymanager.ui.details;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialog.DialogFragment;

public abstract class KeyDetailsFragment extends dev.yash.keymanager.ui.HiltFragment {
  public static KeyDetailsFragment of(KeyDetailsFragment fragment, long id, String name, String key) {
    Bundle args = new Bundle();
    args.putLong("id", id);
    args.putString("name", name);
    args.putString("key", key);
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
    button(column, "Delete", v -> new DialogFragment().show(getChildFragmentManager(), null));
    getChildFragmentManager().setFragmentResultListener(DialogFragment.CONFIRMED,
        getViewLifecycleOwner(), (key, result) -> viewModel.delete(this instanceof SshDetailsFragment, args.getLong("id")));
    observe(viewModel.deleted, none -> getParentFragmentManager().popBackStack());
    observe(viewModel.error, message::setText);
  }
}
