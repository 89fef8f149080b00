package dev.yash.keymanager.ui;

import androidx.lifecycle.MutableLiveData;

import data.Key;

/** The user's keys of one kind ("keys" for SSH, or "gpg_keys"), which can be loaded and added to. */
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

  /** An SSH key takes the title; the returned LiveData gets the key once GitHub has taken it. */
  public androidx.lifecycle.LiveData<Key> add(String title, String key) {
    Key body = new Key();
    if (kind.equals("keys")) {
      body.title = title;
      body.key = key;
    } else {
      body.armoredPublicKey = key;
    }
    error.setValue(null);
    MutableLiveData<Key> added = new MutableLiveData<>();
    enqueue(repo.addKey(kind, body), added);
    return added;
  }
}
