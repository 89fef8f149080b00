package data;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Response;

/** Posts a call's body to one LiveData, or its failure's message to another. */
public class Result<T> implements retrofit2.Callback<T> {
  private final MutableLiveData<T> value;
  private final MutableLiveData<String> error;

  public Result(MutableLiveData<T> value, MutableLiveData<String> error) {
    this.value = value;
    this.error = error;
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (response.isSuccessful()) {
      value.postValue(response.body());
      return;
    }
    try {
      error.postValue(response.code() + " " + response.errorBody().string());
    } catch (java.io.IOException e) {
      onFailure(call, e);
    }
  }

  @Override
  public void onFailure(Call<T> call, Throwable failure) {
    error.postValue(failure.getMessage());
  }
}
