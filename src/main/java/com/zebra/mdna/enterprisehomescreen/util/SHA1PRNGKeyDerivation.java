package com.zebra.mdna.enterprisehomescreen.util;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Derives a key from a password the older way: the bytes of a SHA1PRNG generator seeded only with the password.
 */
public final class SHA1PRNGKeyDerivation {

    public static byte[] getDeriveKey(byte[] password, int keySize) throws NoSuchAlgorithmException {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        random.setSeed(password);
        byte[] key = new byte[keySize];
        random.nextBytes(key);
        return key;
    }
}
