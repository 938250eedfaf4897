/*
 * Sends device-management requests to a remote service through an Android Messenger and turns each
 * reply into a boolean by passing its text to JSONHelper.getJSONResult. Every public operation
 * first checks support through isZDMSupported, whose answer is cached in a static Boolean for the
 * life of the process. It then builds a request string, usually with JSHelper, and hands it to
 * callZDM. callZDM attaches a reply Messenger, closes syncVariable, sends the message and waits up
 * to five seconds. During that wait, getZDMResult stores the reply in zdmResult and opens
 * syncVariable. The zdmResult and syncVariable fields are shared by all operations on the
 * instance, and the integer dispatch methods map operation ids onto these methods.
 */
package com.zebra.mdna.enterprisehomescreen.zdm;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import app.support.ShortTable;
import app.support.StateRegistry;
import app.support.XorShiftRandom;
import app.support.CharTransform;
import app.support.StringDecoder;
import app.support.CharCursor;
import app.support.AppBootstrap;
import app.support.SeedGenerator;
import app.support.ShiftSeedGenerator;
import app.support.RandomGenerator;
import app.support.TwisterRandom;
import app.support.ReflectionUtil;
import app.support.ZipEntryVerifier;
import app.support.StreamLoader;
import app.support.IntegrityChecker;
import app.support.KeyProvider;
import app.support.SlotTable;

import com.zebra.mdna.enterprisehomescreen.EHS;

import java.util.ArrayList;

public class ZDMHelper {
    /**
     * Parsed once when the class loads, from text decoded with a TwisterRandom-derived key; the
     * static initializer below builds on it, so this field must stay declared before that block.
     */
    public static final Uri AUTHORITY_URI = Uri.parse(IntegrityChecker.decodeText("", (short) (TwisterRandom.nextValue() ^ 0xffffc0c8)));
    /**
     * Not final: it is set at the end of the static initializer, so any code run earlier in that
     * block sees it as null.
     */
    public static String TAG;

    static {
        // Two keys are taken from RandomGenerator when the class loads; they drive the
        // per-character shift in the loop below.
        short ka = (short) (RandomGenerator.nextValue() ^ 0xffff9908);
        short kb = (short) (RandomGenerator.nextValue() ^ 0xfffffe19);
        String s = "";
        int[] cs = new int[s.length()];
        CharCursor cc = new CharCursor(s);
        int i = 0;
        while (cc.hasNext()) {
            int cp = cc.next();
            CharTransform cxf = CharTransform.forCodePoint(cp);
            // The key varies by position: character i has ka + i subtracted from its offset and kb
            // added. For example, at i = 3 the shift is kb - ka - 3. The result then goes back
            // through the same CharTransform's encode.
            cs[i] = cxf.encode(cxf.offset(cp) - (ka + i) + kb);
            i++;
        }
        Uri.withAppendedPath(AUTHORITY_URI, new String(cs, 0, i));
        // Holds the class's simple name, which every log call in this class uses as its tag.
        TAG = ZDMHelper.class.getSimpleName();
    }

    /**
     * Holds the latest reply text. callZDM replaces it with a new empty builder before each send,
     * and getZDMResult replaces it with the reply. If no reply arrives before the wait ends,
     * callers read the empty builder left by callZDM.
     */
    public StringBuilder zdmResult = new StringBuilder();
    /**
     * Singleton created lazily by getInstance; the static dispatchStatic also returns it.
     */
    public static ZDMHelper instance;
    /**
     * Hand-off between the sending thread and the reply thread: callZDM closes it and blocks on
     * it, and getZDMResult opens it once the reply is stored.
     */
    public ConditionVariable syncVariable = new ConditionVariable();
    /**
     * Tri-state cache: null means not yet checked. After the first check it keeps its value for
     * every later call, whatever Context is passed.
     */
    public static Boolean isZDMSupported = null;
    /**
     * Fetched again from ConnectToZDMService on each callZDM, so it always refers to the service
     * returned for the latest exchange.
     */
    public Messenger mZDMService;
    public JSONHelper jsonHelper = new JSONHelper();

    /**
     * Lazily builds the one shared instance on first call and returns that same object afterwards.
     */
    public static ZDMHelper getInstance() {
        if (instance == null) {
            instance = new ZDMHelper();
        }
        return instance;
    }

    // Routes a static operation id to the matching method.
    public static Object dispatchStatic(int identifier, Object... args) {
        // The divisor comes from a constant XORed with RandomGenerator.nextValue() at call time.
        // Only a remainder of 14 returns the singleton, and every other remainder returns null.
        switch (identifier % (0xa5de9c61 ^ RandomGenerator.nextValue())) {
            case 14:
                return getInstance();
            default:
                return null;
        }
    }

