/*
 * Encrypts a string with a caller-chosen cipher transformation, key and IV and returns the
 * ciphertext as Base64 text, and reverses that in decrypt. The two static methods share no state,
 * so a value round-trips only when both calls get the same transformation, key and IV.
 */
package fert.goi.dbt;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class AESencryption {

    /**
     * The transformation must accept an IvParameterSpec, or init throws
     * InvalidAlgorithmParameterException. From API 26 the output is plain Base64 with no line
     * breaks, while older devices use android.util.Base64 DEFAULT, which adds line breaks.
     */
    public static String encrypt(String algorithm, String input, SecretKey key,
                                 IvParameterSpec iv) throws BadPaddingException,
            NoSuchPaddingException, IllegalBlockSizeException,
            NoSuchAlgorithmException, InvalidKeyException,
            UnsupportedEncodingException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] cipherText = cipher.doFinal(input.getBytes("UTF-8"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(cipherText);
        } else {
            return android.util.Base64.encodeToString(cipherText,
                    android.util.Base64.DEFAULT);
        }


    }

    /**
     * On API 26 and later, java.util's basic decoder rejects line-break characters, so Base64 text
     * from the DEFAULT branch may fail to decode there. A wrong key or IV usually surfaces as
     * BadPaddingException from doFinal.
     */
    public static String decrypt(String algorithm, String cipherText,
                                 SecretKey key, IvParameterSpec iv) throws BadPaddingException,
            NoSuchPaddingException, IllegalBlockSizeException,
            NoSuchAlgorithmException, InvalidKeyException,
            InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] plainText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            plainText = cipher
                    .doFinal(Base64.getDecoder().decode(cipherText));
        } else {
            plainText = cipher.doFinal(android.util.Base64.decode(cipherText,
                    android.util.Base64.DEFAULT));
        }

        // Uses the platform default charset, while encrypt always uses UTF-8.
        return new String(plainText);
    }

}
