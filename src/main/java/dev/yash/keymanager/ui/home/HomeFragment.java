package dev.yash.keymanager.ui.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import dev.yash.keymanager.ui.details.GpgDetailsFragment;
import dev.yash.keymanager.ui.details.SshDetailsFragment;
import dev.yash.keymanager.ui.gpg.GpgViewModel;
import dev.yash.keymanager.ui.ssh.SshViewModel;

import static dev.yash.keymanager.ui.details.KeyDetailsFragment.of;
import static sheet.BottomSheetFragment.addKey;

public class HomeFragment extends dev.yash.keymanager.ui.HiltFragment {
  @Override
  protected void inject(Object component) {
    ((HomeFragmentInjector) component).inject(this);
  }

  @Override
  protected void build(LinearLayout column) {
    SshViewModel ssh = viewModel(SshViewModel.class);
    GpgViewModel gpg = viewModel(GpgViewModel.class);
    LinearLayout sshKeys = column();
    LinearLayout gpgKeys = column();
    TextView message = text(column, null);
    button(column, "Add SSH key", v -> addKey(this, true));
    button(column, "Add GPG key", v -> addKey(this, false));
    column.addView(sshKeys);
    column.addView(gpgKeys);
    observe(ssh.keys, keys -> {
      sshKeys.removeAllViews();
      for (data.SshKey key : keys) {
        text(sshKeys, key.title).setOnClickListener(v -> open(of(new SshDetailsFragment(), key.id, key.title, key.key), true));
      }
    });
    observe(gpg.keys, keys -> {
      gpgKeys.removeAllViews();
      for (data.GpgKey key : keys) {
        text(gpgKeys, key.keyId).setOnClickListener(v -> open(of(new GpgDetailsFragment(), key.id, key.keyId, key.rawKey), true));
      }
    });
    observe(ssh.error, message::setText);
    observe(gpg.error, message::setText);
    ssh.load();
    gpg.load();
  }
}