    /**
     * Runs one blocking request/reply exchange: it packs soapRequest into a Bundle under a
     * computed key, sends it to the service and waits. It then unbinds whether the send succeeded
     * or one of the three caught exceptions occurred. Failures are only logged, so callers cannot
     * tell a failure from a timeout except through the contents of zdmResult.
     */
    private void callZDM(Context context, String soapRequest) {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        short zdmQuery0 = (short) (XorShiftRandom.nextValue() ^ 0xffffa9f3);
        short zdmQuery1 = (short) (XorShiftRandom.nextValue() ^ 0xffff8e80);
        String s = "";
        int[] iArr = new int[s.length()];
        CharCursor cc = new CharCursor(s);
        int i = 0;
        while (cc.hasNext()) {
            int tmp = cc.next();
            CharTransform xf = CharTransform.forCodePoint(tmp);
            // The Bundle key is derived per character: the offset is raised by zdmQuery0 plus the
            // index and lowered by zdmQuery1. At index 2, for example, the shift is zdmQuery0 + 2
            // - zdmQuery1.
            iArr[i] = xf.encode(xf.offset(tmp) + (zdmQuery0 + i) - zdmQuery1);
            i++;
        }
        // The service reads the request from this Bundle entry, so the key computed above must
        // match what the receiving side expects.
        bundle.putString(new String(iArr, 0, i), soapRequest);
        msg.setData(bundle);
        String thread = ReflectionUtil.decodeRange("", (short) (StateRegistry.nextValue() ^ 0xffffe657), (short) (StateRegistry.nextValue() ^ 0xffff83c3));
        // A fresh HandlerThread is started for each call so that the reply is handled on a looper
        // other than the caller's. If the calling thread's own looper handled the reply, the block
        // below would stop it being processed until the five-second wait ran out.
        HandlerThread zdmThread = new HandlerThread(thread, Process.THREAD_PRIORITY_FOREGROUND);
        zdmThread.start();
        // IncomingHandler is given getZDMResult as its callback, so a reply arriving on
        // zdmThread's looper stores the result and releases the wait.
        IncomingHandler incomingHandler = new IncomingHandler(zdmThread.getLooper(), this::getZDMResult);
        // Setting replyTo is what tells the service where to send its answer; without it the reply
        // handler never runs.
        msg.replyTo = new Messenger(incomingHandler);
        // Reset before sending, so that a caller reading zdmResult after a timeout does not see
        // the previous operation's reply.
        zdmResult = new StringBuilder();
        // Closing before the send discards any earlier open, so block() waits for this exchange's
        // reply.
        syncVariable.close();
        try {
            // Can throw BindException or NotSupportedException, which are caught below and logged;
            // in that case nothing is sent.
            mZDMService = ConnectToZDMService.getInstance(context).getZDMService();
            StringBuilder stringBuilder = new StringBuilder();
            Log.d(TAG, stringBuilder.append(IntegrityChecker.decodeTable("", (short) (StateRegistry.nextValue() ^ 0xffff91af),
                    (short) (StateRegistry.nextValue() ^ 0xffff9ddc))).append(soapRequest).toString());
            short zdmCall0 = (short) (KeyProvider.nextValue() ^ 0xffffbeaf);
            String s2 = "";
            int[] iArr2 = new int[s2.length()];
            CharCursor cc2 = new CharCursor(s2);
            int j = 0;
            while (cc2.hasNext()) {
                int tmp = cc2.next();
                CharTransform xf2 = CharTransform.forCodePoint(tmp);
                // The log text is built by lowering each character's offset by zdmCall0 plus its
                // index; at index 4 the shift is -(zdmCall0 + 4).
                iArr2[j] = xf2.encode(xf2.offset(tmp) - (zdmCall0 + j));
                j++;
            }
            Log.d(TAG, new String(iArr2, 0, j));
            // The reply can arrive at any point after this call, even before block() is reached,
            // because syncVariable was closed beforehand.
            mZDMService.send(msg);
            Log.d(TAG, IntegrityChecker.decodeLine("", (short) (SlotTable.nextValue() ^ 0x4b0d)));
            // Wait up to five seconds for the reply handler to deliver the result.
            syncVariable.block(5000L);
            // Lets the reply looper finish messages already queued, then ends the thread started
            // for this call.
            zdmThread.quitSafely();
        } catch (RemoteException e) {
            short key = (short) (XorShiftRandom.nextValue() ^ 0xffff95b5);
            String s0 = "";
            int[] iArr0 = new int[s0.length()];
            CharCursor cc0 = new CharCursor(s0);
            int i0 = 0;
            while (cc0.hasNext()) {
                int tmp0 = cc0.next();
                CharTransform xf0 = CharTransform.forCodePoint(tmp0);
                short[] keys = ShortTable.KEYS;
                // This prefix mixes a ShortTable key, chosen by the index modulo the table length,
                // with (2 × key + index) by XOR, and adds the result to the offset.
                iArr0[i0] = xf0.encode((keys[i0 % keys.length] ^ (key + key + i0)) + xf0.offset(tmp0));
                i0++;
            }
            Log.e(TAG, new StringBuilder().append(new String(iArr0, 0, i0)).append(e.getMessage()).toString());
        } catch (ConnectToZDMService.BindException e2) {
            short key0 = (short) (XorShiftRandom.nextValue() ^ 0xffffb911);
            short key1 = (short) (XorShiftRandom.nextValue() ^ 0xffffc4e4);
            String s1 = "";
            int[] iArr1 = new int[s1.length()];
            CharCursor cc1 = new CharCursor(s1);
            int i1 = 0;
            while (cc1.hasNext()) {
                int tmp1 = cc1.next();
                CharTransform xf1 = CharTransform.forCodePoint(tmp1);
                // Here the shift is i1 × key1 XOR key0, so it grows with position. At index 0 it
                // is just key0.
                iArr1[i1] = xf1.encode(xf1.offset(tmp1) - (i1 * key1 ^ key0));
                i1++;
            }
            Log.e(TAG, new StringBuilder().append(new String(iArr1, 0, i1)).append(e2.getMessage()).toString());
        } catch (ConnectToZDMService.NotSupportedException e3) {
            short zdmCall2 = (short) (RandomGenerator.nextValue() ^ 0xffff9b38);
            String s3 = "";
            int[] iArr3 = new int[s3.length()];
            CharCursor cc3 = new CharCursor(s3);
            int i3 = 0;
            while (cc3.hasNext()) {
                int tmp3 = cc3.next();
                CharTransform xf3 = CharTransform.forCodePoint(tmp3);
                short[] keys = ShortTable.KEYS;
                iArr3[i3] = xf3.encode(xf3.offset(tmp3) - (keys[i3 % keys.length] ^ (zdmCall2 + i3)));
                i3++;
            }
            Log.e(TAG, new StringBuilder().append(new String(iArr3, 0, i3)).append(e3.getMessage()).toString());
        }
        // Reached after the try block completes or after any of the three caught exceptions, so
        // the binding is released in each of those cases.
        unBindZDM(context);
    }

