package dev.yash.keymanager.ui.ssh;

/**
 * List model bound to the SSH kind, "keys".
 */
public class SshViewModel extends dev.yash.keymanager.ui.KeyListViewModel {
  public SshViewModel(data.GitHubRepository repo) {
    super(repo, data.GitHubRepository.SSH_KEYS);
  }
}
