/*
 * Sign-in screen. It goes straight to the home screen when a token is already saved; otherwise its
 * button starts an OAuth authorization through AppAuth. The activity result is handed to
 * AuthViewModel, and the home screen opens once the view model posts a token.
 */
package dev.yash.keymanager.ui.auth;

import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.yash.keymanager.R;
import dev.yash.keymanager.ui.home.HomeFragment;

public class AuthFragment extends dev.yash.keymanager.ui.HiltFragment {
  public android.content.SharedPreferences prefs;
  public net.openid.appauth.AuthorizationService authService;
  private AuthViewModel viewModel;

  @Override
  protected void inject(Object component) {
    ((AuthFragmentInjector) component).inject(this);
  }

  @Override
  protected void build(LinearLayout column) {
    // The early return leaves the column empty, so this fragment has no view of its own while the
    // replace takes effect; no back-stack entry is added, so back does not return here.
    if (prefs.contains(data.GitHubRepository.TOKEN)) {
      open(new HomeFragment(), false);
      return;
    }
    viewModel = viewModel(AuthViewModel.class);
    // A github.web system property can point sign-in at another host, as stubs.GitHub does; the
    // default is the public site.
    String web = System.getProperty("github.web", "https://github.com");
    // The authorize and access_token URLs both derive from web. The redirect uses the app's own
    // scheme, and the scopes ask for rights over both SSH and GPG keys.
    button(column, "Sign in with GitHub", v -> startActivityForResult(authService.getAuthorizationRequestIntent(
        new net.openid.appauth.AuthorizationRequest.Builder(new net.openid.appauth.AuthorizationServiceConfiguration(
                Uri.parse(web + "/login/oauth/authorize"), Uri.parse(web + "/login/oauth/access_token")),
            getString(R.string.github_client_id), "code", Uri.parse("dev.yash.keymanager://oauth"))
            .setScopes("admin:public_key", "admin:gpg_key").build()), 1));
    TextView message = text(column, null);
    observe(viewModel.error, message::setText);
    // Leaving without a back-stack entry means back from the home screen does not reopen sign-in.
    observe(viewModel.token, token -> open(new HomeFragment(), false));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    // Every result goes to signIn, whatever its request or result code.
    viewModel.signIn(data, getString(R.string.github_client_secret));
  }
}
