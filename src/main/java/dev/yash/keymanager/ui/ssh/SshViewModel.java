package dev.yash.keymanager.ui.ssh;

import data.SshKey;

import retrofit2.Call;

public class SshViewModel extends dev.yash.keymanager.ui.KeyListViewModel<SshKey> {
  public SshViewModel(data.GitHubRepository repo) {
    super(repo);
  }

  @Override
  protected Call<java.util.List<SshKey>> list() {
    return repo.getSshKeys();
  }

  @Override
  protected Call<SshKey> create(String title, String key) {
    return repo.addSshKey(title, key);
  }
}
