package dev.yash.keymanager.ui.details;

public class KeyDetailsViewModel extends dev.yash.keymanager.ui.GitHubViewModel {
  public final androidx.lifecycle.MutableLiveData<Void> deleted = new androidx.lifecycle.MutableLiveData<>();
  private final data.GitHubRepository repo;

  public KeyDetailsViewModel(data.GitHubRepository repo) {
    this.repo = repo;
  }

  public void delete(boolean ssh, long id) {
    enqueue(ssh ? repo.deleteSshKey(id) : repo.deleteGpgKey(id), deleted);
  }
}
