/*
 * Keeps screen width, height and density in shared static fields and derives display settings from
 * them. These are a list text size chosen from orientation and size bands, a small-display flag
 * from system metrics plus a feature check, the GL maximum texture size, and a Base64 form of a
 * package's first signing certificate. Each wrapper method forwards an index to handle, which
 * reduces it by a modulus from ConstantsC.value() and runs the matching case. The setters must run
 * before sizes are requested, or the text-size rule works from the zero defaults.
 */
package com.zebra.mdna.enterprisehomescreen.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.EHS;

import java.nio.charset.StandardCharsets;

import xf.CharCodec;
import xf.CodePointReader;
import xf.ConstantsB;
import xf.ConstantsC;
import xf.ConstantsD;
import xf.KeyProviderA;
import xf.KeyProviderE;
import xf.KeyTable;
import xf.StringLookupC;

public class EHSUtility {

    /**
     * Static and shared across the process. Each defaults to 0 until its setter runs.
     */
    public static int width;
    public static int height;
    public static float density;

    // Routes a call index to the matching member; the index is reduced by a runtime modulus
    public static Object handle(int index, Object... args) {
        switch (index % (0x164ebf11 ^ ConstantsC.value())) {
            case 2: {
                int orientation = (Integer) args[0];
                int nCorrectTextSize;
                // Any orientation other than portrait takes the landscape branch. Example:
                // portrait at 1080x1920 fails both the under-400 and the over-2000 test, lands in
                // the over-1000 band and gets 15 at density 3.0, 10 at 2.0 and 8 at 1.5. Before
                // the setters run, width and height are 0, so the under-400 test gives 8.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // portrait
                    if (EHSUtility.getWidth() < 400 || EHSUtility.getHeight() < 400)
                        nCorrectTextSize = 8;
                    else if (EHSUtility.getWidth() > 2000 || EHSUtility.getHeight() > 2000)
                        nCorrectTextSize = 15;
                    else if (EHSUtility.getWidth() > 1000 || EHSUtility.getHeight() > 1000) {
                        // Density matters only inside the over-1000 band. The under-400 test runs
                        // first, so a 300x2400 screen gets 8, not 15.
                        if (EHSUtility.getDensity() >= 2.5)
                            nCorrectTextSize = 15;
                        else if (EHSUtility.getDensity() >= 2.0)
                            nCorrectTextSize = 10;
                        else
                            nCorrectTextSize = 8;
                    } else
                        nCorrectTextSize = 8;
                } else {
                    // landscape
                    if (EHSUtility.getWidth() < 400 || EHSUtility.getHeight() < 400)
                        nCorrectTextSize = 6;
                    else if (EHSUtility.getWidth() > 2000 || EHSUtility.getHeight() > 2000)
                        nCorrectTextSize = 13;
                    else if (EHSUtility.getWidth() > 1000 || EHSUtility.getHeight() > 1000) {
                        // Each landscape size is two below its portrait counterpart: 13 instead of
                        // 15, 8 instead of 10, and 6 instead of 8.
                        if (EHSUtility.getDensity() >= 2.5)
                            nCorrectTextSize = 13;
                        else if (EHSUtility.getDensity() >= 2.0)
                            nCorrectTextSize = 8;
                        else
                            nCorrectTextSize = 6;
                    } else
                        nCorrectTextSize = 6;
                }
                return nCorrectTextSize;
            }
            case 3: {
                return EHSUtility.density;
            }
            case 4: {
                return EHSUtility.height;
            }
            case 5: {
                // Creates an offscreen GL context to query the maximum texture size (at least 2048)
                EGLDisplay display = EGL14.eglGetDisplay(0/*EGL_DEFAULT_DISPLAY*/);

                int[] versions = new int[2];
                // Initializes EGL on the default display. The major and minor versions are written
                // to versions[0] and versions[1].
                EGL14.eglInitialize(display, versions, 0, versions, 1);

                // A list holding only EGL_NONE sets no constraints, so whatever config EGL returns
                // first is used.
                int[] configAttributes = {EGL14.EGL_NONE};

                EGLConfig[] configs = new EGLConfig[1];
                int[] numConfig = new int[1];
                // Asks for at most one config. configs[0] stays null if none is returned.
                EGL14.eglChooseConfig(display,
                        configAttributes,
                        0,
                        configs,
                        0, 1,
                        numConfig,
                        0);

                int configCount = numConfig[0];
                EGLConfig config = configs[0];

                int[] surfaceAttributes = {EGL14.EGL_NONE};
                // A pbuffer gives an offscreen surface, so the context can be made current without
                // a window.
                EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config,
                        surfaceAttributes, 0);

                // Requests an OpenGL ES 2.0 context to match the GLES20 query below.
                int[] contextAttributes = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
                EGLContext eglContext = EGL14.eglCreateContext(display,
                        config,
                        EGL14.EGL_NO_CONTEXT,
                        contextAttributes,
                        0);

                // glGetIntegerv needs a current context. This binds the new context to the calling
                // thread, replacing any context already current there.
                EGL14.eglMakeCurrent(display, surface, surface, eglContext);

                int[] maxSize = new int[1];
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

                // If the query leaves 0, the result falls back to 2048. A reported 4096 is
                // returned as is.
                int result = Math.max(maxSize[0], 2048);
                return result;
            }
            case 6: {
                Context context = (Context) args[0];
                String packageName = (String) args[1];
                String signature = null;
                String encodedSignature = null;
                Exception error = null;

                try {
                    // GET_SIGNATURES fills the signing certificates. An unknown package throws
                    // NameNotFoundException, which is caught below.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    // Only the first certificate is used. An empty array throws and is caught like
                    // any other failure.
                    Signature firstSignature = packageInfo.signatures[0];
                    if (firstSignature == null) {
                        return null;
                    }
                    // Base64.DEFAULT inserts line breaks into the encoded text, so the text can
                    // contain newlines before the pattern is stripped.
                    byte[] signatureBytes = Base64.encode(firstSignature.toByteArray(), Base64.DEFAULT);
                    encodedSignature = new String(signatureBytes, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    error = e;
                }
                if (error == null) {
                    // Decodes the pattern that is removed from the encoded signature
                    short patternKey = (short) (ConstantsD.value() ^ 0x272b);
                    // The array is sized to the source length, one output per code point. Each
                    // code point is decoded, lowered by a KeyTable entry XORed with the key plus
                    // its position, and re-encoded.
                    int[] patternChars = new int["".length()];
                    CodePointReader patternReader = new CodePointReader("");
                    int patternLength = 0;
                    while (patternReader.hasNext()) {
                        int codePoint = patternReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        short[] keys = KeyTable.values;
                        patternChars[patternLength] = codec.encode(codec.decode(codePoint) - (keys[patternLength % keys.length] ^ (patternKey + patternLength)));
                        patternLength++;
                    }
                    String pattern = new String(patternChars, 0, patternLength);
                    try {
                        // replaceAll treats the pattern as a regular expression. A malformed
                        // pattern throws PatternSyntaxException, which sets error and leads to the
                        // log path.
                        signature = encodedSignature.replaceAll(pattern, "");
                        return signature;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // Reached only after an exception, so error is non-null for the toString call and
                // signature is still null.
                short messageKey = (short) (ConstantsB.value() ^ 0xffffcb0c);
                int[] messageChars = new int["".length()];
                CodePointReader messageReader = new CodePointReader("");
                int messageLength = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Same scheme as the pattern loop, but each code point is lowered by twice the
                    // key plus its position, with no KeyTable entry.
                    messageChars[messageLength] = codec.encode(codec.decode(codePoint) - (messageKey + messageKey + messageLength));
                    messageLength++;
                }
                Log.d(StringLookupC.lookup("", (short) (KeyProviderE.value() ^ 0xffffae0c)), new String(messageChars, 0, messageLength) + error.toString());
                return signature;
            }
            case 7: {
                return EHSUtility.width;
            }
            case 8: {
                // Reads the system Resources metrics, which do not depend on any Activity context.
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                boolean smallDisplay = false;
                // Skipped when density is 0, which leaves the flag false.
                if (null != displayMetrics && 0 != displayMetrics.density) {
                    String featureName = StringLookupC.lookupPair("", (short) (KeyProviderA.value() ^ 0xffff9fbd), (short) (KeyProviderA.value() ^ 0xffffa667));
                    // The shorter side is converted to dp. For example, 480 px at density 2.0 is
                    // 240 dp and counts as small, while 481 px gives 240.5 and does not.
                    if (width < height) {
                        if ((width / displayMetrics.density) <= 240) {
                            // The flag is set only when the dp test passes and the device reports
                            // the system feature named by featureName.
                            if (EHS.getInstance().getPackageManager().hasSystemFeature(featureName))
                                smallDisplay = true;
                        }
                    } else {
                        if ((height / displayMetrics.density) <= 240) {
                            if (EHS.getInstance().getPackageManager().hasSystemFeature(featureName))
                                smallDisplay = true;
                        }
                    }
                }
                return smallDisplay;
            }
            case 9: {
                float density = (Float) args[0];
                // Stored without a range check. A density of 0 makes both density tests fail, so
                // the band falls to its smallest size.
                EHSUtility.density = density;
                return null;
            }
            case 10: {
                int height = (Integer) args[0];
                EHSUtility.height = height;
                return null;
            }
            case 11: {
                int testIndex = (Integer) args[0];
                return null;
            }
            case 12: {
                int width = (Integer) args[0];
                EHSUtility.width = width;
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Returns correct text size for ListView items based on device's resolution
     */
    public static int getCorrectTextSizeToListBasedOnDevice(int oriantaion) { return (Integer) handle(17033,oriantaion); }

    public static boolean isSmallDisplay() { return (Boolean) handle(201947); }

    /**
     * Like the other getters, this unboxes handle's result, so a remainder that matches no case
     * throws NullPointerException.
     */
    public static int getWidth() { return (Integer) handle(214111); }

    public static void setWidth(final int width) { handle(14610,width); }

    public static int getHeight() { return (Integer) handle(38932); }

    public static void setHeight(final int height) { handle(53536,height); }

    public static float getDensity() { return (Float) handle(192210); }

    public static void setDensity(final float density) { handle(9741,density); }

    /**
     * Creates and binds a new EGL context on the calling thread on each call, so call it where
     * changing that thread's current GL context is acceptable.
     */
    public static int getMaxTextureSize() { return (Integer) handle(97325); }

    /**
     * Returns null when the first signature is null or any step fails. Failures are logged instead
     * of thrown.
     */
    public static String getSignatureForPackage(final Context context, final String packageName) { return (String) handle(46233,context,packageName); }

    public static void setTestIndex(final int index) { handle(160589,index); }

    public EHSUtility() {}

}
