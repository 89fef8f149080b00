package data;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GitHubService {
  @GET("user/keys")
  Call<List<SshKey>> getSshKeys(@Header("Authorization") String authorization);

  @POST("user/keys")
  Call<SshKey> addSshKey(@Header("Authorization") String authorization, @Body SshKey key);

  @DELETE("user/keys/{id}")
  Call<Void> deleteSshKey(@Header("Authorization") String authorization, @Path("id") long id);

  @GET("user/gpg_keys")
  Call<List<GpgKey>> getGpgKeys(@Header("Authorization") String authorization);

  @POST("user/gpg_keys")
  Call<GpgKey> addGpgKey(@Header("Authorization") String authorization,
      @Body java.util.Map<String, String> key);

  @DELETE("user/gpg_keys/{id}")
  Call<Void> deleteGpgKey(@Header("Authorization") String authorization, @Path("id") long id);
}
