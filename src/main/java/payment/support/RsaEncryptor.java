/*
 * Encrypts a string with a built-in RSA public key for use in a query string. The Base64 X.509 key
 * is parsed on every call, and the UTF-8 bytes are encrypted with PKCS#1 v1.5 padding. The
 * ciphertext is then Base64-encoded, stripped of line breaks and URL-encoded.
 */
package payment.support;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaEncryptor {
    public static String encrypt(String plainText) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(getPublicKey(),
                    Base64.DEFAULT));
            PublicKey pubKey = keyFactory.generatePublic(x509EncodedKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            String text = Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")),
                    Base64.DEFAULT);

            // Base64.DEFAULT wraps its output into lines, so the newlines are removed before URL
            // encoding.
            text = text.replace("\n", "");
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {

        }
        // Reached after any exception, such as a null input.
        return null;
    }

    private static String getPublicKey() {
        return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3aQBAGvFdZE0vj/6YGMPa0jXwNZshINXUl/iMJp37eYPnsFzwhhUSQmF7uH2XOclZpV73pk2zeZQIL7NvLkap7b8dMpLfhlyCwadB/v7UimeECBRoABnEzWIxVE+9LeJhkmdrJNhl50bOx5i9FTCz3eF2a32MUFFJlCQ8prhySQIDAQAB";
    }
}
