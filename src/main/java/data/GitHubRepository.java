package data;

import java.util.List;

import retrofit2.Call;

public class GitHubRepository {
  public static final String TOKEN = "access_token";

  private final android.content.SharedPreferences prefs;
  private final GitHubService service;

  public GitHubRepository(android.content.SharedPreferences prefs, GitHubService service) {
    this.prefs = prefs;
    this.service = service;
  }

  private String authorization() {
    return "token " + prefs.getString(TOKEN, null);
  }

  public Call<List<SshKey>> getSshKeys() {
    return service.getSshKeys(authorization());
  }

  public Call<SshKey> addSshKey(String title, String key) {
    SshKey sshKey = new SshKey();
    sshKey.title = title;
    sshKey.key = key;
    return service.addSshKey(authorization(), sshKey);
  }

  public Call<Void> deleteSshKey(long id) {
    return service.deleteSshKey(authorization(), id);
  }

  public Call<List<GpgKey>> getGpgKeys() {
    return service.getGpgKeys(authorization());
  }

  public Call<GpgKey> addGpgKey(String key) {
    return service.addGpgKey(authorization(), java.util.Collections.singletonMap("armored_public_key", key));
  }

  public Call<Void> deleteGpgKey(long id) {
    return service.deleteGpgKey(authorization(), id);
  }
}
