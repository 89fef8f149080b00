/*
 * Retrofit interface to the signed-in user's key endpoints, where kind fills the path segment, as
 * in "user/keys" or "user/gpg_keys", and the caller supplies the whole Authorization header value.
 */
package data;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface GitHubService {
  @retrofit2.http.GET("user/{kind}")
  Call<java.util.List<Key>> getKeys(@Header("Authorization") String authorization, @Path("kind") String kind);

  @retrofit2.http.POST("user/{kind}")
  Call<Key> addKey(@Header("Authorization") String authorization, @Path("kind") String kind,
      @retrofit2.http.Body Key key);

  @retrofit2.http.DELETE("user/{kind}/{id}")
  Call<Void> deleteKey(@Header("Authorization") String authorization, @Path("kind") String kind,
      @Path("id") long id);
}
