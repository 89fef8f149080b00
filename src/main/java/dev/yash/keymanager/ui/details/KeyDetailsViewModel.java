/*
 * Deletes one key by kind and id; deleted receives null once the server accepts, and errors go to
 * error.
 */
package dev.yash.keymanager.ui.details;

public class KeyDetailsViewModel extends dev.yash.keymanager.ui.GitHubViewModel {
  public final androidx.lifecycle.MutableLiveData<Void> deleted = new androidx.lifecycle.MutableLiveData<>();
  private final data.GitHubRepository repo;

  public KeyDetailsViewModel(data.GitHubRepository repo) {
    this.repo = repo;
  }

  public void delete(String kind, long id) {
    enqueue(repo.deleteKey(kind, id), deleted);
  }
}
