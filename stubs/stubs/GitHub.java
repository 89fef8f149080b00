package stubs;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Stand-in for GitHub on loopback, set as github.web (OAuth, HTTPS) and github.api: keys in memory. */
public final class GitHub extends okhttp3.mockwebserver.Dispatcher {
  public final okhttp3.tls.HandshakeCertificates certificates;
  private final MockWebServer web = new MockWebServer();
  private final MockWebServer api = new MockWebServer();
  private final Set<String> codes = ConcurrentHashMap.newKeySet();
  public final Set<String> tokens = ConcurrentHashMap.newKeySet();
  public final List<Map<String, Object>> sshKeys = new CopyOnWriteArrayList<>();
  public final List<Map<String, Object>> gpgKeys = new CopyOnWriteArrayList<>();
  private final com.squareup.moshi.JsonAdapter<Object> json =
      new com.squareup.moshi.Moshi.Builder().build().adapter(Object.class);

  public GitHub() throws java.io.IOException {
    okhttp3.tls.HeldCertificate certificate =
        new okhttp3.tls.HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
    certificates = new okhttp3.tls.HandshakeCertificates.Builder()
        .heldCertificate(certificate).addTrustedCertificate(certificate.certificate()).build();
    web.useHttps(certificates.sslSocketFactory(), false);
    web.setDispatcher(this);
    api.setDispatcher(this);
    web.start();
    api.start();
    System.setProperty("github.web", "https://localhost:" + web.getPort());
    System.setProperty("github.api", "http://localhost:" + api.getPort());
  }

  @Override
  public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
    HttpUrl url = request.getRequestUrl();
    String path = url.encodedPath();
    String body = request.getBody().readUtf8();
    String token = java.util.UUID.randomUUID().toString();
    if (path.endsWith("/authorize")) {
      codes.add(token);
      return new MockResponse().setResponseCode(302).setHeader("Location",
          url.queryParameter("redirect_uri") + "?code=" + token + "&state=" + url.queryParameter("state"));
    }
    if (path.endsWith("/access_token")) {
      // Only the code is checked; client_id, client_secret and redirect_uri are not, whereas
      // GitHub rejects a mismatched client or redirect.
      if (!codes.remove(HttpUrl.get("http://localhost/?" + body).queryParameter("code"))) {
        return reply(200, Map.of("error", "bad_verification_code",
            "error_description", "The code passed is incorrect or expired."));
      }
      tokens.add(token);
      return reply(200, Map.of("access_token", token, "token_type", "bearer"));
    }
    // Any issued token works on every key endpoint; GitHub also checks the token's scopes, which
    // this does not.
    if (!tokens.contains(String.valueOf(request.getHeader("Authorization")).replace("token ", ""))) {
      return reply(401, Map.of("message", "Requires authentication"));
    }
    boolean ssh = path.startsWith("/user/keys");
    List<Map<String, Object>> keys = ssh ? sshKeys : gpgKeys;
    if (request.getMethod().equals("GET")) {
      return reply(200, keys);
    }
    if (request.getMethod().equals("DELETE")) {
      return keys.removeIf(key -> path.endsWith("/" + key.get("id")))
          ? new MockResponse().setResponseCode(204) : reply(404, Map.of("message", "Not Found"));
    }
    Map<?, ?> fields;
    try {
      fields = (Map<?, ?>) json.fromJson(body);
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    String key = String.valueOf(fields.get(ssh ? "key" : "armored_public_key"));
    long id = key.hashCode() & 0x7fffffffL;
    if (!key.matches(ssh ? "(ssh|ecdsa)-\\S+ [A-Za-z0-9+/]+=*( .*)?"
        : "(?s)-----BEGIN PGP PUBLIC KEY BLOCK-----.+-----END PGP PUBLIC KEY BLOCK-----\\s*")) {
      return reply(422, Map.of("message", "Validation Failed"));
    }
    Map<String, Object> stored = ssh ? Map.of("id", id, "title", String.valueOf(fields.get("title")), "key", key)
        : Map.of("id", id, "key_id", String.format("%016X", id * 0x9E3779B97F4A7C15L), "raw_key", key);
    // A key already stored is added again, whereas GitHub refuses a duplicate key with a 422.
    keys.add(stored);
    return reply(201, stored);
  }

  private MockResponse reply(int code, Object body) {
    return new MockResponse().setResponseCode(code).setBody(json.toJson(body));
  }
}
