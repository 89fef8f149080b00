/*
 * Builds the Authorization header from the access token saved in shared preferences and adds it to
 * every GitHubService call. Callers pass the key kind, which becomes the URL path segment, so the
 * same three methods serve both SSH and GPG keys.
 */
package data;

import retrofit2.Call;

public class GitHubRepository {
  /**
   * AuthViewModel saves the access token under this preferences key, and AuthFragment checks it to
   * skip sign-in.
   */
  public static final String TOKEN = "access_token";
  /** GitHub's path for SSH keys; GPG keys are under "gpg_keys". */
  public static final String SSH_KEYS = "keys";

  private final android.content.SharedPreferences prefs;
  private final GitHubService service;

  public GitHubRepository(android.content.SharedPreferences prefs, GitHubService service) {
    this.prefs = prefs;
    this.service = service;
  }

  private String authorization() {
    // The token is read again on every call, so a token saved after sign-in is used at once; with
    // none saved the header is "token null".
    return "token " + prefs.getString(TOKEN, null);
  }

  public Call<java.util.List<Key>> getKeys(String kind) {
    return service.getKeys(authorization(), kind);
  }

  public Call<Key> addKey(String kind, Key key) {
    return service.addKey(authorization(), kind, key);
  }

  public Call<Void> deleteKey(String kind, long id) {
    return service.deleteKey(authorization(), kind, id);
  }
}