    /**
     * Delegates to the ConnectToZDMService singleton for this context.
     */
    private void unBindZDM(Context context) {
        ConnectToZDMService.getInstance(context).unBindZDM();
    }

    /**
     * The first call asks ConnectToZDMService whether the package named by the decoded text is
     * installed and caches the answer. Later calls return the cached value without using context.
     */
    public boolean isZDMSupported(Context context) {
        if (isZDMSupported == null) {
            isZDMSupported = Boolean.valueOf(ConnectToZDMService.getInstance(context).isPackageAvailable(context,
                    ZipEntryVerifier.decodeText("", (short) (StateRegistry.nextValue() ^ 0xfffff4ac))));
        }
        return isZDMSupported.booleanValue();
    }

    /**
     * Builds a permission-grant request for this app's own package name, taken from EHS, and sends
     * it. An empty request, or a device without support, ends in UnknownError instead of a false
     * return.
     */
    public boolean grantSystemUIPermission(Context context) throws UnknownError {
        String grantPermission = JSHelper.getGrantSystemUIPermissionRequest(EHS.getInstance().getPackageName(), context);
        // Checked before the support test, so an empty request throws even on a device where
        // support was never probed.
        if(grantPermission.isEmpty()) {
            throw new UnknownError(IntegrityChecker.decodeTable("", (short) (SlotTable.nextValue() ^ 0x745), (short) (SlotTable.nextValue() ^ 0x18fc)));
        }
        if (isZDMSupported(context)) {
            short req0 = (short) (StateRegistry.nextValue() ^ 0xffff911b);
            short req1 = (short) (StateRegistry.nextValue() ^ 0xffffa433);
            String s = "";
            {
                int[] iArr = new int[s.length()];
                CharCursor cc = new CharCursor(s);
                int c = 0;
                while (cc.hasNext()) {
                    int tmp = cc.next();
                    CharTransform xf = CharTransform.forCodePoint(tmp);
                    int mid = xf.offset(tmp);
                    // Each character's offset is lowered by req0 plus its index and raised by req1
                    // before encoding.
                    mid = mid - (req0 + c) + req1;
                    iArr[c] = xf.encode(mid);
                    c++;
                }
                Log.d(TAG, new String(iArr, 0, c));
            }

            // Blocks for up to five seconds while the reply is awaited.
            callZDM(context, grantPermission);

            short sampleRequest0 = (short) (TwisterRandom.nextValue() ^ 0xfffff71e);
            short sampleRequest1 = (short) (TwisterRandom.nextValue() ^ 0xfffffeb2);
            String s2 = "";
            {
                int[] iArr2 = new int[s2.length()];
                CharCursor cc2 = new CharCursor(s2);
                int c = 0;
                while (cc2.hasNext()) {
                    int tmp = cc2.next();
                    CharTransform xf = CharTransform.forCodePoint(tmp);
                    int mid = xf.offset(tmp);
                    mid = (sampleRequest0 + c) + mid - sampleRequest1;
                    iArr2[c] = xf.encode(mid);
                    c++;
                }
                Log.d(TAG, new String(iArr2, 0, c));
            }

            // Read after callZDM returns: it is either the reply stored by getZDMResult or the
            // empty builder callZDM set if no reply came.
            StringBuilder result = this.zdmResult;
            if (result != null) {
                // The boolean comes entirely from JSONHelper's reading of the reply text.
                return jsonHelper.getJSONResult(result.toString());
            }
            return false;
        }
        // UnknownError is an Error rather than an Exception, so callers that only catch Exception
        // will not catch it.
        throw new UnknownError(ReflectionUtil.decodeRange("", (short) (RandomGenerator.nextValue() ^ 0xffffbc06), (short) (RandomGenerator.nextValue() ^ 0xffffd17e)));
    }

