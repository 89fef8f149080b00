/*
 * Holds one kind's key list for a screen: load refreshes keys from the server, and add posts a new
 * key and returns a LiveData for that single reply. Failures from either call go to the inherited
 * error LiveData.
 */
package dev.yash.keymanager.ui;

import androidx.lifecycle.MutableLiveData;

import data.Key;

public abstract class KeyListViewModel extends GitHubViewModel {
  public final MutableLiveData<java.util.List<Key>> keys = new MutableLiveData<>();
  public final String kind;
  private final data.GitHubRepository repo;

  protected KeyListViewModel(data.GitHubRepository repo, String kind) {
    this.repo = repo;
    this.kind = kind;
  }

  public void load() {
    enqueue(repo.getKeys(kind), keys);
  }

  /** The returned LiveData gets the key once GitHub has taken it. */
  public androidx.lifecycle.LiveData<Key> add(String title, String key) {
    Key body = new Key();
    // An SSH body carries a title and a key, while any other kind sends only armored_public_key
    // and ignores the title.
    if (kind.equals(data.GitHubRepository.SSH_KEYS)) {
      body.title = title;
      body.key = key;
    } else {
      body.armoredPublicKey = key;
    }
    // Clears an earlier message, such as a 422 from a failed add, before the new attempt; setValue
    // has to run on the main thread.
    error.setValue(null);
    // Each call gets a fresh LiveData, so an observer sees only the reply to its own add.
    MutableLiveData<Key> added = new MutableLiveData<>();
    enqueue(repo.addKey(kind, body), added);
    return added;
  }
}
