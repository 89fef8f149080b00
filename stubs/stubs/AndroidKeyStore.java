package stubs;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Stand-in for the device key store, which Robolectric lacks: its AES KeyGenerator keeps each key
 * under its spec's alias, its KeyStore holds them; the rest, unused, is BouncyCastle's.
 */
public final class AndroidKeyStore {
  public static final Map<String, Key> KEYS = new java.util.concurrent.ConcurrentHashMap<>();

  public static void register() {
    if (java.security.Security.getProvider("AndroidKeyStore") == null) {
      java.security.Provider provider = new java.security.Provider("AndroidKeyStore", "1", "in-memory") {};
      provider.put("KeyStore.AndroidKeyStore", Store.class.getName());
      provider.put("KeyGenerator.AES", Generator.class.getName());
      java.security.Security.addProvider(provider);
    }
  }

  public static final class Generator extends org.bouncycastle.jcajce.provider.symmetric.AES.KeyGen {
    private String alias;

    @Override
    protected void engineInit(java.security.spec.AlgorithmParameterSpec params, SecureRandom random) {
      // Reads only the alias and key size; Android's key store also enforces the spec's purposes
      // and modes, and unlike these keys its keys never expose their bytes.
      android.security.keystore.KeyGenParameterSpec spec = (android.security.keystore.KeyGenParameterSpec) params;
      alias = spec.getKeystoreAlias();
      engineInit(spec.getKeySize(), random);
    }

    @Override
    protected javax.crypto.SecretKey engineGenerateKey() {
      javax.crypto.SecretKey key = super.engineGenerateKey();
      KEYS.put(alias, key);
      return key;
    }
  }

  public static final class Store extends org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi.Std {
    @Override
    public Key engineGetKey(String alias, char[] password) {
      return KEYS.get(alias);
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public void engineLoad(java.io.InputStream stream, char[] password) {}
  }
}
