package stubs;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for GitHub on loopback: the OAuth endpoints over HTTPS (AppAuth talks only HTTPS) and
 * the REST API's key calls over plain HTTP, on keys held in memory for the user of its tokens.
 * It points the settings github.web and github.api at itself.
 */
public final class GitHub extends okhttp3.mockwebserver.Dispatcher {
  private final HeldCertificate certificate =
      new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
  /** Trusts the stand-in. */
  public final HandshakeCertificates trust =
      new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
  private final MockWebServer web = new MockWebServer();
  private final MockWebServer api = new MockWebServer();
  private final Set<String> codes = java.util.concurrent.ConcurrentHashMap.newKeySet();
  public final Set<String> tokens = java.util.concurrent.ConcurrentHashMap.newKeySet();
  public final List<Map<String, Object>> sshKeys = new java.util.concurrent.CopyOnWriteArrayList<>();
  public final List<Map<String, Object>> gpgKeys = new java.util.concurrent.CopyOnWriteArrayList<>();
  private final com.squareup.moshi.JsonAdapter<Object> json =
      new com.squareup.moshi.Moshi.Builder().build().adapter(Object.class);

  public GitHub() throws java.io.IOException {
    web.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
    web.setDispatcher(this);
    api.setDispatcher(this);
    web.start();
    api.start();
    System.setProperty("github.web", "https://localhost:" + web.getPort());
    System.setProperty("github.api", "http://localhost:" + api.getPort());
  }

  public void close() throws java.io.IOException {
    web.shutdown();
    api.shutdown();
  }

  @SuppressWarnings("unchecked")
  @Override
  public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
    HttpUrl url = request.getRequestUrl();
    String path = url.encodedPath();
    String body = request.getBody().readUtf8();
    if (path.endsWith("/authorize")) {
      String code = UUID.randomUUID().toString();
      codes.add(code);
      return new MockResponse().setResponseCode(302).setHeader("Location",
          url.queryParameter("redirect_uri") + "?code=" + code + "&state=" + url.queryParameter("state"));
    }
    if (path.endsWith("/access_token")) {
      if (!codes.remove(HttpUrl.get("http://localhost/?" + body).queryParameter("code"))) {
        return reply(200, Map.of("error", "bad_verification_code",
            "error_description", "The code passed is incorrect or expired."));
      }
      String token = UUID.randomUUID().toString();
      tokens.add(token);
      return reply(200, Map.of("access_token", token, "token_type", "bearer"));
    }
    if (!tokens.contains(String.valueOf(request.getHeader("Authorization")).replaceFirst("^token ", ""))) {
      return reply(401, Map.of("message", "Requires authentication"));
    }
    boolean ssh = path.startsWith("/user/keys");
    List<Map<String, Object>> keys = ssh ? sshKeys : gpgKeys;
    switch (request.getMethod()) {
      case "GET":
        return reply(200, keys);
      case "DELETE":
        return keys.removeIf(key -> path.endsWith("/" + key.get("id")))
            ? new MockResponse().setResponseCode(204) : reply(404, Map.of("message", "Not Found"));
      default:
        try {
          Map<String, Object> key = add(ssh, (Map<String, Object>) json.fromJson(body));
          return key == null ? reply(422, Map.of("message", "Validation Failed: key is invalid")) : reply(201, key);
        } catch (java.io.IOException e) {
          return reply(400, Map.of("message", "Problems parsing JSON"));
        }
    }
  }

  /** Keeps a key as GitHub would; null for an empty, malformed or known key. */
  public Map<String, Object> add(boolean ssh, Map<String, Object> request) {
    String key = String.valueOf(request.get(ssh ? "key" : "armored_public_key"));
    long id = key.hashCode() & 0x7fffffffL;
    List<Map<String, Object>> keys = ssh ? sshKeys : gpgKeys;
    if (!key.matches(ssh ? "(ssh|ecdsa)-\\S+ [A-Za-z0-9+/]+=*( .*)?"
        : "(?s)-----BEGIN PGP PUBLIC KEY BLOCK-----.+-----END PGP PUBLIC KEY BLOCK-----\\s*")
        || keys.stream().anyMatch(known -> known.get("id").equals(id))) {
      return null;
    }
    Map<String, Object> stored = ssh
        ? Map.of("id", id, "title", String.valueOf(request.get("title")), "key", key)
        : Map.of("id", id, "key_id", String.format("%016X", id * 0x9E3779B97F4A7C15L), "raw_key", key);
    keys.add(stored);
    return stored;
  }

  private MockResponse reply(int code, Object body) {
    return new MockResponse().setResponseCode(code).setBody(json.toJson(body));
  }
}