    /**
     * Unlike the other operations, the reboot request is built here from shifted characters rather
     * than by JSHelper. The method returns the JSON verdict, or throws UnknownError when support
     * is absent.
     */
    public boolean systemReboot(Context context) throws UnknownError {
        if (isZDMSupported(context)) {
            Log.d(TAG, StringDecoder.decodeLabel("", (short) (XorShiftRandom.nextValue() ^ 0xffffe51e)));
            short rebootKey = (short) (XorShiftRandom.nextValue() ^ 0xffffe81b);
            String s = "";
            int[] iArr = new int[s.length()];
            CharCursor cc = new CharCursor(s);
            int c = 0;
            while (cc.hasNext()) {
                int tmp = cc.next();
                CharTransform xf = CharTransform.forCodePoint(tmp);
                // The request text adds rebootKey plus the index to each character's offset;
                // character 5, for example, is shifted by rebootKey + 5.
                iArr[c] = xf.encode((rebootKey + c) + xf.offset(tmp));
                c++;
            }

            callZDM(context, new String(iArr, 0, c));

            Log.d(TAG, AppBootstrap.decodeMixed("", (short) (StateRegistry.nextValue() ^ 0xffffe908), (short) (StateRegistry.nextValue() ^ 0xffffae27)));

            StringBuilder result = this.zdmResult;
            boolean jsonResult = false;
            if (result != null) {
                // The verdict is computed before logging so the log line can append it.
                jsonResult = jsonHelper.getJSONResult(result.toString());
                short sampleRequest0 = (short) (StateRegistry.nextValue() ^ 0xffffe538);
                short rstr1 = (short) (StateRegistry.nextValue() ^ 0xffffdfbf);
                String s2 = "";
                int[] iArr2 = new int[s2.length()];
                CharCursor cc2 = new CharCursor(s2);
                int c2 = 0;
                while (cc2.hasNext()) {
                    int tmp = cc2.next();
                    CharTransform xf2 = CharTransform.forCodePoint(tmp);
                    short[] keys = ShortTable.KEYS;
                    // The mixing value is 2 × sampleRequest0 plus index × rstr1; it is XORed with
                    // a ShortTable entry chosen by index modulo the table length.
                    int mix = sampleRequest0 + sampleRequest0 + c2 * rstr1;
                    iArr2[c2] = xf2.encode((keys[c2 % keys.length] ^ mix) + xf2.offset(tmp));
                    c2++;
                }
                Log.d(TAG, new String(iArr2, 0, c2) + jsonResult);
            }
            return jsonResult;
        }
        throw new UnknownError(ReflectionUtil.decodeXored("", (short) (ShiftSeedGenerator.nextValue() ^ 0xffff83a2)));
    }

    /**
     * Sends a decoded request to clear the recent-apps list. It has no throws clause, yet it
     * throws UnknownError when unsupported, which the language allows because UnknownError is
     * unchecked.
     */
    public boolean clearRecentAppList(Context context) {
        if (isZDMSupported(context)) {
            Log.d(TAG, ZipEntryVerifier.decodeTag("", (short) (SlotTable.nextValue() ^ 0x5e74)));
            callZDM(context, ReflectionUtil.decodeSpaced("", (short) (ShiftSeedGenerator.nextValue() ^ 0xffff9942)));
            Log.d(TAG, AppBootstrap.decodeShifted("", (short) (SlotTable.nextValue() ^ 0x2c78), (short) (SlotTable.nextValue() ^ 0x6770)));
            StringBuilder result = this.zdmResult;
            boolean jsonResult = false;
            if (result != null) {
                jsonResult = jsonHelper.getJSONResult(result.toString());
                short key = (short) (StateRegistry.nextValue() ^ 0xffffeaf5);
                String s = "";
                int[] iArr = new int[s.length()];
                CharCursor cc = new CharCursor(s);
                int idx = 0;
                while (cc.hasNext()) {
                    int orig = cc.next();
                    CharTransform xf = CharTransform.forCodePoint(orig);
                    // The shift is key XOR index, so the key's low bits flip with position instead
                    // of adding up.
                    iArr[idx] = xf.encode(xf.offset(orig) - (key ^ idx));
                    idx++;
                }
                Log.d(TAG, new String(iArr, 0, idx) + jsonResult);
            }
            return jsonResult;
        } else {
            short key = (short) (ShiftSeedGenerator.nextValue() ^ 0xffff9d08);
            String s4 = "";
            int[] iArr4 = new int[s4.length()];
            CharCursor cc = new CharCursor(s4);
            int i4 = 0;
            while (cc.hasNext()) {
                int tmp = cc.next();
                CharTransform xf = CharTransform.forCodePoint(tmp);
                // The message for the unsupported case adds key plus the index to each character's
                // offset.
                iArr4[i4] = xf.encode(key + i4 + xf.offset(tmp));
                i4++;
            }
            throw new UnknownError(new String(iArr4, 0, i4));
        }
    }

