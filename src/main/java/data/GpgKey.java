package data;

import com.squareup.moshi.Json;

public class GpgKey {
  public long id;
  @Json(name = "key_id") public String keyId;
  @Json(name = "raw_key") public String rawKey;
}
