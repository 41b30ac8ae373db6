package com.pribevex.stockscanner.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES key derivation for KeyEncryptor.
 */
public class AESUtils {

    private static final String ALGORITHM = "AES";

    /**
     * A 128-bit AES key made from the seed (the app's signature digest): the first 16 bytes of the
     * seed's SHA-256. The same seed always gives the same key.
     */
    public static SecretKey getSecretKey(String seed) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(seed.getBytes(StandardCharsets.UTF_8));
            byte[] key = new byte[16];
            System.arraycopy(hash, 0, key, 0, key.length);
            return new SecretKeySpec(key, ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
