package data;

import com.squareup.moshi.Json;

/** An SSH key (title, key) or a GPG key (key id, armored key). */
public class Key {
  public Long id;
  public String title;
  public String key;
  @Json(name = "key_id") public String keyId;
  @Json(name = "raw_key") public String rawKey;
  @Json(name = "armored_public_key") public String armoredPublicKey;

  public String name() {
    return title != null ? title : keyId;
  }
}