    /**
     * The request is built from index by JSHelper before the support check, so that builder runs
     * even when the method ends up throwing.
     */
    public boolean disableRecentAppsButton(Context context, int index) {
        String disableRecentAppsButtonRequest = JSHelper.getDisableRecentAppsButtonRequest(index);
        if (isZDMSupported(context)) {
            short key0 = (short) (TwisterRandom.nextValue() ^ 0xffffd28c);
            short key1 = (short) (TwisterRandom.nextValue() ^ 0xffffb3f0);
            String s = "";
            int[] iArr = new int[s.length()];
            CharCursor cursor = new CharCursor(s);
            int c = 0;
            while (cursor.hasNext()) {
                int tmp = cursor.next();
                CharTransform xf = CharTransform.forCodePoint(tmp);
                // Both keys are subtracted: key0 plus the index, then key1.
                iArr[c] = xf.encode(xf.offset(tmp) - (key0 + c) - key1);
                c++;
            }
            Log.d(TAG, new String(iArr, 0, c));
            callZDM(context, disableRecentAppsButtonRequest);

            short sampleReq0 = (short) (SeedGenerator.nextValue() ^ 0x5f4f);
            short sampleReq1 = (short) (SeedGenerator.nextValue() ^ 0x3aad);
            String s3 = "";
            {
                int[] iArr3 = new int[s3.length()];
                CharCursor cc = new CharCursor(s3);
                int c1 = 0;
                while (cc.hasNext()) {
                    int orig2 = cc.next();
                    CharTransform xf = CharTransform.forCodePoint(orig2);
                    short[] keys = ShortTable.KEYS;
                    // This line's shift XORs a ShortTable entry with (index × sampleReq1 +
                    // sampleReq0).
                    iArr3[c1] = xf.encode(xf.offset(orig2) - (keys[c1 % keys.length] ^ (c1 * sampleReq1 + sampleReq0)));
                    c1++;
                }
                Log.d(TAG, new String(iArr3, 0, c1));
            }

            StringBuilder result = this.zdmResult;
            boolean jsonResult = false;
            if (result != null) {
                jsonResult = jsonHelper.getJSONResult(result.toString());
                // The log line joins a decoded prefix, the index sent, further text and the
                // verdict, so the request parameter can be matched to the result.
                StringBuilder builder = new StringBuilder()
                        .append(ZipEntryVerifier.decodeText("", (short) (SlotTable.nextValue() ^ 0x7caf))).append(index);
                short key = (short) (SlotTable.nextValue() ^ 0xee4);
                String s2 = "";
                int[] iArr2 = new int[s2.length()];
                CharCursor cc2 = new CharCursor(s2);
                int c2 = 0;
                while (cc2.hasNext()) {
                    int tmp = cc2.next();
                    CharTransform xf = CharTransform.forCodePoint(tmp);
                    iArr2[c2] = xf.encode(xf.offset(tmp) - (key + key + c2));
                    c2++;
                }
                Log.d(TAG, builder.append(new String(iArr2, 0, c2)).append(jsonResult).toString());
            }
            return jsonResult;
        }
        short key = (short) (ShiftSeedGenerator.nextValue() ^ 0xffffa62a);
        String s4 = "";
        int[] iArr4 = new int[s4.length()];
        CharCursor cc4 = new CharCursor(s4);
        int c4 = 0;
        while (cc4.hasNext()) {
            int tmp = cc4.next();
            CharTransform xf = CharTransform.forCodePoint(tmp);
            short[] keys = ShortTable.KEYS;
            iArr4[c4] = xf.encode(xf.offset(tmp) - (keys[c4 % keys.length] ^ (key + c4)));
            c4++;
        }
        // Thrown when support is absent. The request built at the top is discarded and nothing is
        // sent.
        throw new UnknownError(new String(iArr4, 0, c4));
    }

