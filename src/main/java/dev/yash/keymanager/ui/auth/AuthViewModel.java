/*
 * Completes OAuth sign-in. signIn reads AppAuth's authorization response from the returned intent
 * and exchanges its code for an access token. On success the token is saved to preferences and
 * posted to token; each failure is posted to error.
 */
package dev.yash.keymanager.ui.auth;

import androidx.lifecycle.MutableLiveData;

import net.openid.appauth.AuthorizationResponse;

public class AuthViewModel extends dev.yash.keymanager.ui.GitHubViewModel {
  public final MutableLiveData<String> token = new MutableLiveData<>();
  private final android.content.SharedPreferences prefs;
  private final net.openid.appauth.AuthorizationService authService;

  public AuthViewModel(android.content.SharedPreferences prefs, net.openid.appauth.AuthorizationService authService) {
    this.prefs = prefs;
    this.authService = authService;
  }

  public void signIn(android.content.Intent result, String clientSecret) {
    // Null when the intent carries an authorization error instead, which is read from the same
    // intent.
    AuthorizationResponse response = AuthorizationResponse.fromIntent(result);
    if (response == null) {
      error.setValue(net.openid.appauth.AuthorizationException.fromIntent(result).getMessage());
      return;
    }
    // Sends the code to the access_token endpoint, with the client secret posted in the form body,
    // and receives the reply in the callback.
    authService.performTokenRequest(response.createTokenExchangeRequest(),
        new net.openid.appauth.ClientSecretPost(clientSecret), (tokenResponse, tokenFailure) -> {
          if (tokenResponse == null) {
            error.setValue(tokenFailure.getMessage());
            return;
          }
          // Saving the token before posting it means the repository and the next launch find it;
          // apply writes to disk in the background.
          prefs.edit().putString(data.GitHubRepository.TOKEN, tokenResponse.accessToken).apply();
          token.setValue(tokenResponse.accessToken);
        });
  }
}
