package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import data.GitHubRepository;

import dev.yash.keymanager.ui.MainActivity;
import dev.yash.keymanager.ui.auth.AuthFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Key;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.AndroidKeyStore;
import stubs.GitHub;

@RunWith(RobolectricTestRunner.class)
public class KeyManagerTest {
  private static final String SSH = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIGq2 me@laptop";
  private static final String GPG =
      "-----BEGIN PGP PUBLIC KEY BLOCK-----\n\nmDMEZ\n-----END PGP PUBLIC KEY BLOCK-----";

  private GitHub gitHub;
  private ActivityController<MainActivity> controller;
  private MainActivity activity;
  private AuthFragment auth;

  @Before
  public void start() throws Exception {
    AndroidKeyStore.register();
    gitHub = new GitHub();
    javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(gitHub.trust.sslSocketFactory());
    // A browser for AppAuth to find
    android.content.ComponentName browser = new android.content.ComponentName("browser", "Browser");
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_BROWSABLE);
    filter.addDataScheme("http");
    filter.addDataScheme("https");
    org.robolectric.shadows.ShadowPackageManager packages =
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
    packages.addActivityIfNotPresent(browser);
    packages.addIntentFilterForActivity(browser, filter);
    packages.getInternalMutablePackageInfo("browser").signatures =
        new android.content.pm.Signature[] {new android.content.pm.Signature("00")};
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    auth = (AuthFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  @After
  public void stop() throws Exception {
    gitHub.close();
  }

  /** Signs in through the stand-in, the test acting as the browser; the prefix spoils the code. */
  private void signIn(String codePrefix) throws Exception {
    view("Sign in with GitHub").performClick();
    Intent management = shadowOf(activity).getNextStartedActivityForResult().intent;
    ActivityController<AuthorizationManagementActivity> browser =
        Robolectric.buildActivity(AuthorizationManagementActivity.class, management).setup();
    HttpURLConnection authorize = (HttpURLConnection)
        new URL(shadowOf(browser.get()).getNextStartedActivity().getDataString()).openConnection();
    authorize.setInstanceFollowRedirects(false);
    Uri redirect = Uri.parse(authorize.getHeaderField("Location").replace("code=", "code=" + codePrefix));
    browser.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(activity, redirect))
        .resume();
    shadowOf(activity).receiveResult(management, shadowOf(browser.get()).getResultCode(),
        shadowOf(browser.get()).getResultIntent());
  }

  /** The view on top whose text or hint starts with the given text. */
  private TextView view(String text) {
    shadowOf(Looper.getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    return find((dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow())
        .getDecorView(), text);
  }

  private static TextView find(View view, String text) {
    if (view instanceof TextView && (String.valueOf(((TextView) view).getText()).startsWith(text)
        || String.valueOf(((TextView) view).getHint()).startsWith(text))) {
      return (TextView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void startShowsSignInWithInjectedFields() {
    assertNotNull(auth.prefs);
    assertNotNull(auth.authService);
    assertNotNull(view("Sign in with GitHub"));
  }

  @Test
  public void tokenStoreKeepsValuesAcrossAppStartsUnderOneKey() {
    auth.prefs.edit().putString("name", "value").commit();
    String alias = U.b_2.a.getKeystoreAlias();
    Key key = AndroidKeyStore.KEYS.get(alias);
    AppComponent restarted = (AppComponent) new AppComponent.AppComponentBuilder()
        .appModule(new c1.a_2(activity.getApplication())).build();
    AuthFragment fragment = new AuthFragment();
    BaseActivity activityComponent = (BaseActivity) ((BaseRetainedComponent) restarted.c().a()).a().b(activity).a();
    ((BaseFragment) activityComponent.b().b(fragment).a()).inject(fragment);
    assertEquals("value", fragment.prefs.getString("name", null));
    assertSame(key, AndroidKeyStore.KEYS.get(alias));
  }

  @Test
  public void signInStoresTokenAndOpensHome() throws Exception {
    signIn("");
    await(() -> view("Add SSH key") != null);
    assertTrue(gitHub.tokens.contains(auth.prefs.getString(GitHubRepository.TOKEN, null)));
  }

  @Test
  public void refusedCodeShowsMessageAndSavesNothing() throws Exception {
    signIn("spoiled");
    await(() -> view("The code passed is incorrect") != null);
    assertFalse(auth.prefs.contains(GitHubRepository.TOKEN));
  }

  @Test
  public void homeListsKeysAndShowsFailedCalls() throws Exception {
    gitHub.add(true, Map.of("title", "laptop", "key", SSH));
    String keyId = (String) gitHub.add(false, Map.of("armored_public_key", GPG)).get("key_id");
    signIn("");
    await(() -> view("laptop") != null && view(keyId) != null);
    gitHub.tokens.clear();
    activity = controller.recreate().get();
    await(() -> view("401") != null);
  }

  @Test
  public void sheetAddsKeysAndShowsRefusal() throws Exception {
    signIn("");
    await(() -> view("Add SSH key") != null);
    view("Add SSH key").performClick();
    view("Add").performClick();
    await(() -> view("422") != null);
    view("Title").setText("laptop");
    view("Key").setText(SSH);
    view("Add").performClick();
    await(() -> view("Add SSH key") != null && view("laptop") != null);
    view("Add GPG key").performClick();
    view("Key").setText(GPG);
    view("Add").performClick();
    await(() -> !gitHub.gpgKeys.isEmpty() && view((String) gitHub.gpgKeys.get(0).get("key_id")) != null);
  }

  @Test
  public void sshDetailsDeleteAsksFirst() throws Exception {
    gitHub.add(true, Map.of("title", "laptop", "key", SSH));
    signIn("");
    await(() -> view("laptop") != null);
    view("laptop").performClick();
    assertNotNull(view(SSH));
    view("Delete").performClick();
    view("Cancel").performClick();
    assertEquals(1, gitHub.sshKeys.size());
    view("Delete").performClick();
    view("OK").performClick();
    await(() -> view("Add SSH key") != null && view("laptop") == null);
    assertTrue(gitHub.sshKeys.isEmpty());
  }

  @Test
  public void gpgDetailsDeleteRemovesKeyOrShowsFailure() throws Exception {
    String keyId = (String) gitHub.add(false, Map.of("armored_public_key", GPG)).get("key_id");
    signIn("");
    await(() -> view(keyId) != null);
    view(keyId).performClick();
    view("Delete").performClick();
    view("OK").performClick();
    await(() -> view("Add GPG key") != null && view(keyId) == null);
    assertTrue(gitHub.gpgKeys.isEmpty());
  }
}
