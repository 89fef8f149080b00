package U;

public final class b_2 {
  public static final android.security.keystore.KeyGenParameterSpec a = androidx.security.crypto.MasterKeys.AES256_GCM_SPEC;
}
