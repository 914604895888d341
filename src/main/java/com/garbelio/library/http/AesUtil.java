/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding. The key is the UTF-8 bytes
 * of key, and the ciphertext travels as Base64 without line breaks. Decrypt undoes Encrypt step by
 * step.
 */
package com.garbelio.library.http;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口报文加解密：AES/ECB/PKCS5Padding，Base64 文本
 */
public class AesUtil {

    public static String Encrypt(String src, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 form must be 16, 24 or 32 bytes, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "AES"));
        // Padding rounds up to 16-byte blocks: 5 bytes of text give 16 bytes of ciphertext, which
        // is 24 Base64 characters.
        return Base64.encodeToString(cipher.doFinal(src.getBytes("utf-8")), Base64.NO_WRAP);
    }

    public static String Decrypt(String src, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "AES"));
        return new String(cipher.doFinal(Base64.decode(src, Base64.NO_WRAP)), "utf-8");
    }
}
