package dev.yash.keymanager.ui.gpg;

import data.GpgKey;

import retrofit2.Call;

public class GpgViewModel extends dev.yash.keymanager.ui.KeyListViewModel<GpgKey> {
  public GpgViewModel(data.GitHubRepository repo) {
    super(repo);
  }

  @Override
  protected Call<java.util.List<GpgKey>> list() {
    return repo.getGpgKeys();
  }

  @Override
  protected Call<GpgKey> create(String title, String key) {
    return repo.addGpgKey(key);
  }
}
