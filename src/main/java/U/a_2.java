package U;

import androidx.security.crypto.EncryptedSharedPreferences;

public final class a_2 {
  public static android.content.SharedPreferences a(String fileName, String masterKeyAlias,
      android.content.Context context, b_2 keyScheme, c_2 valueScheme) throws Exception {
    return EncryptedSharedPreferences.create(fileName, masterKeyAlias, context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.valueOf(keyScheme.name()),
        EncryptedSharedPreferences.PrefValueEncryptionScheme.valueOf(valueScheme.name()));
  }

  public enum b_2 { AES256_SIV }

  public enum c_2 { AES256_GCM }
}
