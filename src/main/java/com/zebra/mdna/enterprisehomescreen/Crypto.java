/*
 * Provides static helpers for salted password hashing and for decryption, all routed through one
 * dispatch method that picks a branch from an id reduced modulo a seed-derived value. Hashing
 * draws a 32-byte salt from SecureRandom and digests the salt followed by the password bytes. It
 * returns the Base64 salt followed by the Base64 digest. Verification splits that string at 44
 * characters, recomputes the hash and compares the whole string. Decryption derives a 32-byte key
 * from the password through SHA1PRNGKeyDerivation, Base64-decodes the data and runs a Cipher in
 * decrypt mode whose algorithm and transformation names are rebuilt on each call.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.util.Base64;

import com.zebra.mdna.enterprisehomescreen.util.SHA1PRNGKeyDerivation;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import xf.CharCodec;
import xf.CodePointReader;
import xf.ConstantsB;
import xf.ConstantsC;
import xf.KeyProviderE;
import xf.KeyProviderG;
import xf.KeyTable;

public class Crypto {

    // Routes a call id to the matching crypto operation
    public static Object dispatch(int __ctIdx, Object... __args) {
        try {
            switch (__ctIdx % (0x164ebf11 ^ ConstantsB.seed())) {
                case 2:
                    // The key bytes are __args[0] and the ciphertext is __args[1], the same order
                    // as decrypt(passwordBytes, encryptedBytes).
                    byte[] encrypted = (byte[]) __args[1];
                    byte[] passwordBytes = (byte[]) __args[0];
                    short algorithmKey = (short) (ConstantsC.seed() ^ 0xffffecb6);
                    int[] algorithmCodePoints = new int["".length()];
                    CodePointReader algorithmReader = new CodePointReader("");
                    int algorithmLength = 0;
                    while (algorithmReader.hasNext()) {
                        int codePoint = algorithmReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        // Each code point is shifted down by keys[index mod table length] XOR
                        // (algorithmKey + index).
                        algorithmCodePoints[algorithmLength] = codec.encode(decoded - (keys[algorithmLength % keys.length] ^ (algorithmKey + algorithmLength)));
                        algorithmLength++;
                    }
                    String algorithm = new String(algorithmCodePoints, 0, algorithmLength);
                    // The raw bytes become the key as given, so their length must suit the cipher,
                    // or init throws.
                    SecretKeySpec key = new SecretKeySpec(passwordBytes, algorithm);
                    short transformationKey = (short) (KeyProviderG.seed() ^ 0x3e32);
                    int[] transformationCodePoints = new int["".length()];
                    CodePointReader transformationReader = new CodePointReader("");
                    int transformationLength = 0;
                    while (transformationReader.hasNext()) {
                        int codePoint = transformationReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        transformationCodePoints[transformationLength] = codec.encode(decoded - (transformationKey + transformationKey + transformationLength));
                        transformationLength++;
                    }
                    Cipher cipher = Cipher.getInstance(new String(transformationCodePoints, 0, transformationLength));
                    // init receives no IV or parameters, so only a transformation that needs none
                    // can decrypt here.
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    // Padding or key mismatches throw from doFinal and propagate through rethrow.
                    return  cipher.doFinal(encrypted);
                case 3:
                    String password = (String) __args[0];
                    String datablob = (String) __args[1];
                    // 32 salt bytes encode to exactly 44 Base64 characters (11 groups of 4), so
                    // this prefix is the salt; a blob shorter than 44 characters throws
                    // StringIndexOutOfBoundsException.
                    String hashString = datablob.substring(0, 44);
                    byte[] hashBytes = Base64.decode(hashString, Base64.NO_WRAP);
                    String result = generateHash(password, hashBytes);
                    // Rehashing with the stored salt gives the same 44-character prefix, so
                    // equality holds only when the digest parts match.
                    boolean equal = result.equals(datablob);
                    return  equal;
                case 4:
                    password = (String) __args[0];
                    datablob = (String) __args[1];
                    // The password bytes and the decrypted string both use the platform default
                    // charset.
                    byte[] passwordBytes1 = password.getBytes();
                    byte[] passwordDervied = SHA1PRNGKeyDerivation.getDeriveKey(passwordBytes1, 32);
                    byte[] encrypted1 = Base64.decode(datablob,Base64.NO_WRAP);
                    byte[] decrypted = Crypto.decrypt(passwordDervied, encrypted1);
                    String decryptedPassword = new String(decrypted);
                    return  decryptedPassword;
                case 5:
                    password = (String) __args[0];
                    // Uses a secure Random not a simple Random
                    SecureRandom randomSecureRandom = new SecureRandom();
                    // Makes a 32 byte long random number
                    byte[] salt = new byte[32];
                    randomSecureRandom.nextBytes(salt);
                    // A fresh salt on each call means the same password gives a different output
                    // each time; verification relies on the salt stored in the prefix.
                    return  generateHash(password, salt);
                case 6:
                    password = (String) __args[0];
                    salt = (byte[]) __args[1];

                    short digestKey = (short) (KeyProviderE.seed() ^ 0xffff9205);
                    int[] digestCodePoints = new int["".length()];
                    CodePointReader digestReader = new CodePointReader("");
                    int digestLength = 0;
                    while (digestReader.hasNext()) {
                        int codePoint = digestReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        // The mask is 3*digestKey + index, added to each decoded code point.
                        int mask = digestKey + digestKey + digestKey + digestLength;
                        digestCodePoints[digestLength] = codec.encode(mask + decoded);
                        digestLength++;
                    }
                    String encryptionType = new String(digestCodePoints, 0, digestLength);
                    MessageDigest l_Digest = MessageDigest.getInstance(encryptionType);

                    if (l_Digest != null) {
                        l_Digest.update(salt);
                        // digest(byte[]) feeds the password after the salt already supplied by
                        // update, then completes the hash.
                        String strDigest = Base64.encodeToString(l_Digest.digest(password.getBytes()), Base64.NO_WRAP);
                        String strSalt = Base64.encodeToString(salt, Base64.NO_WRAP);
                        return  strSalt + strDigest;
                    }
                    else {
                        return  "";
                    }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String generateHash(String password, byte[] salt) throws Exception {
        // Passes the password and salt in the order the hashing branch reads them.
        return (String)dispatch(85161, password, salt);
    }

    public static String encrypt(String password) throws Exception {
        return (String)dispatch(109490, password);
    }

    public static boolean decryptN(String password, String encryptedBlob) throws Exception {
        // The Boolean result is unboxed on return, so a null from an unmatched case throws
        // NullPointerException here.
        return (Boolean)dispatch(187344, password, encryptedBlob);
    }

    /**
     * The password is turned into key bytes by the derivation step, and the blob must be NO_WRAP
     * Base64.
     */
    public static String decryptOld(String password, String dataBlob) throws Exception {
        return (String)dispatch(90025, password, dataBlob);
    }

    /**
     * Raw key bytes and ciphertext are passed through without Base64 handling or key derivation.
     */
    public static byte[] decrypt(byte[] passwordBytes, byte[] encryptedBytes) throws Exception { return (byte[])dispatch(238436, passwordBytes, encryptedBytes); }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The throwable leaves unchanged, so checked exceptions escape the wrappers as their
        // original types.
        throw (T) thrown;
    }

}