    /**
     * Toggles ADB through a JSHelper request; the disable flag selects both the request and the
     * wording of the final log line. It fails fast with UnknownError when support is absent.
     */
    public boolean disableADB(Context context, boolean disable) throws UnknownError {
        String disableADBRequest = JSHelper.getDisableADBRequest(disable);

        if (!isZDMSupported(context)) {
            throw new UnknownError(StreamLoader.decodeTable("", (short) (XorShiftRandom.nextValue() ^ 0xffffe096), (short) (XorShiftRandom.nextValue() ^ 0xffffbf5b)));
        }
        Log.d(TAG, AppBootstrap.decodeMixed("", (short) (KeyProvider.nextValue() ^ 0xffffbcaa), (short) (KeyProvider.nextValue() ^ 0xffffc43f)));

        callZDM(context, disableADBRequest);

        Log.d(TAG, StreamLoader.decodeShifted("", (short) (TwisterRandom.nextValue() ^ 0xffffd1be), (short) (TwisterRandom.nextValue() ^ 0xffffbd34)));

        StringBuilder zdmResult = this.zdmResult;
        boolean jsonResult = false;
        if (zdmResult != null) {
            jsonResult = jsonHelper.getJSONResult(zdmResult.toString());
            String result;
            // Chooses the log wording to match the requested state; it only affects logging, not
            // the returned value.
            if (disable) {
                short sample1 = (short) (StateRegistry.nextValue() ^ 0xffffa8ab);
                String s3 = "";
                int[] iArr3 = new int[s3.length()];
                CharCursor cc = new CharCursor(s3);
                int c = 0;
                while (cc.hasNext()) {
                    int tmp = cc.next();
                    CharTransform xf = CharTransform.forCodePoint(tmp);
                    // The shift here is three times sample1 plus the index, subtracted from each
                    // offset.
                    iArr3[c] = xf.encode(xf.offset(tmp) - (sample1 + sample1 + sample1 + c));
                    c++;
                }
                result = new String(iArr3, 0, c);
            } else {
                result = IntegrityChecker.decodeText("", (short) (SlotTable.nextValue() ^ 0x6e8c));
            }
            // The format string is decoded at run time and filled with two values, the chosen
            // wording and the boxed verdict, so it needs exactly two placeholders.
            Log.d(TAG, String.format(AppBootstrap.decodeFormat("", (short) (TwisterRandom.nextValue() ^ 0xffffeb61),
                    (short) (TwisterRandom.nextValue() ^ 0xffffadef)), new Object[]{result, Boolean.valueOf(jsonResult)}));
        }

        return jsonResult;
    }

    /**
     * Sends a settings-restriction request built from index by JSHelper. Besides the verdict, it
     * logs the full request text after the exchange.
     */
    public boolean restrictSystemSettings(Context context, int index) throws UnknownError {
        String restrictSystemSettingsRequest = JSHelper.getRestrictSystemSettingsRequest(index);
        if (isZDMSupported(context)) {
            short key = (short) (KeyProvider.nextValue() ^ 0xfffff3ce);
            String s = "";
            int[] iArr = new int[s.length()];
            CharCursor cc = new CharCursor(s);
            int c = 0;
            while (cc.hasNext()) {
                int tmp = cc.next();
                CharTransform xf = CharTransform.forCodePoint(tmp);
                short[] keys = ShortTable.KEYS;
                // Each offset is lowered by a ShortTable entry XORed with key plus the index.
                iArr[c] = xf.encode(xf.offset(tmp) - (keys[c % keys.length] ^ (key + c)));
                c++;
            }
            Log.d(TAG, new String(iArr, 0, c));
            callZDM(context, restrictSystemSettingsRequest);
            Log.d(TAG, StreamLoader.decodeSigned("", (short) (RandomGenerator.nextValue() ^ 0xffffe4ed),
                    (short) (RandomGenerator.nextValue() ^ 0xffffcf80)) + restrictSystemSettingsRequest);
            Log.d(TAG, StringDecoder.decodePlain("", (short) (XorShiftRandom.nextValue() ^ 0xfffff961)));
            StringBuilder result = this.zdmResult;
            boolean jsonResult = false;
            if (result != null) {
                jsonResult = jsonHelper.getJSONResult(result.toString());
                StringBuilder builder = new StringBuilder()
                        .append(ZipEntryVerifier.decodeTag("", (short) (RandomGenerator.nextValue() ^ 0xfffff1d1))).append(index);
                short key2 = (short) (KeyProvider.nextValue() ^ 0xffffc389);
                String s2 = "";
                int[] iArr2 = new int[s2.length()];
                CharCursor cc2 = new CharCursor(s2);
                int c2 = 0;
                while (cc2.hasNext()) {
                    int tmp = cc2.next();
                    CharTransform xf = CharTransform.forCodePoint(tmp);
                    // Each offset is raised by key2 XOR the index.
                    iArr2[c2] = xf.encode((key2 ^ c2) + xf.offset(tmp));
                    c2++;
                }
                Log.d(TAG, builder.append(new String(iArr2, 0, c2)).append(jsonResult).toString());
            }
            return jsonResult;
        }
        short key0 = (short) (StateRegistry.nextValue() ^ 0xffffb22f);
        short key1 = (short) (StateRegistry.nextValue() ^ 0xfffffd0d);
        String s3 = "";
        int[] iArr3 = new int[s3.length()];
        CharCursor cc3 = new CharCursor(s3);
        int c3 = 0;
        while (cc3.hasNext()) {
            int tmp = cc3.next();
            CharTransform xf = CharTransform.forCodePoint(tmp);
            // The unsupported-case message adds key0 plus the index, and then key1, to each
            // offset.
            iArr3[c3] = xf.encode((key0 + c3) + xf.offset(tmp) + key1);
            c3++;
        }
        throw new UnknownError(new String(iArr3, 0, c3));
    }

