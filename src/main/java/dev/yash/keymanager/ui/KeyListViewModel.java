package dev.yash.keymanager.ui;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;

public abstract class KeyListViewModel<T> extends androidx.lifecycle.ViewModel {
  public final MutableLiveData<java.util.List<T>> keys = new MutableLiveData<>();
  public final MutableLiveData<String> error = new MutableLiveData<>();
  protected final data.GitHubRepository repo;

  protected KeyListViewModel(data.GitHubRepository repo) {
    this.repo = repo;
  }

  protected abstract Call<java.util.List<T>> list();

  protected abstract Call<T> create(String title, String key);

  public void load() {
    list().enqueue(new data.Result<>(keys, error));
  }

  /** The returned LiveData gets the key once GitHub has taken it. */
  public androidx.lifecycle.LiveData<T> add(String title, String key) {
    error.setValue(null);
    MutableLiveData<T> added = new MutableLiveData<>();
    create(title, key).enqueue(new data.Result<>(added, error));
    return added;
  }
}
