/*
 * Lazily created singleton that hashes a string's UTF-8 bytes with MD5 and returns lowercase hex.
 */
package com.garbelio.library.util;

import java.security.MessageDigest;

public class Md5Until {

    private static Md5Until instance;

    public static Md5Until getInstance() {
        if (instance == null) instance = new Md5Until();
        return instance;
    }

    /**
     * 32 位小写 MD5
     */
    public String getMD5(String content) {
        try {
            StringBuilder builder = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes("utf-8"))) {
                // b & 0xff turns the byte unsigned and %02x pads it: -1 becomes "ff", 5 becomes
                // "05"; 16 bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are required on every Java platform, so this wraps checked exceptions
            // that in practice do not occur.
            throw new RuntimeException(e);
        }
    }
}
