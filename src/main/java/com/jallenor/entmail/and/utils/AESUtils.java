/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and gives an uppercase
 * hex MD5 digest. encrypt and decrypt both derive the key by hashing the given password with
 * SHA-256, which gives a 32-byte key. Both use the IV that makeIv builds from a constant, so text
 * decrypts only with the same password. Ciphertext travels as Base64 text. Any failure in either
 * direction is rethrown as an unchecked RuntimeException.
 */
package com.jallenor.entmail.and.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private static final String MD5 = "MD5";
    private static final String SHA_256 = "SHA-256";
    private static final String ALGORITHM_AES = "AES";
    private static final String AES_CBC_PKCS_5_PADDING = "AES/CBC/PKCS5Padding";
    /**
     * Its 16 UTF-8 bytes match the AES block size that CBC needs for an IV. A different length
     * makes cipher.init fail, and a different value makes data encrypted earlier fail to decrypt.
     */
    private final static String ENCRYPTION_IV = "4e5Wa71fYoT7MFEX";

    public static String encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance(AES_CBC_PKCS_5_PADDING);

            cipher.init(Cipher.ENCRYPT_MODE, makeKey(key), makeIv());
            // Base64.DEFAULT wraps long output with line breaks; decrypt reads it back with the
            // same flag.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String decrypt(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance(AES_CBC_PKCS_5_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, makeKey(key), makeIv());
            // A wrong password or altered input usually shows up here as a padding error, which is
            // then wrapped in a RuntimeException.
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static AlgorithmParameterSpec makeIv() {
        return new IvParameterSpec(ENCRYPTION_IV.getBytes(StandardCharsets.UTF_8));
    }

    // The AES key is the SHA-256 digest of the given password
    private static Key makeKey(String key) {

        try {
            final MessageDigest sha256 = MessageDigest.getInstance(SHA_256);
            return new SecretKeySpec(sha256.digest(key.getBytes(StandardCharsets.UTF_8)), ALGORITHM_AES);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String md5(String forEncoding) {
        MessageDigest digest;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            digest = MessageDigest.getInstance(MD5);
            byte[] bytes = digest.digest(forEncoding.getBytes(StandardCharsets.UTF_8));
            for (byte aByte : bytes) {
                // Each byte becomes exactly two uppercase hex digits, so the 16-byte digest yields
                // 32 characters. %02X keeps the leading zero, so 0x0A gives "0A", and a negative
                // byte such as -1 prints as "FF".
                stringBuilder.append( String.format("%02X", aByte));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return stringBuilder.toString();
    }
}
