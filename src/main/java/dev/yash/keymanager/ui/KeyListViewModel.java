package dev.yash.keymanager.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;

public abstract class KeyListViewModel<T> extends GitHubViewModel {
  public final MutableLiveData<List<T>> keys = new MutableLiveData<>();
  protected final data.GitHubRepository repo;

  protected KeyListViewModel(data.GitHubRepository repo) {
    this.repo = repo;
  }

  protected abstract Call<List<T>> list();

  protected abstract Call<T> create(String title, String key);

  public void load() {
    enqueue(list(), keys);
  }

  /** The returned LiveData gets the key once GitHub has taken it. */
  public androidx.lifecycle.LiveData<T> add(String title, String key) {
    error.setValue(null);
    MutableLiveData<T> added = new MutableLiveData<>();
    enqueue(create(title, key), added);
    return added;
  }
}
