package com.dranenor.zwanooutils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private Md5Util() {
    }

    public static String md5Hex(String str) {
        try {
            // Without MD5 support the method returns an empty string.
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.reset();
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently across devices.
            digest.update(str.getBytes());
            byte[] bytes = digest.digest();

            int len = bytes.length;

            StringBuffer sb = new StringBuffer(len << 1);

            int lastOffset = 0;
            for (int i = 0; i < len; i++) {
                sb.append(Integer.toHexString(bytes[i] & 0xff));
                int currentLen = sb.length();

                // Each byte gives one or two hex characters, always appended at the end of the
                // buffer. A byte needs two digits, so a single digit is left padded with a zero.
                if ((currentLen - lastOffset) < 2) {
                    // Need to pad
                    sb.insert(lastOffset, "0");
                    // Example: byte 0x0a gives "a", which becomes "0a"; the 16-byte digest yields
                    // 32 lowercase hex characters.
                    currentLen++;
                }
                lastOffset = currentLen;
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
