package com.zebra.security.Signaturecheck;

/**
 * The signing certificates VerifyAPKSigningCertificates accepts. None is known here, so every
 * list is empty, the single certificate is absent, and the checks against them refuse every caller.
 */
public class AllowedSigningCertificates {
    public final byte[][] TestPlatformCertByteArrays = new byte[0][];
    public final byte[][] PrivilagedCertByteArrays = new byte[0][];
    public final byte[] ZebraPlayStorePrivilegedCert = null;
}
