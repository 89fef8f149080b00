/*
 * List model bound to the "gpg_keys" kind.
 */
package dev.yash.keymanager.ui.gpg;

public class GpgViewModel extends dev.yash.keymanager.ui.KeyListViewModel {
  public GpgViewModel(data.GitHubRepository repo) {
    super(repo, "gpg_keys");
  }
}
