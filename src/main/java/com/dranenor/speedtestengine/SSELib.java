/*
 * Static AES helpers in counter mode with no padding, marked callable from native code; d and e
 * both delegate to one routine and differ only in the cipher mode they pass.
 */
package com.dranenor.speedtestengine;

import com.dranenor.annotations.NativeCallable;
import com.dranenor.tools.logging.Logger;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@NativeCallable
public class SSELib {
    // Decrypts the message.
    public static byte[] d(byte[] message, byte[] iv, byte[] key) {
        return crypt(message, iv, key, false);
    }

    // Encrypts the message.
    public static byte[] e(byte[] message, byte[] iv, byte[] key) {
        return crypt(message, iv, key, true);
    }

    /**
     * Counter mode keeps the output the same length as the input, so a 20-byte message yields 20
     * bytes. A key of unsupported length or a bad IV throws during init; the exception is logged
     * and the method returns an empty array.
     */
    private static byte[] crypt(byte[] message, byte[] iv, byte[] key, boolean encrypt) {
        IvParameterSpec iv_spec = new IvParameterSpec(iv);
        SecretKeySpec key_spec = new SecretKeySpec(key, "AES");

        byte[] crypted = {};
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key_spec, iv_spec);
            crypted = cipher.doFinal(message);
        } catch (GeneralSecurityException e) {
            Logger.logException(e);
        }

        return crypted;
    }
}
