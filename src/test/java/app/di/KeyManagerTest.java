/*
 * Runs the whole app under Robolectric against the in-process GitHub server from stubs.GitHub,
 * which each test instance creates and whose self-signed certificate the constructor trusts. The
 * test plays the browser in the OAuth flow: signIn clicks the button, fetches the authorize URL
 * itself and feeds the redirect back through AppAuth's activity. Every interaction goes through
 * await, which idles the main looper and polls the showing window for a text, so posted LiveData
 * values and fragment transactions have settled before a view is touched.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import dev.yash.keymanager.ui.MainActivity;
import dev.yash.keymanager.ui.auth.AuthFragment;

import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class KeyManagerTest {
  private static final String SSH = "ssh-ed25519 AAAA me@laptop";
  private static final String GPG = "-----BEGIN PGP PUBLIC KEY BLOCK-----\nmDMEZ\n-----END PGP PUBLIC KEY BLOCK-----";

  private final stubs.GitHub gitHub = new stubs.GitHub();
  private MainActivity app;
  private final AuthFragment auth;

  public KeyManagerTest() throws Exception {
    // Installs the in-memory key store provider, in which the app's master key, read later in
    // startsAndSignsIn, is generated.
    stubs.AndroidKeyStore.register();
    // HTTPS connections, both AppAuth's token request and signIn's own fetch, now accept the stub
    // server's certificate.
    javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(gitHub.certificates.sslSocketFactory());
    // A browser for AppAuth
    android.content.ComponentName browser = new android.content.ComponentName("browser", "Browser");
    android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_BROWSABLE);
    filter.addDataScheme("http");
    filter.addDataScheme("https");
    // AppAuth opens the authorize page in a browser that it finds through the package manager, so
    // a fake activity handling browsable http and https views is registered; it is given a
    // signature because AppAuth's browser lookup reads package signatures.
    var packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
    packages.addActivityIfNotPresent(browser);
    packages.addIntentFilterForActivity(browser, filter);
    packages.getInternalMutablePackageInfo("browser").signatures =
        new android.content.pm.Signature[] {new android.content.pm.Signature("00")};
    app = Robolectric.setupActivity(MainActivity.class);
    // setupActivity has already run MainActivity through resume, so the first screen is in the
    // content container.
    auth = (AuthFragment) app.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  /** The test is the browser; the prefix spoils the code. */
  private void signIn(String prefix) throws Exception {
    await("Sign in").performClick();
    // The sign-in click started AppAuth's management activity for a result; a real instance of it
    // runs that intent and starts the browser view intent carrying the authorize URL.
    Intent request = shadowOf(app).getNextStartedActivityForResult().intent;
    var browser = Robolectric.buildActivity(AuthorizationManagementActivity.class, request).setup();
    var authorize = (java.net.HttpURLConnection) new java.net.URL(
        shadowOf(browser.get()).getNextStartedActivity().getDataString()).openConnection();
    // Without following redirects the Location header stays readable: it is the app redirect with
    // code=<uuid>, and a prefix of "spoiled" makes code=spoiled<uuid>, which the server never
    // issued.
    authorize.setInstanceFollowRedirects(false);
    String redirect = authorize.getHeaderField("Location").replace("code=", "code=" + prefix);
    // Delivers the redirect as AppAuth's response intent, and resume lets the management activity
    // finish; its result is then handed to MainActivity as the reply to the original request.
    browser.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, android.net.Uri.parse(redirect)))
        .resume();
    shadowOf(app).receiveResult(request, shadowOf(browser.get()).getResultCode(), shadowOf(browser.get()).getResultIntent());
  }

  /** Waits for a view on top with the text, or for none. */
  private TextView await(String text, boolean shown) throws InterruptedException {
    // Up to 1000 tries 10 ms apart, about ten seconds, because server replies arrive on other
    // threads.
    for (int i = 0; i < 1000; i++, Thread.sleep(10)) {
      shadowOf(android.os.Looper.getMainLooper()).idle();
      android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      java.util.ArrayList<View> views = new java.util.ArrayList<>();
      (dialog != null && dialog.isShowing() ? dialog.getWindow() : app.getWindow()).getDecorView()
          .findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
      // With shown true, this returns the first match as soon as one appears; with false, it
      // returns null once none remain.
      if (views.isEmpty() != shown) {
        return shown ? (TextView) views.get(0) : null;
      }
    }
    throw new AssertionError(text);
  }

  private TextView field(int index) throws InterruptedException {
    // Sheet children follow creation order: for SSH, 0 is the title and 1 the key; for GPG, 0 is
    // the key.
    return (TextView) ((android.view.ViewGroup) await("Add").getParent()).getChildAt(index);
  }

  private TextView await(String text) throws InterruptedException {
    return await(text, true);
  }

  @Test
  public void startsAndSignsIn() throws Exception {
    await("Sign in");
    auth.prefs.edit().putString("name", "value").commit();
    java.security.Key key = stubs.AndroidKeyStore.KEYS.get(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC.getKeystoreAlias());
    // A fresh component graph for the same application and activity injects a new AuthFragment, as
    // after a restart; it has to read the value just stored, and the master key has to be the same
    // object, not a new one.
    AuthFragment restarted = new AuthFragment();
    ((BaseFragmentComponent) ((BaseActivityComponent) ((BaseRetainedComponent) ((AppComponent) new AppComponent.AppComponentBuilder()
        .appModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(app.getApplication())).build()).retainedComponentBuilder().build()).activityComponentBuilder().activity(app).build())
        .fragmentComponentBuilder().fragment(restarted).build()).inject(restarted);
    assertEquals("value", restarted.prefs.getString("name", null));
    assertSame(key, stubs.AndroidKeyStore.KEYS.get(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC.getKeystoreAlias()));
    // The spoiled code fails the exchange, so the server's "incorrect or expired" text shows and
    // no token is saved.
    signIn("spoiled");
    await("incorrect");
    assertFalse(auth.prefs.contains(data.GitHubRepository.TOKEN));
    signIn("");
    await("Add SSH key");
    assertTrue(gitHub.tokens.contains(auth.prefs.getString(data.GitHubRepository.TOKEN, null)));
    // A relaunch with the token saved goes straight to the home screen.
    app = Robolectric.setupActivity(MainActivity.class);
    await("Add SSH key");
  }

  @Test
  public void managesKeys() throws Exception {
    signIn("");
    await("Add SSH key").performClick();
    // Empty fields fail the server's format check, and the sheet shows "422" followed by the body.
    await("Add").performClick();
    await("422");
    field(0).setText("laptop");
    field(1).setText(SSH);
    await("Add").performClick();
    await("Add GPG key").performClick();
    field(0).setText(GPG);
    await("Add").performClick();
    // The home button is visible again only after the sheet has closed, which it does on a
    // successful add.
    await("Add GPG key");
    // A GPG key is listed by its key_id, because it has no title.
    String keyId = (String) gitHub.gpgKeys.get(0).get("key_id");
    await(keyId);
    await("laptop").performClick();
    await(SSH);
    await("Delete").performClick();
    await("Cancel").performClick();
    await("Delete").performClick();
    // Cancel sets no fragment result, so the SSH key is still on the server.
    assertEquals(1, gitHub.sshKeys.size());
    await("OK").performClick();
    // OK deletes the key and pops back, and the rebuilt list reloads without it.
    await("laptop", false);
    await(keyId).performClick();
    await("Delete").performClick();
    await("OK").performClick();
    await(keyId, false);
    assertTrue(gitHub.sshKeys.isEmpty() && gitHub.gpgKeys.isEmpty());
  }
}
