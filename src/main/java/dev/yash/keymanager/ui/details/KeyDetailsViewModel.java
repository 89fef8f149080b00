package dev.yash.keymanager.ui.details;

import androidx.lifecycle.MutableLiveData;

import data.GitHubRepository;
import data.Result;

public class KeyDetailsViewModel extends androidx.lifecycle.ViewModel {
  public final MutableLiveData<Void> deleted = new MutableLiveData<>();
  public final MutableLiveData<String> error = new MutableLiveData<>();
  private final GitHubRepository repo;

  public KeyDetailsViewModel(GitHubRepository repo) {
    this.repo = repo;
  }

  public void deleteSshKey(long id) {
    repo.deleteSshKey(id).enqueue(new Result<>(deleted, error));
  }

  public void deleteGpgKey(long id) {
    repo.deleteGpgKey(id).enqueue(new Result<>(deleted, error));
  }
}
