/*
 * Encrypts and decrypts strings with AES-GCM under one 256-bit key held in the Android Keystore,
 * and also gives a SHA-256 hex helper. encryptString loads the key or generates it on first use,
 * lets the cipher pick a random IV, and returns Base64 of the IV followed by ciphertext and tag.
 * decryptString splits that layout apart and only loads the key, failing if none exists. encrypt
 * and decrypt delegate to these, and each failure is rethrown as a RuntimeException.
 */
package app.util;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM content encryptor using Android Keystore.
 * A single secret key is created lazily under KEY_ALIAS and kept in the keystore.
 * - Transformation: AES/GCM/NoPadding
 * - Output format: base64(IV(12) + ciphertext+tag)
 */
public abstract class KeystoreCipher {
  /**
   * Used for both KeyStore.getInstance and KeyGenerator.getInstance, so a generated key lands in
   * the store that loadKey reads.
   */
  private static final String PROVIDER = "AndroidKeyStore";
  private static final String KEY_ALIAS = "rediff-mail-content";
  // The second argument is ignored.
  public static String encrypt(final String plaintext, final String ignored) {
    return encryptString(plaintext);
  }

  /**
   * The key comes only from the keystore; base64Data must be output of encryptString under that
   * same key.
   */
  public static String decrypt(final String base64Data, final String ignored) {
    return decryptString(base64Data);
  }

  /**
   * Encrypts the plaintext and returns Base64(iv + ciphertext)
   */
  public static String encryptString(final String plaintext) {
    try {
      SecretKey key = getOrCreateKey();
      // init gets no IV; the key requires randomized encryption, so the provider chooses one,
      // which is read back after doFinal.
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, key);

      // A null plaintext throws here and surfaces as Encryption failed.
      byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
      byte[] iv = cipher.getIV();

      // Example: "hi" is 2 UTF-8 bytes, which gives 18 bytes of ciphertext with its 16-byte tag,
      // so out holds 12 + 18 = 30 bytes; decryptString reads the first 12 as the IV.
      byte[] out = new byte[iv.length + ciphertext.length];
      System.arraycopy(iv, 0, out, 0, iv.length);
      System.arraycopy(ciphertext, 0, out, iv.length, ciphertext.length);

      return Base64.encodeToString(out, Base64.DEFAULT);
    } catch (Exception e) {
      throw new RuntimeException("Encryption failed", e);
    }
  }

  /**
   * Decrypts Base64(iv + ciphertext) and returns the plaintext.
   */
  public static String decryptString(final String base64Data) {
    try {
      SecretKey key = loadKey();              // do NOT create here
      // Both checks throw inside the try, so callers see them as the cause of Decryption failed.
      if (key == null) throw new RuntimeException("Decryption key not found in keystore");
      byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
      // Exactly 12 bytes passes this check but leaves no room for the 16-byte tag, so doFinal
      // rejects it.
      if (data.length < 12) throw new RuntimeException("Encrypted data too short to contain valid IV");

      byte[] iv = new byte[12];
      System.arraycopy(data, 0, iv, 0, iv.length);

      int ctLen = data.length - iv.length;
      byte[] ciphertext = new byte[ctLen];
      System.arraycopy(data, iv.length, ciphertext, 0, ctLen);

      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      GCMParameterSpec spec = new GCMParameterSpec(128, iv); // 128-bit tag
      cipher.init(Cipher.DECRYPT_MODE, key, spec);

      // doFinal verifies the tag, so altered data or data made under another key throws instead of
      // returning text.
      byte[] plaintext = cipher.doFinal(ciphertext);
      return new String(plaintext, StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new RuntimeException("Decryption failed", e);
    }
  }

  private static SecretKey getOrCreateKey() throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException {
    SecretKey existing = loadKey();
    if (existing != null) return existing;
    return generateKey();
  }

  private static SecretKey generateKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
    int androidVersion = android.os.Build.VERSION.SDK_INT;
    KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
    KeyGenParameterSpec.Builder b = new KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256);

    boolean requireAuth = false;
    b.setUserAuthenticationRequired(requireAuth);
    b.setRandomizedEncryptionRequired(true); // IV is random for each encryption
    b.setInvalidatedByBiometricEnrollment(requireAuth);

    // setUnlockedDeviceRequired exists only from API 28 (P), hence the version check.
    if (androidVersion >= Build.VERSION_CODES.P) {
      b.setUnlockedDeviceRequired(false);
    }
    keyGen.init(b.build());
    return keyGen.generateKey();
  }

  private static SecretKey loadKey() throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
    // The first use of Store here runs its static block, which opens the keystore.
    if (Store.keyStore.containsAlias(KEY_ALIAS)) {
      return (SecretKey) Store.keyStore.getKey(KEY_ALIAS, null);
    }
    return null;
  }

  /**
   * Returns the SHA-256 digest of the input string in uppercase hex.
   */
  public static String sha256Hex(final String input) {
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      byte[] hash = md.digest(input.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : hash) {
        // Example: byte 0x0A gives "a", which is padded to "0a"; byte -1 masks to 255, giving
        // "ff". The 32 digest bytes make 64 characters.
        String h = Integer.toHexString(0xff & b);
        if (h.length() == 1) hex.append('0');
        hex.append(h);
      }
      return hex.toString().toUpperCase();
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("SHA-256 not available", e);
    }
  }

  private static final SecureRandom secureRandom = new SecureRandom();

  // Opened on the first key use, so sha256Hex works where no Android Keystore exists.
  private static final class Store {
  private static KeyStore keyStore;

  static {
    try {
      keyStore = KeyStore.getInstance(PROVIDER);
      // An AndroidKeyStore must be loaded, with a null parameter, before containsAlias or getKey
      // can be used.
      keyStore.load(null);
    } catch (Exception e) {
      throw new RuntimeException("Failed to initialize Android Keystore", e);
    }
  }}}
