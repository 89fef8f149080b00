/*
 * Base class for the app's view models, turning a Retrofit call into LiveData updates so that
 * screens only observe a result and the shared error text.
 */
package dev.yash.keymanager.ui;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Response;

/** Posts a call's body to its LiveData, or the failure to error. */
public abstract class GitHubViewModel extends androidx.lifecycle.ViewModel {
  public final MutableLiveData<String> error = new MutableLiveData<>();

  protected <T> void enqueue(Call<T> call, MutableLiveData<T> result) {
    call.enqueue(new retrofit2.Callback<T>() {
      @Override
      public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
          // A successful reply with no body, such as a 204 after a delete, posts null, which still
          // notifies observers.
          result.postValue(response.body());
          return;
        }
        try {
          // A non-2xx reply shows as its code plus the raw body, for example 422
          // {"message":"Validation Failed"}; if that body cannot be read, the IOException's
          // message is posted through onFailure instead.
          error.postValue(response.code() + " " + response.errorBody().string());
        } catch (java.io.IOException e) {
          onFailure(call, e);
        }
      }

      @Override
      public void onFailure(Call<T> call, Throwable failure) {
        error.postValue(failure.getMessage());
      }
    });
  }
}