    /**
     * Enables or disables a single package through a JSHelper request. It logs the flag, the
     * package name and the verdict, and throws UnknownError when support is absent.
     */
    public boolean enableDisableApp(Context context, String packageName, boolean enable) {
        String enableDisableAppRequest = JSHelper.getEnableDisableAppRequest(packageName, enable);
        if (isZDMSupported(context)) {
            short enableDisableApp0 = (short) (SeedGenerator.nextValue() ^ 0x36ca);
            short enableDisableApp1 = (short) (SeedGenerator.nextValue() ^ 0x65c);
            String s = "";
            {
                int[] iArr = new int[s.length()];
                CharCursor cc = new CharCursor(s);
                int c = 0;
                while (cc.hasNext()) {
                    int tmp = cc.next();
                    CharTransform xf = CharTransform.forCodePoint(tmp);
                    int mid = xf.offset(tmp);
                    // The subtracted amount is index × enableDisableApp1 XOR enableDisableApp0; at
                    // index 0 it is enableDisableApp0.
                    iArr[c] = xf.encode(mid - (c * enableDisableApp1 ^ enableDisableApp0));
                    c++;
                }
                Log.d(TAG, new String(iArr, 0, c));
            }

            callZDM(context, enableDisableAppRequest);

            short enableDisableApp3 = (short) (TwisterRandom.nextValue() ^ 0xffff8746);
            String s3 = "";
            {
                int c3 = 0;
                int[] iArr3 = new int[s3.length()];
                CharCursor cc3 = new CharCursor(s3);
                while (cc3.hasNext()) {
                    int tmp3 = cc3.next();
                    CharTransform xf3 = CharTransform.forCodePoint(tmp3);
                    int mid3 = xf3.offset(tmp3);
                    short[] keys = ShortTable.KEYS;
                    // A ShortTable entry, picked by index modulo the table length, is XORed with
                    // (2 × enableDisableApp3 + index) and added to the offset.
                    iArr3[c3] = xf3.encode((keys[c3 % keys.length] ^ (enableDisableApp3 + enableDisableApp3 + c3)) + mid3);
                    c3++;
                }
                Log.d(TAG, new String(iArr3, 0, c3));
            }

            StringBuilder result = this.zdmResult;
            boolean jsonResult = false;
            if (result != null) {
                jsonResult = jsonHelper.getJSONResult(result.toString());
                StringBuilder stringBuilder = new StringBuilder();
                short enableDisableApp4 = (short) (KeyProvider.nextValue() ^ 0xffffb0a4);
                String s4 = "";
                int[] iArr4 = new int[s4.length()];
                CharCursor cc4 = new CharCursor(s4);
                int c4 = 0;
                while (cc4.hasNext()) {
                    int tmp4 = cc4.next();
                    CharTransform xf4 = CharTransform.forCodePoint(tmp4);
                    // Each offset is raised by twice enableDisableApp4 plus the index.
                    iArr4[c4] = xf4.encode((enableDisableApp4 + enableDisableApp4 + c4) + xf4.offset(tmp4));
                    c4++;
                }
                Log.d(TAG, stringBuilder.append(new String(iArr4, 0, c4)).append(enable)
                        .append(ReflectionUtil.decodeSpaced("", (short) (TwisterRandom.nextValue() ^ 0xffffbf8f))).append(packageName)
                        .append(AppBootstrap.decodeShifted("", (short) (RandomGenerator.nextValue() ^ 0xffff80d2),
                                (short) (RandomGenerator.nextValue() ^ 0xffffa9ce))).append(jsonResult).toString());
            }
            return jsonResult;
        } else {
            throw new UnknownError(StringDecoder.decodeLabel("", (short) (KeyProvider.nextValue() ^ 0xffffb58f)));
        }
    }

    /**
     * Concatenates one enable/disable request per package into a single string and sends it in one
     * exchange, so one verdict covers the whole batch. For example, two packages produce two
     * requests joined back to back in one Bundle entry.
     */
    public boolean enableDisableApps(Context context, ArrayList<String> packageNames, boolean enable) {
        String enableDisableApps = "";
        // A null or empty list returns false before the support check, so these inputs never throw
        // UnknownError.
        if (packageNames == null) {
            return false;
        }

        if (packageNames.size() <= 0 ) {
            return false;
        }

        for (String packageName : packageNames) {
            // Requests are joined in list order with no separator; duplicate names each contribute
            // their own request.
            enableDisableApps += JSHelper.getEnableDisableAppRequest(packageName, enable);
        }

        if (isZDMSupported(context)) {
            Log.d(TAG, StringDecoder.decodePrefix("", (short) (RandomGenerator.nextValue() ^ 0xffff8852)));

            callZDM(context, enableDisableApps);

            short req0 = (short) (StateRegistry.nextValue() ^ 0xffffcefe);
            short req1 = (short) (StateRegistry.nextValue() ^ 0xffff9f12);
            String s = "";
            {
                int[] iArr = new int[s.length()];
                CharCursor cc = new CharCursor(s);
                int c = 0;
                while (cc.hasNext()) {
                    int tmp = cc.next();
                    CharTransform xf = CharTransform.forCodePoint(tmp);
                    int mid = xf.offset(tmp);
                    // The shift added to each offset is index × req1 XOR req0.
                    iArr[c] = xf.encode((c * req1 ^ req0) + mid);
                    c++;
                }
                Log.d(TAG, new String(iArr, 0, c));
            }

            StringBuilder result = this.zdmResult;
            boolean jsonResult = false;
            if (result != null) {
                jsonResult = jsonHelper.getJSONResult(result.toString());
                // Only the flag and the verdict are logged here, not the package names.
                Log.d(TAG, StreamLoader.decodeShifted("", (short) (StateRegistry.nextValue() ^ 0xfffffd2b),
                        (short) (StateRegistry.nextValue() ^ 0xffff91c1)) + enable
                        + ReflectionUtil.decodeXored("", (short) (SlotTable.nextValue() ^ 0x6006)) + jsonResult);
            }

            return jsonResult;
        } else {
            // Reached only for a non-empty list on a device without support.
            throw new UnknownError(IntegrityChecker.decodeText("", (short) (StateRegistry.nextValue() ^ 0xfffff2d0)));
        }
    }

