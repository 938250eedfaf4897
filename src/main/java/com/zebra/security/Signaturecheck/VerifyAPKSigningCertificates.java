/*
 * Answers whether an installed package is signed by certain certificates, using the signers the
 * PackageManager reports. The checks range from simple to strict. The simplest compares signer
 * encodings byte for byte. Another parses certificates and verifies a signer's subject, issuer and
 * signature against an allowed certificate's public key. The widest accepts any entry in a list of
 * allowed certificates, taken from AllowedSigningCertificates or from the signers of a reference
 * package whose name is decoded at run time. Every public method goes through one private
 * dispatch, and the branches call back into the public wrappers. Parse failures and missing
 * packages give null, and null arguments give false.
 */
package com.zebra.security.Signaturecheck;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import app.support.ShortTable;
import app.support.StateRegistry;
import app.support.CharTransform;
import app.support.CharCursor;
import app.support.RandomGenerator;
import app.support.ArgumentDecoder;
import app.support.KeyProvider;
import app.support.SlotTable;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public class VerifyAPKSigningCertificates {

    public boolean isPlatformKeySigned(PackageManager mPackageManager, String apkName) {
        // Unboxing the dispatch result means a selector that reaches no case throws
        // NullPointerException here.
        return (boolean) dispatch(231351, mPackageManager, apkName);
    }

    public final boolean isSignedByCertificate(PackageManager mPackageManager, String apkName, byte[] certBytes) {
        return (boolean) dispatch(85862, mPackageManager, apkName, certBytes);
    }

    public final boolean isSignedByAnyCertificate(PackageManager mPackageManager, String apkName, byte[][] certBytes) {
        return (boolean) dispatch(150258, mPackageManager, apkName, certBytes);
    }

    public boolean isZebraPrivilegedKeySigned(PackageManager mPackageManager, String apkName) {
        return (boolean) dispatch(88252, mPackageManager, apkName);
    }

    public final Signature[] getSignatures(PackageManager mPackageManager, String apkName) {
        return (Signature[]) dispatch(33394, mPackageManager, apkName);
    }

    public final X509Certificate parseCertificate(byte[] certBytes) {
        return (X509Certificate) dispatch(181261, new Object[]{certBytes});
    }

    public boolean isAPKSignedWithThisCertificate(PackageManager pm, String apkName, byte[] cert) {
        return (boolean) dispatch(219425, pm, apkName, cert);
    }

    // Dispatch
    private Object dispatch(int selector, Object... args) {
        // The selector's remainder modulo a value computed at run time picks the branch; args are
        // cast without checks in the order each branch expects.
        switch (selector % (0xa5de9c61 ^ RandomGenerator.value())) {
            case 1: {
                byte[] bytes = (byte[]) args[0];
                ByteArrayInputStream certStream = new ByteArrayInputStream(bytes);
                // The certificate type name is decoded and passed to
                // CertificateFactory.getInstance.
                String certType = ArgumentDecoder.decodeOffset("", (short) (KeyProvider.value() ^ 0xffff9a55));
                X509Certificate certificate = null;
                try {
                    CertificateFactory certFactory = CertificateFactory.getInstance(certType);
                    certificate = (X509Certificate) certFactory.generateCertificate(certStream);
                } catch (CertificateException e2) {
                }
                return certificate;
            }
            case 2: {
                PackageManager mPackageManager = (PackageManager) args[0];
                String apkName = (String) args[1];
                byte[] certBytes = (byte[]) args[2];
                boolean signed = false;
                // If any of the three arguments is null, the result is false without querying the
                // package.
                if (!(mPackageManager == null || apkName == null || certBytes == null)) {
                    // The allowed certificate's issuer and public key are read once and reused for
                    // every signer of the package.
                    X509Certificate allowedCertificate = parseCertificate(certBytes);
                    Principal issuer = allowedCertificate.getIssuerDN();
                    PublicKey publicKey = allowedCertificate.getPublicKey();
                    Signature[] signatures = getSignatures(mPackageManager, apkName);
                    if (signatures != null) {
                        int count = signatures.length;
                        for (int i5 = 0; i5 < count; i5 = (i5 & 1) + (i5 | 1)) {
                            X509Certificate installedCertificate = parseCertificate(signatures[i5].toByteArray());
                            Principal subject = installedCertificate.getSubjectDN();
                            String certSubject = subject.getName();
                            short startSeed = (short) (SlotTable.value() ^ 0x16ca);
                            int[] startCodes = new int["".length()];
                            CharCursor startCursor = new CharCursor("");
                            int k = 0;
                            while (startCursor.hasNext()) {
                                int code = startCursor.next();
                                CharTransform charTransform = CharTransform.forCode(code);
                                int offset = charTransform.offset(code);
                                short[] table = ShortTable.table;
                                // Each marker character is shifted by the table entry at k, XORed
                                // with startSeed + k; the table index wraps with k % table.length.
                                startCodes[k] = charTransform.transform(offset - (table[k % table.length] ^ (startSeed + k)));
                                k = (k & 1) + (k | 1);
                            }
                            int start = certSubject.indexOf(new String(startCodes, 0, k));
                            String certSubject2 = subject.getName();
                            short endSeed = (short) (StateRegistry.value() ^ 0xffff97c1);
                            short endStep = (short) (StateRegistry.value() ^ 0xffffcd31);
                            int[] endCodes = new int["".length()];
                            CharCursor endCursor = new CharCursor("");
                            int m = 0;
                            while (endCursor.hasNext()) {
                                int code = endCursor.next();
                                CharTransform charTransform = CharTransform.forCode(code);
                                endCodes[m] = charTransform.transform(charTransform.offset(code) - (m * endStep ^ endSeed));
                                m = (m & 1) + (m | 1);
                            }
                            // The end marker is searched from start onward; when it is not found,
                            // the value runs to the end of the subject name.
                            int end = certSubject2.indexOf(new String(endCodes, 0, m), start);
                            if (-1 == end) {
                                end = subject.getName().length();
                            }
                            // The subject value must name the package and the issuer must match before verifying
                            if (apkName.equals(subject.getName().substring(start + 3, end).trim()) && installedCertificate.getIssuerDN().equals(issuer)) {
                                try {
                                    // Verification uses the allowed certificate's key, so success
                                    // shows that the allowed certificate's holder signed this
                                    // signer; any listed exception rejects only this signer, and
                                    // the loop goes on.
                                    installedCertificate.verify(publicKey);
                                    signed = true;
                                    break;
                                } catch (CertificateException | InvalidKeyException | NoSuchAlgorithmException | NoSuchProviderException | SignatureException e3) {
                                }
                            }
                        }
                    }
                }
                return signed;
            }
            case 3: {
                PackageManager mPackageManager = (PackageManager) args[0];
                String apkName = (String) args[1];
                byte[][] certificates = (byte[][]) args[2];
                // With a null argument the result is false; otherwise the first certificate that
                // passes the per-certificate check returns true, and an empty array gives false.
                if (!(mPackageManager == null || apkName == null || certificates == null)) {
                    int length = certificates.length;
                    int i8 = 0;
                    while (i8 < length) {
                        if (!isAPKSignedWithThisCertificate(mPackageManager, apkName, certificates[i8])) {
                            i8++;
                        } else {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            case 4: {
                PackageManager mPackageManager = (PackageManager) args[0];
                String apkName = (String) args[1];
                // Below API level 28 the signatures come from flag 64 (GET_SIGNATURES); from 28
                // on, flag 134217728 (GET_SIGNING_CERTIFICATES) is used and the current content
                // signers are read from signingInfo.
                int sdkInt = Build.VERSION.SDK_INT;
                Signature[] signatures = null;
                try {
                    signatures = sdkInt < 28 ? mPackageManager.getPackageInfo(apkName, 64).signatures
                            : mPackageManager.getPackageInfo(apkName, 134217728).signingInfo.getApkContentsSigners();
                } catch (PackageManager.NameNotFoundException e5) {
                }
                return signatures;
            }
            case 5: {
                PackageManager mPackageManager = (PackageManager) args[0];
                String apkName = (String) args[1];
                byte[] certBytes = (byte[]) args[2];
                boolean matched = false;
                // Null arguments give false; otherwise the result is true only when some signer's
                // encoded bytes equal certBytes exactly, with no certificate parsing.
                if (!(mPackageManager == null || apkName == null || certBytes == null)) {
                    Signature[] signatures2 = getSignatures(mPackageManager, apkName);
                    if (signatures2 != null) {
                        int count = signatures2.length;
                        int i11 = 0;
                        while (true) {
                            if (i11 >= count) {
                                break;
                            } else if (Arrays.equals(signatures2[i11].toByteArray(), certBytes)) {
                                matched = true;
                                break;
                            } else {
                                i11 = (i11 & 1) + (i11 | 1);
                            }
                        }
                    }
                    return Boolean.valueOf(matched);
                }
                return false;
            }
            case 6: {
                PackageManager mPackageManager = (PackageManager) args[0];
                String apkName = (String) args[1];
                // Each call builds a new AllowedSigningCertificates and reads its test platform
                // list.
                boolean intendedPlatformKeySign = isSignedByAnyCertificate(mPackageManager, apkName, new AllowedSigningCertificates().TestPlatformCertByteArrays);
                short nameSeed = (short) (StateRegistry.value() ^ 0xffffd616);
                int[] nameCodes = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int n = 0;
                while (nameCursor.hasNext()) {
                    int code = nameCursor.next();
                    CharTransform charTransform = CharTransform.forCode(code);
                    int offset = charTransform.offset(code);
                    short[] table = ShortTable.table;
                    // Each character of the reference package name is shifted up by the table
                    // entry at n, XORed with 2 * nameSeed + n.
                    nameCodes[n] = charTransform.transform((table[n % table.length] ^ ((nameSeed + nameSeed) + n)) + offset);
                    int carry = 1;
                    while (carry != 0) {
                        int sum = n ^ carry;
                        carry = (n & carry) << 1;
                        n = sum;
                    }
                }
                String referencePackageName = new String(nameCodes, 0, n);
                int i = 0;
                // When the package matches a test platform certificate, it is tested against each
                // signer of the reference package, and a pass sets i to 1.
                if (intendedPlatformKeySign) {
                    Signature[] signatures3 = getSignatures(mPackageManager, referencePackageName);
                    for (Signature signature : signatures3) {
                        if (isAPKSignedWithThisCertificate(mPackageManager, apkName, signature.toByteArray())) {
                            i = 1;
                            break;
                        }
                    }
                }
                // If that first pass is skipped or finds nothing, the same signers are tried
                // again, so the result is true exactly when some signer of the reference package
                // passes the per-certificate check for apkName.
                if (i == 0) {
                    Signature[] signatures4 = getSignatures(mPackageManager, referencePackageName);
                    int length2 = signatures4.length;
                    int i16 = 0;
                    while (true) {
                        if (i16 >= length2) {
                            i = 0;
                            break;
                        }
                        if (isAPKSignedWithThisCertificate(mPackageManager, apkName, signatures4[i16].toByteArray())) {
                            i = 1;
                            break;
                        }
                        i16 = (i16 & 1) + (i16 | 1);
                    }
                    if (i == 0) {
                        return false;
                    }
                }
                return true;
            }
            case 7: {
                PackageManager mPackageManager = (PackageManager) args[0];
                String apkName = (String) args[1];
                // The privileged list is tried first; if no entry matches, the single Play Store
                // certificate decides the result.
                if (isSignedByAnyCertificate(mPackageManager, apkName, new AllowedSigningCertificates().PrivilagedCertByteArrays)) {
                    return true;
                }
                return isSignedByCertificate(mPackageManager, apkName, new AllowedSigningCertificates().ZebraPlayStorePrivilegedCert);
            }
            default:
                return null;
        }
    }

    // Dispatch
    public Object invoke(int selector, Object... args) {
        // Passes any selector straight to dispatch, so outside callers can reach every branch.
        return dispatch(selector, args);
    }
}