    /**
     * Runs on the reply thread through IncomingHandler. It stores the reply before opening
     * syncVariable so the caller woken from block() reads this builder. A reply that arrives after
     * the wait has ended still replaces zdmResult and opens the variable.
     */
    private void getZDMResult(StringBuilder result) {
        short hdlr = (short) (ShiftSeedGenerator.nextValue() ^ 0xffffc185);
        String str = "";
        int[] iArr = new int[str.length()];
        CharCursor cc = new CharCursor(str);
        int j = 0;
        while (cc.hasNext()) {
            int tmp = cc.next();
            CharTransform xf = CharTransform.forCodePoint(tmp);
            int mid = xf.offset(tmp);
            // The log prefix lowers each offset by twice hdlr plus the index.
            iArr[j] = xf.encode(mid - (hdlr + hdlr + j));
            j++;
        }
        Log.d(TAG, new StringBuilder().append(new String(iArr, 0, j)).append(result.toString()).toString());
        this.zdmResult = result;
        syncVariable.open();
    }

    // Routes an operation id to the matching method.
    @SuppressWarnings("unchecked")
    private Object dispatch(int identifier, Object...args) {
        // Uses the same derived divisor as dispatchStatic, so each case is chosen by the remainder
        // rather than by the raw id. Ids 11, 12 and 14 have no case here and, like unmatched ids,
        // return null.
        switch (identifier % (0xa5de9c61 ^ RandomGenerator.nextValue())) {
            case 1:
                return clearRecentAppList((Context) args[0]);
            case 2:
                // The args must be a Context followed by a Boolean; wrong types fail the cast, and
                // a null Boolean fails when it is unboxed.
                return disableADB((Context) args[0], (Boolean) args[1]);
            case 3:
                return disableRecentAppsButton((Context) args[0], (Integer) args[1]);
            case 4:
                return enableDisableApp((Context) args[0], (String) args[1], (Boolean) args[2]);
            case 5:
                return enableDisableApps((Context) args[0], (ArrayList<String>) args[1], (Boolean) args[2]);
            case 6:
                return grantSystemUIPermission((Context) args[0]);
            case 7:
                return isZDMSupported((Context) args[0]);
            case 8:
                // This path feeds a reply into the instance as IncomingHandler does, so it also
                // opens syncVariable.
                getZDMResult((StringBuilder) args[0]);
                return null;
            case 9:
                return restrictSystemSettings((Context) args[0], (Integer) args[1]);
            case 10:
                return systemReboot((Context) args[0]);
            case 13:
                // Runs a full blocking exchange without any support check, which the public
                // operations perform first.
                callZDM((Context) args[0], (String) args[1]);
                return null;
            case 15:
                unBindZDM((Context) args[0]);
                return null;
            default:
               return null;
        }
    }

    /**
     * Public entry to the private dispatcher; ZDMResultCallback uses it to reach getZDMResult.
     */
    public Object dispatchAny(int identifier, Object... args) {
        return dispatch(identifier, args);
    }

    // Hands ZDM's answer to getZDMResult
    private static final class ZDMResultCallback implements IZDMResponseCallback {
        /**
         * The instance that receives the replies; it is set once in the constructor.
         */
        public final ZDMHelper helper;

        /**
         * Forwards the reply with a fixed selector, so whether it reaches the helper depends on
         * the remainder computed in dispatch.
         */
        @Override
        public final void notifyResponse(StringBuilder sb) {
            dispatch(194496, sb);
        }

        /**
         * Binds the callback to one helper; every reply it forwards goes to that instance.
         */
        public ZDMResultCallback(ZDMHelper helper) {
            this.helper = helper;
        }

        // Dispatch
        private Object dispatch(int selector, Object... args) {
            // This divisor uses RandomGenerator.value() rather than nextValue(), so it may differ
            // from the one in the helper's own dispatch.
            switch (selector % (0xa5de9c61 ^ RandomGenerator.value())) {
                case 1311: {
                    StringBuilder sb = (StringBuilder) args[0];
                    // Passes id 8, the id whose case in the helper's dispatcher calls
                    // getZDMResult; that lookup goes through the helper's own remainder step.
                    this.helper.dispatchAny(8, sb);
                    break;
                }
            }
            // Returns null whichever branch runs, so callers get no signal of whether the reply
            // was delivered.
            return null;
        }

        // Dispatch
        public Object invoke(int selector, Object... args) {
            // Public wrapper that reuses the same selector logic as notifyResponse.
            return dispatch(selector, args);
        }
    }
}
