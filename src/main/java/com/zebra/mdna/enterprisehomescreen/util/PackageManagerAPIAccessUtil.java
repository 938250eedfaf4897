/*
 * Lets the home screen ask a remote ISystemQueryService for package-manager answers: application
 * info, installed applications, enabled state, launch intents, resolve results and icons. One
 * shared instance comes from getInstance. Its constructor starts a background thread that tries to
 * obtain the service and, on success, calls onConnected on a further thread. Until that happens
 * the iSystemQueryService field is null, and each query method that checks it logs an error and
 * returns null or -1. When connected, a public method hands the service to a private helper. The
 * helper wraps a method name and a list of ParamsItem key/value pairs in QueryPkgMgrMain,
 * serializes it with Gson and sends it through queryPackageManager or
 * queryPackageManagerListMethods, then turns the reply into an Android type, decoding Base64 text
 * into Bitmaps. Log tags, log texts, parameter keys and method names are built at run time, either
 * by the decoder helpers or by loops that shift each character.
 */
package com.zebra.mdna.enterprisehomescreen.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.util.Base64;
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
import app.support.RandomSource;
import app.support.SlotTable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.symbol.mxmf.common.ConnectToMXProxyService;
import com.symbol.mxmf.proxyframework.ISystemQueryService;
import com.zebra.mdna.enterprisehomescreen.model.ComponentModel;
import com.zebra.mdna.enterprisehomescreen.model.CustomIntent;
import com.zebra.mdna.enterprisehomescreen.model.ParamsItem;
import com.zebra.mdna.enterprisehomescreen.model.QueryModel;
import com.zebra.mdna.enterprisehomescreen.model.QueryPkgMgr;
import com.zebra.mdna.enterprisehomescreen.model.QueryPkgMgrMain;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The service field is written on the connection thread and read by the query methods on whatever
 * thread calls them, so a query made before onConnected arrives sees null and takes its error
 * branch.
 */
public class PackageManagerAPIAccessUtil{

    /**
     * Written by retryToConnectISystemQueryService on each attempt with whatever the proxy
     * returns, so it becomes non-null only when an attempt succeeds. While it is null, each public
     * query that checks it logs and returns its default. closeConnection does not reset it.
     */
    public ISystemQueryService iSystemQueryService = null;
    /**
     * Receives onConnected after the service is obtained. It comes from the constructor of
     * whichever instance getInstance created first, since later getInstance calls reuse that
     * instance. When it is null, the retry loop skips starting the notification thread.
     */
    public IPrivillageCallback iPrivillageCallback = null;



    /**
     * The one shared instance. It is public and non-final, so code outside can replace or clear
     * it, and getInstance builds a new one only when it finds null here.
     */
    public static PackageManagerAPIAccessUtil packageManagerAPIAccessUtilInstance;
    /**
     * Creates the instance on the first call and returns the same object afterwards. The context
     * and callback passed on later calls are ignored, so a second caller's callback is never
     * registered. Each instance that gets built starts its own connection thread in the
     * constructor.
     */
    public static PackageManagerAPIAccessUtil getInstance(Context context,IPrivillageCallback iPrivillageCallback){

        if(packageManagerAPIAccessUtilInstance == null){
            packageManagerAPIAccessUtilInstance = new PackageManagerAPIAccessUtil(context,iPrivillageCallback);
        }

        return packageManagerAPIAccessUtilInstance;

    }



    /**
     * Creates a new instance of PackageManagerAPIAccessUtil and starts connecting
     * to the system query service on a background thread.
     */
    public PackageManagerAPIAccessUtil(final Context context,IPrivillageCallback iPrivillageCallback) {

        // Assigned before Thread.start, which guarantees the new thread sees the callback when the
        // retry loop decides whether to start the notification thread.
        this.iPrivillageCallback = iPrivillageCallback;

        // The connection work runs off the calling thread because the retry loop can sleep for 100
        // ms up to five times. The constructor therefore returns at once, and callers have to wait
        // for onConnected before querying. The thread name comes from StreamLoader.decode.
        new Thread(() -> connectAndCheckRetryLimit(context),
                StreamLoader.decode("", (short) (StateRegistry.next() ^ 0xffffef63),
                        (short) (StateRegistry.next() ^ 0xfffffc1a))).start();
    }

    /**
     * Time budget in milliseconds, checked only after the retry loop has ended. It never shortens
     * the loop, which is bounded by its own five-attempt count. It only decides whether a failed
     * connection is logged as an error. It is public and non-final, so it can be changed before a
     * connection attempt.
     */
    public static int MAX_RETRY_LIMIT = 2000;


    /**
     * Times the whole retry loop on the wall clock and logs an error only when the service is
     * still null and more than MAX_RETRY_LIMIT ms have passed. Example: five failed attempts with
     * 100 ms sleeps that finish after 600 ms log nothing here. If the proxy calls block so that
     * the total reaches 2500 ms, the error is written.
     */
    private void connectAndCheckRetryLimit(Context context){

        long startTime = System.currentTimeMillis();
        retryToConnectISystemQueryService(context);

        if(iSystemQueryService==null && ((System.currentTimeMillis() - startTime) > MAX_RETRY_LIMIT)){
            String TAG = StreamLoader.decode("", (short) (RandomSource.next() ^ 0xffffd68a),
                    (short) (RandomSource.next() ^ 0xffffc75c));
            // Builds the log message one code point at a time. CharTransform.of picks a mapping
            // for the code point and toValue turns it into a number. The amount key plus index
            // plus mask is subtracted, and fromValue maps the number back. At index 3, for
            // instance, the amount taken off is messageKey + 3 + messageMask.
            short messageKey = (short) (XorShiftRandom.next() ^ 0xffff90a8);
            short messageMask = (short) (XorShiftRandom.next() ^ 0xffffc06d);
            // The array is sized by the source length, and only the first messageLength entries
            // written by the loop become the string.
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                messageCodes[messageLength] = transform.fromValue(
                        transform.toValue(codePoint) - (messageKey + messageLength) - messageMask);
                messageLength++;
            }
            Log.e(TAG, new String(messageCodes, 0, messageLength));
        }
    }

    private void notifyConnected(){
        // The (short) cast keeps only the low 16 bits of the XOR, so each key and mask lies in
        // -32768..32767 whatever next() returns. The arithmetic that uses them below is done in
        // int.
        short tagKey = (short) (ShiftSeedGenerator.next() ^ 0xffffc2e1);
        short tagMask = (short) (ShiftSeedGenerator.next() ^ 0xfffffcbd);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Here the shift also mixes in a table entry. Index i subtracts ShortTable.values[i %
            // length] XOR (i * tagMask + tagKey), so the table wraps: at index length + 1 entry 1
            // is used again.
            tagCodes[tagLength] = transform.fromValue(transform.toValue(codePoint)
                    - (ShortTable.values[tagLength % ShortTable.values.length] ^ (tagLength * tagMask + tagKey)));
            tagLength++;
        }
        // The loop result serves as the log tag and the message comes from
        // ZipEntryVerifier.decodeString, matching Log.d's tag-first order.
        Log.d(new String(tagCodes, 0, tagLength),
                ZipEntryVerifier.decodeString("", (short) (XorShiftRandom.next() ^ 0xffffcfae)));
        // Called without a null check. The retry loop starts this thread only when the callback is
        // non-null, but a direct call through invoke with no callback would throw
        // NullPointerException. onConnected runs on this short-lived background thread, so a
        // callback that touches views must post to the main thread itself.
        iPrivillageCallback.onConnected();
    }

    /**
     * Tries up to five times to get the service from ConnectToMXProxyService and stops at the
     * first non-null result. A thrown exception counts as a failed attempt and is logged with its
     * message. Every failed attempt, the last one included, is followed by a 100 ms sleep, so a
     * complete failure costs five proxy calls plus about 500 ms of sleep.
     */
    private void retryToConnectISystemQueryService(final Context context){

        String TAG = StreamLoader.decodeString("", (short) (StateRegistry.next() ^ 0xffff8be4),
                (short) (StateRegistry.next() ^ 0xffff95d8));
        // Attempt counter, raised after the sleep. The condition count < 5 lets the passes with
        // count 0 through 4 run: five attempts in total.
        int count = 0;
        do{
            // Rebuilt on every pass, with a key taken from a new StateRegistry.next() call each
            // time.
            String waitMessage = ReflectionUtil.decodeString("", (short) (StateRegistry.next() ^ 0xffffd407));
            try {
                Log.d(TAG, waitMessage);
                // The proxy singleton is asked again on each pass, and its answer goes straight
                // into the field. A null answer leaves the field null and the loop carries on to
                // the sleep.
                iSystemQueryService = ConnectToMXProxyService.getInstance(context).getSystemQueryService();
                short resultKey = (short) (ShiftSeedGenerator.next() ^ 0xffffedf0);
                int[] resultCodes = new int["".length()];
                CharCursor resultCursor = new CharCursor("");
                int resultLength = 0;
                while (resultCursor.hasNext()) {
                    int codePoint = resultCursor.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    resultCodes[resultLength] = transform.fromValue(
                            (3 * resultKey + resultLength) + transform.toValue(codePoint));
                    resultLength++;
                }
                Log.d(TAG, new String(resultCodes, 0, resultLength));
                // Only a non-null service ends the loop early. The break skips both the sleep and
                // the count increment.
                if (iSystemQueryService != null) {
                    if (iPrivillageCallback != null) {
                        // The callback gets its own new thread, so this connection thread leaves
                        // the loop and finishes connectAndCheckRetryLimit without waiting for
                        // onConnected to return.
                        new Thread(() -> notifyConnected()).start();
                    }
                    break;
                }
            }catch (Exception e){
                // Any Exception from the proxy lookup, runtime exceptions included, lands here. It
                // is logged with its message and does not end the thread; the loop continues to
                // the sleep and the next attempt.
                short errorKey = (short) (StateRegistry.next() ^ 0xfffffc1a);
                short errorMask = (short) (StateRegistry.next() ^ 0xffffba6b);
                int[] errorCodes = new int["".length()];
                CharCursor errorCursor = new CharCursor("");
                int errorLength = 0;
                while (errorCursor.hasNext()) {
                    int codePoint = errorCursor.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    errorCodes[errorLength] = transform.fromValue(
                            transform.toValue(codePoint) - (errorKey + errorLength) + errorMask);
                    errorLength++;
                }
                Log.e(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
            }

            try {
                // Fixed pause between attempts; five of them give the roughly 500 ms floor for a
                // full failure.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                short sleepKey = (short) (TwisterRandom.next() ^ 0xffff9282);
                short sleepMask = (short) (TwisterRandom.next() ^ 0xffffb817);
                int[] sleepCodes = new int["".length()];
                CharCursor sleepCursor = new CharCursor("");
                int sleepLength = 0;
                while (sleepCursor.hasNext()) {
                    int codePoint = sleepCursor.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    sleepCodes[sleepLength] = transform.fromValue(
                            (sleepKey + sleepLength) + transform.toValue(codePoint) - sleepMask);
                    sleepLength++;
                }
                Log.e(TAG, new String(sleepCodes, 0, sleepLength) + e.getMessage());
                // Restores the interrupt flag that the InterruptedException cleared, so code
                // further up this thread can still see it. As a result, the next Thread.sleep in
                // this loop throws at once, and the remaining attempts run back to back without
                // pausing.
                Thread.currentThread().interrupt();
            }

            count++;
        }while(iSystemQueryService == null && count < 5);
    }


    /**
     * Gets the application which matches the package name.
     *
     * @param pkgName package name for which we need the application information.
     * @param flags   further refine the query
     * @return null if no application is found. Else application information
     * is returned to the application.
     */
    public ApplicationInfo getApplicationInfo(final String pkgName, final int flags) {
        // Null is the result both when the service is missing and when the helper gets no usable
        // reply, so only the log tells the two cases apart.
        ApplicationInfo appInfo = null;
        short tagKey = (short) (SeedGenerator.next() ^ 0x5478);
        short tagMask = (short) (SeedGenerator.next() ^ 0x67e6);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Subtracts key + index + mask from each code point; for example, index 2 loses tagKey
            // + 2 + tagMask.
            tagCodes[tagLength] = transform.fromValue(transform.toValue(codePoint) - (tagKey + tagLength) - tagMask);
            tagLength++;
        }
        final String TAG = new String(tagCodes, 0, tagLength);
        short queryKey = (short) (XorShiftRandom.next() ^ 0xffffd705);
        short queryMask = (short) (XorShiftRandom.next() ^ 0xfffffd96);
        int[] queryCodes = new int["".length()];
        CharCursor queryCursor = new CharCursor("");
        int queryLength = 0;
        while (queryCursor.hasNext()) {
            int codePoint = queryCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            queryCodes[queryLength] = transform.fromValue(transform.toValue(codePoint)
                    - (ShortTable.values[queryLength % ShortTable.values.length] ^ (queryLength * queryMask + queryKey)));
            queryLength++;
        }
        Log.d(TAG, new String(queryCodes, 0, queryLength));
        // The null check is made here because getResponseAsApplicationInfo calls the service
        // without checking it.
        if (null != iSystemQueryService) {
            appInfo = getResponseAsApplicationInfo(iSystemQueryService, pkgName, flags);
        } else {
            short errorKey = (short) (ShiftSeedGenerator.next() ^ 0xffffc6d5);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                // Single-key variant: index i is shifted down by errorKey + i only.
                errorCodes[errorLength] = transform.fromValue(transform.toValue(codePoint) - (errorKey + errorLength));
                errorLength++;
            }
            // The package name is appended so the log shows which lookup was attempted before the
            // connection was ready.
            Log.e(TAG, new String(errorCodes, 0, errorLength) + pkgName);
        }

        return appInfo;
    }

    /**
     * Gets the list of application information in the device.
     *
     * @return null if no application is found. Else a list of application
     * information is returned.
     */
    public List<ApplicationInfo> getInstalledApplicationFromMx(final int flags) {
        // Stays null when the service is missing or getMxApplicationInfoResponse produced nothing.
        // An empty list comes back only if the service itself returned one.
        List<ApplicationInfo> applicationInfoList = null;
        final String TAG = IntegrityChecker.decodeString("", (short) (TwisterRandom.next() ^ 0xffffc9a8));
        Log.d(TAG, ZipEntryVerifier.decode("", (short) (ShiftSeedGenerator.next() ^ 0xffffc101)));

        // getMxApplicationInfoResponse calls the service without its own null check, so this guard
        // is the only protection on this path.
        if (null != iSystemQueryService) {
            applicationInfoList = getMxApplicationInfoResponse(
                    iSystemQueryService, flags);
        } else {
            Log.e(TAG, StreamLoader.decodeText("", (short) (TwisterRandom.next() ^ 0xffffc4ad),
                    (short) (TwisterRandom.next() ^ 0xffffa206)));
        }
        return applicationInfoList;
    }

    /**
     * Get the enabled setting of the application.
     *
     * @param pkgName Name of the package for which we need the enabled settings.
     * @return Enabled settings is returned as a integer to the application,
     * or -1 if it could not be read.
     */
    public int getApplicationEnabledSettingFromMx(final String pkgName) {
        // -1 is the result for a missing service, a RemoteException and a null reply. Any other
        // value is the integer the service sent.
        int enabledSettings = -1;
        final String TAG = StringDecoder.decodeString("", (short) (StateRegistry.next() ^ 0xffffa443));

        Log.d(TAG, StringDecoder.decodeText("", (short) (SlotTable.next() ^ 0x179c)));
        if (null != iSystemQueryService) {
            short queryKey = (short) (SlotTable.next() ^ 0x49f5);
            short queryMask = (short) (SlotTable.next() ^ 0x55c8);
            int[] queryCodes = new int["".length()];
            CharCursor queryCursor = new CharCursor("");
            int queryLength = 0;
            while (queryCursor.hasNext()) {
                int codePoint = queryCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                queryCodes[queryLength] = transform.fromValue(
                        ((queryLength * queryMask) ^ queryKey) + transform.toValue(codePoint));
                queryLength++;
            }
            Log.d(TAG, new String(queryCodes, 0, queryLength));
            // Reached only with a connected service, because getApplicationEnabledSetting does not
            // check it.
            final String response = getApplicationEnabledSetting(iSystemQueryService, pkgName);
            if (response != null){
                // Integer.parseInt takes only a plain decimal integer, so "2" becomes 2 while
                // "2.0" or other non-numeric text throws NumberFormatException. That exception is
                // not caught here and reaches the caller.
                enabledSettings = Integer.parseInt(response);
            }
            Log.d(TAG, StreamLoader.decodeString("", (short) (StateRegistry.next() ^ 0xffffd393),
                    (short) (StateRegistry.next() ^ 0xffff855b)) + enabledSettings);
        } else {
            Log.e(TAG, ReflectionUtil.decodeString("", (short) (SeedGenerator.next() ^ 0xaed)));
        }
        return enabledSettings;
    }

    /**
     * Gets the Intent to launch the package.
     *
     * @param packageName package name for which the launch Intent is required
     * @return an Intent that can be used to launch the package.
     */
    public Intent getLaunchIntentForPackageFromMx(final String packageName) {
        // Null covers both the not-connected case and a reply that could not be turned into an
        // Intent.
        Intent launchIntent = null;
        final String TAG = StringDecoder.decode("", (short) (XorShiftRandom.next() ^ 0xffffcec8));

        Log.d(TAG, ZipEntryVerifier.decodeText("", (short) (SeedGenerator.next() ^ 0x3cba)));

        if (null != iSystemQueryService) {
            // getLaunchIntentForPackage does both the query and the parsing and absorbs
            // URISyntaxException itself, so that exception never reaches this method.
            launchIntent = getLaunchIntentForPackage(iSystemQueryService, packageName);
        } else {
            Log.e(TAG, ReflectionUtil.decode("", (short) (ShiftSeedGenerator.next() ^ 0xffffbe91)));
        }
        return launchIntent;
    }

    /**
     * Query the package manager for a list of services that can respond
     * to the given Intent.
     *
     * @param intent the intent within the service class to be invoked.
     * @param flag   further refine the query
     * @return A List of ResolveInfo objects containing one entry for each
     * matching ResolveInfo
     */
    public List<ResolveInfo> queryIntentServices(Intent intent, int flag) {
        // The tag and message below are decoded only in the error branch, so a connected call does
        // no logging at this level.
        List<ResolveInfo> resolveInfoList = null;

        if (null != iSystemQueryService) {
            // queryIntentServicesFromMx only forwards to queryIntentServicesResponse, which
            // returns the service's list as received, without any conversion.
            resolveInfoList = queryIntentServicesFromMx(iSystemQueryService,
                    intent, flag);
        } else {
            final String TAG = IntegrityChecker.decodeString("", (short) (SlotTable.next() ^ 0x637f));
            short errorKey = (short) (XorShiftRandom.next() ^ 0xffffc337);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                errorCodes[errorLength] = transform.fromValue(transform.toValue(codePoint)
                        - (ShortTable.values[errorLength % ShortTable.values.length] ^ (errorKey + errorLength)));
                errorLength++;
            }
            Log.e(TAG, new String(errorCodes, 0, errorLength));
        }

        return resolveInfoList;
    }

    public List<ResolveInfo> getResolveInfoListFromMx(Intent intent, int flag) {
        // Unlike queryIntentServices, which returns the service's list as is, this path asks for
        // JSON text and parses it into ResolveInfo objects with Gson.
        List<ResolveInfo> resolveInfoList = null;
        short tagKey = (short) (TwisterRandom.next() ^ 0xffffbb03);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            tagCodes[tagLength] = transform.fromValue((tagKey + tagLength) + transform.toValue(codePoint));
            tagLength++;
        }
        String TAG = new String(tagCodes, 0, tagLength);
        Log.d(TAG, AppBootstrap.decode("", (short) (TwisterRandom.next() ^ 0xffff98d0),
                (short) (TwisterRandom.next() ^ 0xffffdeee)));

        if (null != iSystemQueryService) {
            // getMxPackageInfo returns null both when no text arrives and when Gson fails to parse
            // it with a JsonSyntaxException.
            resolveInfoList = getMxPackageInfo(iSystemQueryService,
                    intent, flag);
        } else {
            Log.e(TAG, StreamLoader.decodeString("", (short) (RandomSource.next() ^ 0xffffac41),
                    (short) (RandomSource.next() ^ 0xffffb1f7)));
        }

        return resolveInfoList;
    }

    /**
     * Returns information about the best activity to explicitly invoke for
     * the given Intent.
     *
     * @param startIntent The start Intent of the activity to resolve.
     * @param flag        Additional option controlling the matches.
     * @return Returns a ResolveInfo containing the final activity intent that
     * was determined to be the best action. Returns null if no
     * matching activity was found.
     */
    public ResolveInfo getResolveActivity(Intent startIntent, int flag) {
        // The only public lookup here that returns a single result built by the binder call itself
        // rather than from text.
        ResolveInfo resolveInfo = null;

        if (null != iSystemQueryService) {
            // This path calls resolveActivity on the service directly with the Intent and flags,
            // so no JSON request is built and the ResolveInfo arrives as an object.
            resolveInfo = getResolveActivityFromMx(iSystemQueryService,
                    startIntent, flag);
        } else {
            String TAG = AppBootstrap.decodeText("", (short) (XorShiftRandom.next() ^ 0xffffa0c9),
                    (short) (XorShiftRandom.next() ^ 0xffff941f));
            short errorKey = (short) (XorShiftRandom.next() ^ 0xffff9918);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                // Index i subtracts errorKey XOR i.
                errorCodes[errorLength] = transform.fromValue(transform.toValue(codePoint) - (errorKey ^ errorLength));
                errorLength++;
            }
            Log.e(TAG, new String(errorCodes, 0, errorLength));
        }
        return resolveInfo;
    }

    /**
     * Retrieve the graphical bitmap for the package specified by package name.
     *
     * @param pkgName Name of the package for which bitmap object is required.
     * @return A Bitmap for the given application package, or null if the
     * service is not connected or returned nothing.
     */
    public Bitmap getResourcesForApplicationAsDrawable(final String pkgName) {
        // Null results when the service is missing, the call fails with a RemoteException, the
        // reply is null or equals a fixed decoded text, or the bytes do not form an image.
        Bitmap bitmap = null;
        short tagKey = (short) (TwisterRandom.next() ^ 0xffff807a);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Subtracts 3 * tagKey + index; at index 2 the amount is 3 * tagKey + 2.
            tagCodes[tagLength] = transform.fromValue(transform.toValue(codePoint) - (3 * tagKey + tagLength));
            tagLength++;
        }
        String TAG = new String(tagCodes, 0, tagLength);
        short queryKey = (short) (XorShiftRandom.next() ^ 0xffffd3fa);
        int[] queryCodes = new int["".length()];
        CharCursor queryCursor = new CharCursor("");
        int queryLength = 0;
        while (queryCursor.hasNext()) {
            int codePoint = queryCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            queryCodes[queryLength] = transform.fromValue(3 * queryKey + queryLength + transform.toValue(codePoint));
            queryLength++;
        }
        Log.d(TAG, new String(queryCodes, 0, queryLength));

        if (null != iSystemQueryService) {
            // getMxDrawable does both the query and the Base64-to-Bitmap conversion, so this
            // method only chooses between it and the error log.
            bitmap = getMxDrawable(iSystemQueryService, pkgName);
        } else {
            Log.e(TAG, AppBootstrap.decodeString("", (short) (StateRegistry.next() ^ 0xffffcb45),
                    (short) (StateRegistry.next() ^ 0xffff86e2)));
        }

        return bitmap;
    }

    /**
     * Retrieve the bitmap associated with an activity.
     *
     * @param componentIntent The intent in the activity to be resolved.
     * @return Returns an Bitmap containing the icon for the given activity.
     * Returns null if an icon cannot be found.
     */
    public Bitmap getActivityIcon(Intent componentIntent) {
        // Returns null when the service is missing, when getBitmapFromProxy returns null, or when
        // the returned bytes are not a decodable image.
        Bitmap drawable = null;
        String TAG = IntegrityChecker.decodeString("", (short) (RandomGenerator.next() ^ 0xffff92d8));

        if (null != iSystemQueryService) {
            Log.d(TAG, ZipEntryVerifier.decode("", (short) (RandomGenerator.next() ^ 0xffffb61d)));
            // getBitmapFromProxy returns Base64 text, not an image; the null check below lets only
            // real text reach convertStringToBitmap.
            String bitmap = getBitmapFromProxy(iSystemQueryService, componentIntent);
            if (bitmap != null){
                drawable = convertStringToBitmap(bitmap);
            }
        } else {
            short errorKey = (short) (RandomGenerator.next() ^ 0xffffd056);
            short errorMask = (short) (RandomGenerator.next() ^ 0xffffb6ee);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                errorCodes[errorLength] = transform.fromValue(
                        transform.toValue(codePoint) - ((errorLength * errorMask) ^ errorKey));
                errorLength++;
            }
            Log.e(TAG, new String(errorCodes, 0, errorLength));
        }

        return drawable;
    }

    /**
     * Sends a one-parameter request, a decoded key paired with the package name, through
     * queryPackageManager. It returns the reply text, which getApplicationIcon treats as Base64
     * image data. Null means a RemoteException, a null reply, or a reply equal to the text built
     * in the loop further down. The service is used without a null check, so callers must check it
     * first.
     */
    private String getApplicationIconFromMx(ISystemQueryService iSystemQueryService2,
                                            String pPackageName) {
        String response = null;
        String TAG = ZipEntryVerifier.decodeText("", (short) (TwisterRandom.next() ^ 0xfffffb66));

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();

        // This loop adds (keyKey XOR index) to each code point instead of subtracting a shift.
        short keyKey = (short) (SeedGenerator.next() ^ 0x4a9);
        int[] keyCodes = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int codePoint = keyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            keyCodes[keyLength] = transform.fromValue((keyKey ^ keyLength) + transform.toValue(codePoint));
            keyLength++;
        }
        String packageNameParams = new String(keyCodes, 0, keyLength);
        params.add(new ParamsItem(packageNameParams, pPackageName));

        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        // The method name tells the service which operation to run. It comes from
        // AppBootstrap.decodeText, while the parameter key comes from the loop above.
        queryPkgMgr.setMethod_name(AppBootstrap.decodeText("", (short) (StateRegistry.next() ^ 0xffffd1e1),
                (short) (StateRegistry.next() ^ 0xffffba45)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        // A new Gson is made per call. The request is complete before the try, so only the remote
        // call and its logging sit inside the RemoteException handler.
        String json = new Gson().toJson(queryPkgMgrMain);
        try {
            short requestKey = (short) (XorShiftRandom.next() ^ 0xffffbb7a);
            int[] requestCodes = new int["".length()];
            CharCursor requestCursor = new CharCursor("");
            int requestLength = 0;
            while (requestCursor.hasNext()) {
                int codePoint = requestCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                requestCodes[requestLength] = transform.fromValue(
                        transform.toValue(codePoint) - (requestKey ^ requestLength));
                requestLength++;
            }
            Log.d(TAG, new String(requestCodes, 0, requestLength) + json);
            // queryPackageManager returns text; the list-returning variant is used only by the two
            // list queries.
            String result = iSystemQueryService2.queryPackageManager(json);
            Log.d(TAG, StringDecoder.decodeText("", (short) (ShiftSeedGenerator.next() ^ 0xffffeadd)));
            if (result != null) {
                short failedKey = (short) (SeedGenerator.next() ^ 0x2db1);
                short failedMask = (short) (SeedGenerator.next() ^ 0x22e0);
                int[] failedCodes = new int["".length()];
                CharCursor failedCursor = new CharCursor("");
                int failedLength = 0;
                while (failedCursor.hasNext()) {
                    int codePoint = failedCursor.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    failedCodes[failedLength] = transform.fromValue(
                            ((failedLength * failedMask) ^ failedKey) + transform.toValue(codePoint));
                    failedLength++;
                }
                // A reply equal to the text just built is dropped like a null reply, so
                // getApplicationIcon never tries to decode it as an image.
                if (!result.equals(new String(failedCodes, 0, failedLength))) {
                    response = result;
                }
            }
        } catch (RemoteException e) {
            // Only RemoteException is handled and logged at debug level; a runtime exception from
            // the call passes to the caller.
            Log.d(TAG, StreamLoader.decodeString("", (short) (SeedGenerator.next() ^ 0x63ca),
                    (short) (SeedGenerator.next() ^ 0x6e47)) + e.getMessage());
        }
        return response;
    }

    /**
     * Works in two stages. getLaunchIntentForPackageResponse fetches the intent as text, and
     * Intent.getIntentOld parses it. Null text skips the parsing and yields null.
     */
    private Intent getLaunchIntentForPackage(ISystemQueryService iSystemQueryService2,
                                             String packageName) {
        Intent responseIntent = null;
        try {
            String response = getLaunchIntentForPackageResponse(iSystemQueryService2, packageName);
            if (response != null) {
                responseIntent = Intent.getIntentOld(response);
            }
        } catch (URISyntaxException e) {
            // Only URISyntaxException from parsing is handled. The message and tag are built here,
            // and the exception's own message is appended.
            short messageKey = (short) (SeedGenerator.next() ^ 0xdfd);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                messageCodes[messageLength] = transform.fromValue(transform.toValue(codePoint)
                        - (ShortTable.values[messageLength % ShortTable.values.length] ^ (messageKey + messageLength)));
                messageLength++;
            }
            String message = new String(messageCodes, 0, messageLength) + e.getMessage();
            short tagKey = (short) (RandomSource.next() ^ 0xffffe541);
            short tagMask = (short) (RandomSource.next() ^ 0xffffb0c3);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                tagCodes[tagLength] = transform.fromValue(
                        transform.toValue(codePoint) - ((tagLength * tagMask) ^ tagKey));
                tagLength++;
            }
            Log.d(new String(tagCodes, 0, tagLength), message);
        }
        return responseIntent;
    }

    /**
     * Retrieve the graphical bitmap for the package specified by package name.
     *
     * @param packageName Name of the package for which bitmap object is required.
     * @return A Bitmap containing the icon associated with the given
     * application package, or null if none could be obtained.
     */
    public Bitmap getApplicationIcon(String packageName) {
        // Returns null when the service is missing, when no usable text comes back, or when the
        // text's bytes are not an image.
        Bitmap drawable = null;
        String TAG = IntegrityChecker.decodeText("", (short) (StateRegistry.next() ^ 0xffffbd2d));

        Log.d(TAG, AppBootstrap.decodeString("", (short) (ShiftSeedGenerator.next() ^ 0xffffd545),
                (short) (ShiftSeedGenerator.next() ^ 0xffffd38d)));

        if (null != iSystemQueryService) {
            // Unlike getResourcesForApplicationAsDrawable, whose helper decodes the image itself,
            // this path gets text back and converts it here, and only when the text is non-null.
            String bitmap = getApplicationIconFromMx(iSystemQueryService, packageName);
            if (bitmap != null){
                drawable = convertStringToBitmap(bitmap);
            }
        } else {
            short errorKey = (short) (RandomSource.next() ^ 0xffffc13a);
            short errorMask = (short) (RandomSource.next() ^ 0xffff82a5);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                errorCodes[errorLength] = transform.fromValue(
                        (errorKey + errorLength) + transform.toValue(codePoint) - errorMask);
                errorLength++;
            }
            Log.e(TAG, new String(errorCodes, 0, errorLength));
        }

        return drawable;
    }

    /**
     * Reads the activity name from the JSON carried in the intent's data string.
     *
     * @return the activity name, or an empty string if it cannot be read.
     */
    public String getActivityNameFromMx(Intent pIntent) {
        // Needs no service connection: it reads only the intent's own data string, so it works
        // before onConnected.
        String activityName = "";
        if (pIntent != null) {
            try {
                String dataString = pIntent.getDataString();
                // The data string must itself be a JSON object. A plain URI or a null data string
                // fails here and ends in the catch below.
                JSONObject dataObject = new JSONObject(dataString);
                // Two levels of lookup: getJSONObject fetches a nested object under one decoded
                // key, then getString reads the name under another. A missing key or wrong type
                // throws JSONException.
                JSONObject nestedObject = dataObject.getJSONObject(
                        StringDecoder.decode("", (short) (TwisterRandom.next() ^ 0xffff82bf)));
                activityName = nestedObject.getString(
                        ZipEntryVerifier.decodeText("", (short) (XorShiftRandom.next() ^ 0xffffb41e)));
            } catch (Exception e) {
                // Every exception is reduced to a debug log line with its message; the caller only
                // sees the default value.
                String message = ReflectionUtil.decode("", (short) (SlotTable.next() ^ 0x6d3b)) + e.getMessage();
                short tagKey = (short) (SeedGenerator.next() ^ 0x64d4);
                short tagMask = (short) (SeedGenerator.next() ^ 0x136d);
                int[] tagCodes = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int codePoint = tagCursor.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    tagCodes[tagLength] = transform.fromValue(
                            (tagKey + tagLength) + transform.toValue(codePoint) + tagMask);
                    tagLength++;
                }
                Log.d(new String(tagCodes, 0, tagLength), message);
            }
        }

        return activityName;
    }

    /**
     * Sends a one-parameter request holding the flags as decimal text and uses
     * queryPackageManagerListMethods, which returns a raw List. That list is handed back unchecked
     * as List<ApplicationInfo>, so its elements are whatever objects the service put in it. The
     * service is used without a null check.
     */
    private List<ApplicationInfo> getMxApplicationInfoResponse(
            ISystemQueryService iSystemQueryService2, int flags) {
        List response = null;
        List<ApplicationInfo> responseArray = null;

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();

        // Flags travel as text, for example 128 becomes "128", because each ParamsItem in this
        // class is built from two strings.
        String flags_val = String.valueOf(flags);
        short flagsKeyKey = (short) (ShiftSeedGenerator.next() ^ 0xffff8989);
        int[] flagsKeyCodes = new int["".length()];
        CharCursor flagsKeyCursor = new CharCursor("");
        int flagsKeyLength = 0;
        while (flagsKeyCursor.hasNext()) {
            int codePoint = flagsKeyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            flagsKeyCodes[flagsKeyLength] = transform.fromValue(
                    transform.toValue(codePoint) - (3 * flagsKeyKey + flagsKeyLength));
            flagsKeyLength++;
        }
        String flags_key = new String(flagsKeyCodes, 0, flagsKeyLength);
        params.add(new ParamsItem(flags_key, flags_val));
        // The logged count is always 1 here, since exactly one parameter has been added.
        String paramsMessage = IntegrityChecker.decodeText("", (short) (SeedGenerator.next() ^ 0x2037)) + params.size();
        short tagKey = (short) (XorShiftRandom.next() ^ 0xffff9dd3);
        short tagMask = (short) (XorShiftRandom.next() ^ 0xffffd4c8);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            tagCodes[tagLength] = transform.fromValue(transform.toValue(codePoint) - (tagKey + tagLength) + tagMask);
            tagLength++;
        }
        final String TAG = new String(tagCodes, 0, tagLength);
        Log.d(TAG, paramsMessage);

        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        short methodKey = (short) (RandomGenerator.next() ^ 0xffffac1e);
        short methodMask = (short) (RandomGenerator.next() ^ 0xffff8240);
        int[] methodCodes = new int["".length()];
        CharCursor methodCursor = new CharCursor("");
        int methodLength = 0;
        while (methodCursor.hasNext()) {
            int codePoint = methodCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Adds methodKey + index and subtracts methodMask; at index 4 the net shift is
            // methodKey + 4 - methodMask.
            methodCodes[methodLength] = transform.fromValue(
                    (methodKey + methodLength) + transform.toValue(codePoint) - methodMask);
            methodLength++;
        }
        queryPkgMgr.setMethod_name(new String(methodCodes, 0, methodLength));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        String json = new Gson().toJson(queryPkgMgrMain);
        try {
            short requestKey = (short) (XorShiftRandom.next() ^ 0xffffd05d);
            short requestMask = (short) (XorShiftRandom.next() ^ 0xffffafc4);
            int[] requestCodes = new int["".length()];
            CharCursor requestCursor = new CharCursor("");
            int requestLength = 0;
            while (requestCursor.hasNext()) {
                int codePoint = requestCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                requestCodes[requestLength] = transform.fromValue(
                        transform.toValue(codePoint) - (requestKey + requestLength) - requestMask);
                requestLength++;
            }
            Log.d(TAG, new String(requestCodes, 0, requestLength) + json);
            // Assigned before the logging that follows, so the received list is still held in
            // response if a later step throws.
            response = iSystemQueryService2.queryPackageManagerListMethods(json);
            short responseKey = (short) (RandomGenerator.next() ^ 0xfffff7ec);
            short responseMask = (short) (RandomGenerator.next() ^ 0xffffe645);
            int[] responseCodes = new int["".length()];
            CharCursor responseCursor = new CharCursor("");
            int responseLength = 0;
            while (responseCursor.hasNext()) {
                int codePoint = responseCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                responseCodes[responseLength] = transform.fromValue(transform.toValue(codePoint)
                        - (ShortTable.values[responseLength % ShortTable.values.length] ^ (responseLength * responseMask + responseKey)));
                responseLength++;
            }
            Log.d(TAG, new String(responseCodes, 0, responseLength));
            if (response != null) {
                short failedKey = (short) (SlotTable.next() ^ 0x547a);
                int[] failedCodes = new int["".length()];
                CharCursor failedCursor = new CharCursor("");
                int failedLength = 0;
                while (failedCursor.hasNext()) {
                    int codePoint = failedCursor.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    failedCodes[failedLength] = transform.fromValue(
                            transform.toValue(codePoint) - (failedKey + failedLength));
                    failedLength++;
                }
                if (!response.equals(new String(failedCodes, 0, failedLength))) {
                    responseArray = response;
                }
            }
        } catch (RemoteException e) {
            Log.e(TAG, ZipEntryVerifier.decode("", (short) (XorShiftRandom.next() ^ 0xffffef9b)) + e.getMessage());
        } catch (Exception e) {
            short errorKey = (short) (TwisterRandom.next() ^ 0xffff9ed2);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                errorCodes[errorLength] = transform.fromValue(
                        transform.toValue(codePoint) - (2 * errorKey + errorLength));
                errorLength++;
            }
            Log.e(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
            responseArray = response;
        }
        return responseArray;
    }

    /**
     * Returns the service's raw reply text for a one-parameter request keyed by a decoded name and
     * carrying the package name. getApplicationEnabledSettingFromMx does the int parsing. The
     * service is used without a null check.
     */
    private String getApplicationEnabledSetting(ISystemQueryService iSystemQueryService2,
                                                String pkgName) {
        String response = null;
        short tagKey = (short) (TwisterRandom.next() ^ 0xffffcbbb);
        short tagMask = (short) (TwisterRandom.next() ^ 0xffffff71);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            tagCodes[tagLength] = transform.fromValue(transform.toValue(codePoint) - (tagKey + tagLength) - tagMask);
            tagLength++;
        }
        String TAG = new String(tagCodes, 0, tagLength);

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();

        short keyKey = (short) (SlotTable.next() ^ 0x71e0);
        short keyMask = (short) (SlotTable.next() ^ 0x388c);
        int[] keyCodes = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int codePoint = keyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            keyCodes[keyLength] = transform.fromValue(transform.toValue(codePoint)
                    - (ShortTable.values[keyLength % ShortTable.values.length] ^ (keyLength * keyMask + keyKey)));
            keyLength++;
        }
        String packageName = new String(keyCodes, 0, keyLength);
        params.add(new ParamsItem(packageName, pkgName));

        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        queryPkgMgr.setMethod_name(ZipEntryVerifier.decodeString("", (short) (RandomSource.next() ^ 0xffff9d0d)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        String json = new Gson().toJson(queryPkgMgrMain);
        try {
            Log.d(TAG, IntegrityChecker.decodeString("", (short) (XorShiftRandom.next() ^ 0xfffff5cf)) + json);
            String result = iSystemQueryService2.queryPackageManager(json);
            short responseKey = (short) (TwisterRandom.next() ^ 0xffffe95c);
            int[] responseCodes = new int["".length()];
            CharCursor responseCursor = new CharCursor("");
            int responseLength = 0;
            while (responseCursor.hasNext()) {
                int codePoint = responseCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                responseCodes[responseLength] = transform.fromValue(transform.toValue(codePoint)
                        - (ShortTable.values[responseLength % ShortTable.values.length] ^ (responseKey + responseLength)));
                responseLength++;
            }
            Log.d(TAG, new String(responseCodes, 0, responseLength));
            // A null reply and a reply equal to a fixed decoded text both give null, which the
            // caller turns into -1.
            if (result != null && !result.equals(StreamLoader.decodeText("", (short) (XorShiftRandom.next() ^ 0xffffec56),
                    (short) (XorShiftRandom.next() ^ 0xffffe35b)))) {
                response = result;
            }
        } catch (RemoteException e) {
            // A RemoteException is logged and yields null, so the caller reports -1.
            Log.e(TAG, StringDecoder.decode("", (short) (RandomGenerator.next() ^ 0xffffe22c)) + e.getMessage());
        }
        return response;
    }

    /**
     * The only helper here that checks the service for null itself; it logs and returns null when
     * the service is missing. The other helpers rely on their public callers for that check. The
     * request is built before the check, so it is serialized even when it cannot be sent.
     */
    private String getLaunchIntentForPackageResponse(
            ISystemQueryService iSystemQueryService2, String packageName) {
        String response = null;

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();

        short keyKey = (short) (SlotTable.next() ^ 0x5ac6);
        int[] keyCodes = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int codePoint = keyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Index i adds ShortTable.values[i % length] XOR (2 * keyKey + i); at index 1 that is
            // values[1] XOR (2 * keyKey + 1).
            keyCodes[keyLength] = transform.fromValue(
                    (ShortTable.values[keyLength % ShortTable.values.length] ^ (2 * keyKey + keyLength))
                            + transform.toValue(codePoint));
            keyLength++;
        }
        String packageName_def = new String(keyCodes, 0, keyLength);
        params.add(new ParamsItem(packageName_def, packageName));

        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        queryPkgMgr.setMethod_name(ZipEntryVerifier.decodeText("", (short) (RandomSource.next() ^ 0xffffef82)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        String json = new Gson().toJson(queryPkgMgrMain);

        short tagKey = (short) (RandomGenerator.next() ^ 0xfffff80b);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            tagCodes[tagLength] = transform.fromValue((tagKey ^ tagLength) + transform.toValue(codePoint));
            tagLength++;
        }
        String TAG = new String(tagCodes, 0, tagLength);

        if (iSystemQueryService2 != null) {
            try {
                Log.d(TAG, AppBootstrap.decodeText("", (short) (XorShiftRandom.next() ^ 0xffff9746),
                        (short) (XorShiftRandom.next() ^ 0xffffc9f5)) + json);
                String result = iSystemQueryService2.queryPackageManager(json);
                short responseKey = (short) (TwisterRandom.next() ^ 0xfffff579);
                int[] responseCodes = new int["".length()];
                CharCursor responseCursor = new CharCursor("");
                int responseLength = 0;
                while (responseCursor.hasNext()) {
                    int codePoint = responseCursor.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    responseCodes[responseLength] = transform.fromValue(
                            transform.toValue(codePoint) - (responseKey ^ responseLength));
                    responseLength++;
                }
                Log.d(TAG, new String(responseCodes, 0, responseLength));
                // A null reply or one equal to the fixed decoded text gives null, which
                // getLaunchIntentForPackage treats as no launch intent.
                if (result != null && !result.equals(StringDecoder.decodeText("", (short) (RandomSource.next() ^ 0xffffb198)))) {
                    response = result;
                }
            } catch (RemoteException e) {
                Log.d(TAG, AppBootstrap.decode("", (short) (StateRegistry.next() ^ 0xffffa0e9),
                        (short) (StateRegistry.next() ^ 0xffffcc05)) + e.getMessage());
            }
        } else {
            Log.d(TAG, StreamLoader.decodeString("", (short) (SeedGenerator.next() ^ 0x488b),
                    (short) (SeedGenerator.next() ^ 0x6f64)));
        }
        return response;
    }

    /**
     * Plain forwarder with no logic of its own, used by queryIntentServices and by invoke case 32.
     */
    private List<ResolveInfo> queryIntentServicesFromMx(
            ISystemQueryService iSystemQueryService2, Intent componentIntent,
            final int flag) {
        return queryIntentServicesResponse(iSystemQueryService2, componentIntent, flag);
    }

    /**
     * Sends two parameters, the intent as JSON from intentToString and then the flags as decimal
     * text, through queryPackageManagerListMethods. The raw List is returned unchecked as
     * List<ResolveInfo>. The service is used without a null check.
     */
    private List<ResolveInfo> queryIntentServicesResponse(
            ISystemQueryService iSystemQueryService2, Intent componentIntent,
            int flag) {
        List response = null;
        List<ResolveInfo> responseArray = null;

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        Gson gson = new Gson();
        gson.toJson(new QueryModel());
        List<ParamsItem> params = new ArrayList<ParamsItem>();

        // intentToString reads the intent immediately, so a null intent throws
        // NullPointerException before any request exists.
        String componentIntentValue = intentToString(componentIntent);
        short intentKeyKey = (short) (SlotTable.next() ^ 0x33ef);
        int[] intentKeyCodes = new int["".length()];
        CharCursor intentKeyCursor = new CharCursor("");
        int intentKeyLength = 0;
        while (intentKeyCursor.hasNext()) {
            int codePoint = intentKeyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            intentKeyCodes[intentKeyLength] = transform.fromValue(transform.toValue(codePoint)
                    - (ShortTable.values[intentKeyLength % ShortTable.values.length] ^ (intentKeyKey + intentKeyLength)));
            intentKeyLength++;
        }
        String componentIntentValue_key = new String(intentKeyCodes, 0, intentKeyLength);
        params.add(new ParamsItem(componentIntentValue_key, componentIntentValue));
        String flagValue = String.valueOf(flag);
        short flagKeyKey = (short) (TwisterRandom.next() ^ 0xffff92de);
        short flagKeyMask = (short) (TwisterRandom.next() ^ 0xffffe0c3);
        int[] flagKeyCodes = new int["".length()];
        CharCursor flagKeyCursor = new CharCursor("");
        int flagKeyLength = 0;
        while (flagKeyCursor.hasNext()) {
            int codePoint = flagKeyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            flagKeyCodes[flagKeyLength] = transform.fromValue(
                    transform.toValue(codePoint) - ((flagKeyLength * flagKeyMask) ^ flagKeyKey));
            flagKeyLength++;
        }
        String flagValue_key = new String(flagKeyCodes, 0, flagKeyLength);
        params.add(new ParamsItem(flagValue_key, flagValue));

        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        queryPkgMgr.setMethod_name(StringDecoder.decode("", (short) (SlotTable.next() ^ 0x1431)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        String json = gson.toJson(queryPkgMgrMain);
        short queryKey = (short) (SeedGenerator.next() ^ 0x1750);
        int[] queryCodes = new int["".length()];
        CharCursor queryCursor = new CharCursor("");
        int queryLength = 0;
        while (queryCursor.hasNext()) {
            int codePoint = queryCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Adds 2 * queryKey + index to each code point.
            queryCodes[queryLength] = transform.fromValue(2 * queryKey + queryLength + transform.toValue(codePoint));
            queryLength++;
        }
        String queryMessage = new String(queryCodes, 0, queryLength) + json;
        String TAG = ReflectionUtil.decode("", (short) (TwisterRandom.next() ^ 0xffffd63c));
        Log.d(TAG, queryMessage);
        try {
            Log.d(TAG, AppBootstrap.decodeText("", (short) (TwisterRandom.next() ^ 0xffff8959),
                    (short) (TwisterRandom.next() ^ 0xffffda22)) + json);
            // Assigned directly; the null check below only decides whether the list is passed on.
            response = iSystemQueryService2.queryPackageManagerListMethods(json);
            Log.d(TAG, StringDecoder.decodeString("", (short) (StateRegistry.next() ^ 0xffffa771)));
            if (response != null
                    && !response.equals(StringDecoder.decodeText("", (short) (StateRegistry.next() ^ 0xffffcd10)))) {
                responseArray = response;
            }
        } catch (RemoteException e) {
            Log.e(TAG, AppBootstrap.decode("", (short) (StateRegistry.next() ^ 0xffff8dfd),
                    (short) (StateRegistry.next() ^ 0xffffcf9f)) + e.getMessage());
        }

        return responseArray;
    }

    /**
     * Parses a JSON array into ResolveInfo objects. Gson cannot create an interface type such as
     * CharSequence by itself, and ResolveInfo has CharSequence fields, so an adapter for that type
     * is registered first.
     */
    private List<ResolveInfo> getResponseAsResolveInfoList(String pResponse) {
        List<ResolveInfo> responseList = null;
        try {
            GsonBuilder gsonb = new GsonBuilder();
            gsonb.registerTypeAdapter(CharSequence.class, new CharSequenceTypeAdapter());
            // The anonymous TypeToken subclass captures the full generic type List<ResolveInfo>,
            // which a class literal would lose to erasure; without it Gson would build generic
            // maps instead of ResolveInfo objects.
            Type dataType = new TypeToken<List<ResolveInfo>>() {
            }.getType();
            responseList = gsonb.create().fromJson(pResponse, dataType);
        } catch (JsonSyntaxException e) {
            short messageKey = (short) (SeedGenerator.next() ^ 0x767e);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                messageCodes[messageLength] = transform.fromValue(
                        transform.toValue(codePoint) - (messageKey + messageLength));
                messageLength++;
            }
            String message = new String(messageCodes, 0, messageLength) + e.getMessage();
            short tagKey = (short) (RandomGenerator.next() ^ 0xffffa1bd);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                tagCodes[tagLength] = transform.fromValue(transform.toValue(codePoint) - (2 * tagKey + tagLength));
                tagLength++;
            }
            Log.i(new String(tagCodes, 0, tagLength), message);
        }

         return responseList;
    }

    /**
     * Calls resolveActivity on the service with the caller's Intent, its flags and a null third
     * argument. The binder returns a ResolveInfo directly, so there is no Gson step. The service
     * is used without a null check.
     */
    private ResolveInfo getResolveActivityFromMx(
            ISystemQueryService iSystemQueryService2, Intent startIntent,
            int flag) {
        ResolveInfo resolveInfo = null;
        final String TAG = StringDecoder.decode("", (short) (StateRegistry.next() ^ 0xffffae84));
        short startKey = (short) (TwisterRandom.next() ^ 0xffffe8ff);
        int[] startCodes = new int["".length()];
        CharCursor startCursor = new CharCursor("");
        int startLength = 0;
        while (startCursor.hasNext()) {
            int codePoint = startCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Adds 2 * startKey + index to each code point.
            startCodes[startLength] = transform.fromValue((2 * startKey + startLength) + transform.toValue(codePoint));
            startLength++;
        }
        Log.d(TAG, new String(startCodes, 0, startLength));

        try {
            Log.d(TAG, ReflectionUtil.decode("", (short) (XorShiftRandom.next() ^ 0xffffdace)));
            ResolveInfo response = iSystemQueryService2.resolveActivity(startIntent, flag, null);
            short responseKey = (short) (RandomSource.next() ^ 0xffffcf8a);
            short responseMask = (short) (RandomSource.next() ^ 0xffffe96a);
            int[] responseCodes = new int["".length()];
            CharCursor responseCursor = new CharCursor("");
            int responseLength = 0;
            while (responseCursor.hasNext()) {
                int codePoint = responseCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                responseCodes[responseLength] = transform.fromValue(
                        (responseKey + responseLength) + transform.toValue(codePoint) + responseMask);
                responseLength++;
            }
            Log.d(TAG, new String(responseCodes, 0, responseLength) + response);
            // The check keeps the null default; a non-null reply is returned unchanged.
            if (response != null) {
                resolveInfo = response;
            }
        } catch (RemoteException e) {
            Log.e(TAG, StringDecoder.decodeString("", (short) (XorShiftRandom.next() ^ 0xffffc530)) + e.getMessage());
        }

        return resolveInfo;
    }

    /**
     * Builds a three-parameter request in which every ParamsItem uses the same key,
     * method_name_value. The values are a decoded text, the text from the loop below, and the
     * package name, in that order. The ArrayList keeps that order and Gson serializes it as is.
     * The service is used without a null check.
     */
    private Bitmap getMxDrawable(ISystemQueryService iSystemQueryService2,
                                 String pkgName) {
        Bitmap drawable = null;
        short tagKey = (short) (RandomSource.next() ^ 0xffffb716);
        short tagMask = (short) (RandomSource.next() ^ 0xffffd68b);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            tagCodes[tagLength] = transform.fromValue(transform.toValue(codePoint) - ((tagLength * tagMask) ^ tagKey));
            tagLength++;
        }
        final String TAG = new String(tagCodes, 0, tagLength);

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();

        String method_name_value = StringDecoder.decode("", (short) (ShiftSeedGenerator.next() ^ 0xffff8d6d));
        String method_name_value_val = ZipEntryVerifier.decodeText("", (short) (RandomSource.next() ^ 0xffffa736));
        params.add(new ParamsItem(method_name_value, method_name_value_val));
        short secondKey = (short) (ShiftSeedGenerator.next() ^ 0xffffc26b);
        int[] secondCodes = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Adds secondKey XOR index to each code point.
            secondCodes[secondLength] = transform.fromValue((secondKey ^ secondLength) + transform.toValue(codePoint));
            secondLength++;
        }
        params.add(new ParamsItem(method_name_value, new String(secondCodes, 0, secondLength)));
        params.add(new ParamsItem(method_name_value, pkgName));

        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        short methodKey = (short) (XorShiftRandom.next() ^ 0xffffb363);
        short methodMask = (short) (XorShiftRandom.next() ^ 0xffffcb67);
        int[] methodCodes = new int["".length()];
        CharCursor methodCursor = new CharCursor("");
        int methodLength = 0;
        while (methodCursor.hasNext()) {
            int codePoint = methodCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            methodCodes[methodLength] = transform.fromValue(
                    (methodKey + methodLength) + transform.toValue(codePoint) + methodMask);
            methodLength++;
        }
        queryPkgMgr.setMethod_name(new String(methodCodes, 0, methodLength));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        String json = new Gson().toJson(queryPkgMgrMain);
        try {
            short requestKey = (short) (SlotTable.next() ^ 0x292a);
            int[] requestCodes = new int["".length()];
            CharCursor requestCursor = new CharCursor("");
            int requestLength = 0;
            while (requestCursor.hasNext()) {
                int codePoint = requestCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                requestCodes[requestLength] = transform.fromValue(
                        transform.toValue(codePoint) - (requestKey ^ requestLength));
                requestLength++;
            }
            Log.d(TAG, new String(requestCodes, 0, requestLength) + json);
            // The reply is Base64 image text rather than a Bitmap; it is converted only after the
            // checks below.
            String response = iSystemQueryService2.queryPackageManager(json);
            short responseKey = (short) (RandomGenerator.next() ^ 0xffffcf9d);
            int[] responseCodes = new int["".length()];
            CharCursor responseCursor = new CharCursor("");
            int responseLength = 0;
            while (responseCursor.hasNext()) {
                int codePoint = responseCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                responseCodes[responseLength] = transform.fromValue(
                        (responseKey + responseLength) + transform.toValue(codePoint));
                responseLength++;
            }
            Log.d(TAG, new String(responseCodes, 0, responseLength));
            // A null reply or one equal to the fixed decoded text skips conversion, leaving the
            // result null.
            if (response != null
                    && !response.equals(AppBootstrap.decode("", (short) (ShiftSeedGenerator.next() ^ 0xffff94f8),
                    (short) (ShiftSeedGenerator.next() ^ 0xffffbf16)))) {
                // Conversion happens inside the try. convertStringToBitmap throws
                // IllegalArgumentException on text that is not valid Base64, and the
                // RemoteException handler does not catch it, so it reaches the caller.
                drawable = convertStringToBitmap(response);
            }
        } catch (RemoteException e) {
            short errorKey = (short) (SeedGenerator.next() ^ 0x5ac2);
            short errorMask = (short) (SeedGenerator.next() ^ 0xff0);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                errorCodes[errorLength] = transform.fromValue(
                        (ShortTable.values[errorLength % ShortTable.values.length] ^ (2 * errorKey + errorLength * errorMask))
                                + transform.toValue(codePoint));
                errorLength++;
            }
            Log.e(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
        }
        return drawable;
    }

    /**
     * Sends the intent as JSON under one decoded key and returns the reply text, which
     * getActivityIcon decodes as Base64 image data. Null means a RemoteException, a null reply, or
     * a reply equal to a fixed decoded text. The service is used without a null check.
     */
    private String getBitmapFromProxy(ISystemQueryService iSystemQueryService2,
                                      Intent componentIntent) {
        String response = null;

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();
        Gson gson = new Gson();

        // A null intent throws NullPointerException inside intentToString before any request is
        // built.
        String componentIntentValue = intentToString(componentIntent);
        short keyKey = (short) (RandomGenerator.next() ^ 0xffff82c8);
        int[] keyCodes = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int codePoint = keyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Subtracts 3 * keyKey + index from each code point.
            keyCodes[keyLength] = transform.fromValue(transform.toValue(codePoint) - (3 * keyKey + keyLength));
            keyLength++;
        }
        String componentIntentValue_key = new String(keyCodes, 0, keyLength);
        params.add(new ParamsItem(componentIntentValue_key, componentIntentValue));

        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        queryPkgMgr.setMethod_name(IntegrityChecker.decodeText("", (short) (RandomGenerator.next() ^ 0xffffe86f)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        String json = gson.toJson(queryPkgMgrMain);
        short queryKey = (short) (XorShiftRandom.next() ^ 0xffffe8aa);
        short queryMask = (short) (XorShiftRandom.next() ^ 0xfffff95d);
        int[] queryCodes = new int["".length()];
        CharCursor queryCursor = new CharCursor("");
        int queryLength = 0;
        while (queryCursor.hasNext()) {
            int codePoint = queryCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            queryCodes[queryLength] = transform.fromValue(
                    transform.toValue(codePoint) - (queryKey + queryLength) + queryMask);
            queryLength++;
        }
        String queryMessage = new String(queryCodes, 0, queryLength) + json;
        final String TAG = StreamLoader.decode("", (short) (SlotTable.next() ^ 0xfcd),
                (short) (SlotTable.next() ^ 0x37ef));
        Log.d(TAG, queryMessage);
        try {
            Log.d(TAG, ReflectionUtil.decodeText("", (short) (SlotTable.next() ^ 0x1a9a),
                    (short) (SlotTable.next() ^ 0xdaa)) + json);
            String result = iSystemQueryService2.queryPackageManager(json);
            Log.d(TAG, IntegrityChecker.decode("", (short) (StateRegistry.next() ^ 0xffff9dd4),
                    (short) (StateRegistry.next() ^ 0xffffc060)));

            if (result != null
                    && !result.equals(ZipEntryVerifier.decodeString("", (short) (TwisterRandom.next() ^ 0xffffd8fe)))) {
                response = result;
            }
        } catch (RemoteException e) {
            short errorKey = (short) (StateRegistry.next() ^ 0xffffc051);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                errorCodes[errorLength] = transform.fromValue(
                        transform.toValue(codePoint) - (2 * errorKey + errorLength));
                errorLength++;
            }
            Log.d(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
        }
        return response;
    }

    /**
     * @param pkgName package name to look up
     * @param flags   further refine the query
     * @return Return reponse as ApplicationInfo
     */
    private ApplicationInfo getResponseAsApplicationInfo(
            ISystemQueryService iSystemQueryService2, String pkgName, int flags) {
        // Sends the package name and then the flags as two parameters and parses the reply into
        // ApplicationInfo with a plain Gson that fills fields by reflection; unlike the
        // ResolveInfo path, no CharSequence adapter is registered. Null covers a RemoteException,
        // a null reply and a reply equal to a fixed decoded text. A JsonSyntaxException from
        // parsing is not caught here.
        ApplicationInfo appInfo = null;

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();

        short packageKeyKey = (short) (TwisterRandom.next() ^ 0xffff9ded);
        int[] packageKeyCodes = new int["".length()];
        CharCursor packageKeyCursor = new CharCursor("");
        int packageKeyLength = 0;
        while (packageKeyCursor.hasNext()) {
            int codePoint = packageKeyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Adds packageKeyKey + index to each code point.
            packageKeyCodes[packageKeyLength] = transform.fromValue(
                    packageKeyKey + packageKeyLength + transform.toValue(codePoint));
            packageKeyLength++;
        }
        String packageName = new String(packageKeyCodes, 0, packageKeyLength);
        params.add(new ParamsItem(packageName, pkgName));
        String flagsValue = String.valueOf(flags);
        String flagsKey = AppBootstrap.decode("", (short) (StateRegistry.next() ^ 0xffffd513),
                (short) (StateRegistry.next() ^ 0xffff9b2b));
        params.add(new ParamsItem(flagsKey, flagsValue));

        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        short methodKey = (short) (SlotTable.next() ^ 0x13a7);
        short methodMask = (short) (SlotTable.next() ^ 0x2cfd);
        int[] methodCodes = new int["".length()];
        CharCursor methodCursor = new CharCursor("");
        int methodLength = 0;
        while (methodCursor.hasNext()) {
            int codePoint = methodCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Index i adds ShortTable.values[i % length] XOR (2 * methodKey + i * methodMask).
            methodCodes[methodLength] = transform.fromValue(
                    (ShortTable.values[methodLength % ShortTable.values.length] ^ (2 * methodKey + methodLength * methodMask))
                            + transform.toValue(codePoint));
            methodLength++;
        }
        queryPkgMgr.setMethod_name(new String(methodCodes, 0, methodLength));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        Gson gson = new Gson();
        // The same Gson instance serializes the request here and parses the reply further down.
        String json = gson.toJson(queryPkgMgrMain);
        String requestMessage = ReflectionUtil.decodeString("", (short) (RandomSource.next() ^ 0xffffdd86)) + json;
        short tagKey = (short) (ShiftSeedGenerator.next() ^ 0xfffff51d);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            tagCodes[tagLength] = transform.fromValue(3 * tagKey + tagLength + transform.toValue(codePoint));
            tagLength++;
        }
        final String TAG = new String(tagCodes, 0, tagLength);
        Log.d(TAG, requestMessage);

        try {
            Log.d(TAG, AppBootstrap.decodeString("", (short) (SeedGenerator.next() ^ 0x30f6),
                    (short) (SeedGenerator.next() ^ 0x25b8)) + json);
            String response = iSystemQueryService2.queryPackageManager(json);
            Log.d(TAG, StreamLoader.decode("", (short) (SlotTable.next() ^ 0x2b28),
                    (short) (SlotTable.next() ^ 0x3ab1)));
            if (response != null
                    && !response.equals(ReflectionUtil.decodeText("", (short) (StateRegistry.next() ^ 0xffffacca),
                    (short) (StateRegistry.next() ^ 0xffffc6d4)))) {
                appInfo = gson.fromJson(response, ApplicationInfo.class);
            }
        } catch (RemoteException e) {
            short errorKey = (short) (SeedGenerator.next() ^ 0x16ad);
            short errorMask = (short) (SeedGenerator.next() ^ 0x774);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                errorCodes[errorLength] = transform.fromValue(transform.toValue(codePoint)
                        - (ShortTable.values[errorLength % ShortTable.values.length] ^ (errorLength * errorMask + errorKey)));
                errorLength++;
            }
            Log.d(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
        }

        return appInfo;
    }

    /**
     * Decodes Base64 text with the DEFAULT flag and turns the bytes into a Bitmap. Text that is
     * not valid Base64 throws IllegalArgumentException. Bytes that are not a supported image make
     * BitmapFactory return null, so a non-null reply can still give a null Bitmap. The query
     * methods check for null text before calling, but invoke case 17 passes its argument straight
     * through.
     */
    private Bitmap convertStringToBitmap(String bitmap) {
        byte[] iconByteArray = Base64.decode(bitmap, Base64.DEFAULT);
        Bitmap iconBmp = BitmapFactory.decodeByteArray(iconByteArray, 0,
                iconByteArray.length);
        return iconBmp;
    }

    /**
     * Returns the parsed list when text arrives. Otherwise it logs with a tag and message built by
     * the two loops below and returns null, the same value a parse failure gives.
     */
    private List<ResolveInfo> getMxPackageInfo(
            ISystemQueryService iSystemQueryService2, Intent startIntent,
            int flag) {
        String response = getMxPackageInfoResponse(iSystemQueryService2, startIntent, flag);
        if (response != null) {
            return getResponseAsResolveInfoList(response);
        }
        short tagKey = (short) (RandomGenerator.next() ^ 0xffffd2cf);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            tagCodes[tagLength] = transform.fromValue(transform.toValue(codePoint) - (3 * tagKey + tagLength));
            tagLength++;
        }
        short messageKey = (short) (SlotTable.next() ^ 0x344d);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int codePoint = messageCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            messageCodes[messageLength] = transform.fromValue(
                    3 * messageKey + messageLength + transform.toValue(codePoint));
            messageLength++;
        }
        Log.d(new String(tagCodes, 0, tagLength), new String(messageCodes, 0, messageLength));
        return null;
    }

    /**
     * Two-parameter request: the intent JSON first, then the flags as decimal text. It is sent
     * through queryPackageManager rather than the list method, so the reply is JSON text that
     * getResponseAsResolveInfoList parses. The service is used without a null check.
     */
    private String getMxPackageInfoResponse(
            ISystemQueryService iSystemQueryService2, Intent startIntent,
            int flag) {
        String response = null;
        short tagKey = (short) (SlotTable.next() ^ 0x6d6b);
        short tagMask = (short) (SlotTable.next() ^ 0x6aaa);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            tagCodes[tagLength] = transform.fromValue(transform.toValue(codePoint) - (tagKey + tagLength) + tagMask);
            tagLength++;
        }
        final String TAG = new String(tagCodes, 0, tagLength);

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        Gson gson = new Gson();
        List<ParamsItem> params = new ArrayList<ParamsItem>();

        String intent = intentToString(startIntent);
        short intentKeyKey = (short) (TwisterRandom.next() ^ 0xffff999f);
        short intentKeyMask = (short) (TwisterRandom.next() ^ 0xffff9a66);
        int[] intentKeyCodes = new int["".length()];
        CharCursor intentKeyCursor = new CharCursor("");
        int intentKeyLength = 0;
        while (intentKeyCursor.hasNext()) {
            int codePoint = intentKeyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            intentKeyCodes[intentKeyLength] = transform.fromValue(
                    (intentKeyKey + intentKeyLength) + transform.toValue(codePoint) - intentKeyMask);
            intentKeyLength++;
        }
        String intent_key = new String(intentKeyCodes, 0, intentKeyLength);
        params.add(new ParamsItem(intent_key, intent));
        String flags = String.valueOf(flag);
        short flagsKeyKey = (short) (ShiftSeedGenerator.next() ^ 0xffff8ae5);
        short flagsKeyMask = (short) (ShiftSeedGenerator.next() ^ 0xffffcbf8);
        int[] flagsKeyCodes = new int["".length()];
        CharCursor flagsKeyCursor = new CharCursor("");
        int flagsKeyLength = 0;
        while (flagsKeyCursor.hasNext()) {
            int codePoint = flagsKeyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            flagsKeyCodes[flagsKeyLength] = transform.fromValue(
                    transform.toValue(codePoint) - (flagsKeyKey + flagsKeyLength) - flagsKeyMask);
            flagsKeyLength++;
        }
        String flags_key = new String(flagsKeyCodes, 0, flagsKeyLength);
        params.add(new ParamsItem(flags_key, flags));

        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        queryPkgMgr.setMethod_name(IntegrityChecker.decode("", (short) (RandomSource.next() ^ 0xffffbe2a),
                (short) (RandomSource.next() ^ 0xffff8886)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        String json = gson.toJson(queryPkgMgrMain);
        try {
            short requestKey = (short) (RandomGenerator.next() ^ 0xffff8a15);
            int[] requestCodes = new int["".length()];
            CharCursor requestCursor = new CharCursor("");
            int requestLength = 0;
            while (requestCursor.hasNext()) {
                int codePoint = requestCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                requestCodes[requestLength] = transform.fromValue(
                        transform.toValue(codePoint) - (requestKey + requestLength));
                requestLength++;
            }
            Log.d(TAG, new String(requestCodes, 0, requestLength) + json);
            String result = iSystemQueryService2.queryPackageManager(json);
            Log.d(TAG, IntegrityChecker.decodeString("", (short) (SlotTable.next() ^ 0x6d1c)));
            // A null reply or one equal to a fixed decoded text gives null, which getMxPackageInfo
            // logs before returning null.
            if (result != null
                    && !result.equals(ZipEntryVerifier.decode("", (short) (StateRegistry.next() ^ 0xffffcc60)))) {
                response = result;
            }
        } catch (RemoteException e) {
            short errorKey = (short) (ShiftSeedGenerator.next() ^ 0xffffb11e);
            short errorMask = (short) (ShiftSeedGenerator.next() ^ 0xffffbd11);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                errorCodes[errorLength] = transform.fromValue(
                        transform.toValue(codePoint) - ((errorLength * errorMask) ^ errorKey));
                errorLength++;
            }
            Log.d(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
        }

        return response;
    }

    /**
     * Copies only the action, categories and component into a CustomIntent and serializes it with
     * Gson. The intent's data, type, extras and own flags are not carried into the request.
     */
    private String intentToString(Intent pIntent) {
        Gson gson = new Gson();
        CustomIntent customIntent = new CustomIntent();

        // pIntent is read at once, so a null intent throws NullPointerException. A null action is
        // left unset rather than written.
        String action = pIntent.getAction();
        if(action != null){
            customIntent.setmAction(action);
        }

        // Categories are copied into a fresh list, in the iteration order of the intent's category
        // set.
        List<String> categoriesList = new ArrayList<String>();
        if (pIntent.getCategories() != null){
            for (String category : pIntent.getCategories()) {
                categoriesList.add(category);
            }
            customIntent.setmCategories(categoriesList);
        }
        // Runs whether or not the intent had categories, so the categories field is always a list,
        // empty when there are none, and never left unset.
        customIntent.setmCategories(categoriesList);

        // The component is sent as class name plus package name; an intent without a component
        // leaves it unset.
        ComponentName componentName = pIntent.getComponent();
        if (componentName != null) {
            String className = componentName.getClassName();
            String packageName = componentName.getPackageName();
            customIntent.setmComponent(new ComponentModel(className, packageName));
        }

        // Both values are fixed: content user hint -2 and flags 0 go out for every intent,
        // whatever flags the caller set.
        customIntent.setmContentUserHint(-2);
        customIntent.setmFlags(0);

        String customIntentString = gson.toJson(customIntent);
        return customIntentString;
    }

    /**
     * Unbinds the proxy's system query service through the proxy singleton. It leaves
     * iSystemQueryService and the shared instance as they are, so later query calls still take the
     * connected branch and use the same service object.
     */
    public void closeConnection(Context context){
        String TAG = ReflectionUtil.decodeText("", (short) (StateRegistry.next() ^ 0xffffefa0),
                (short) (StateRegistry.next() ^ 0xffff9421));
        Log.d(TAG, IntegrityChecker.decode("", (short) (SlotTable.next() ^ 0x1380),
                (short) (SlotTable.next() ^ 0xa38)));
        ConnectToMXProxyService.getInstance(context).unBindSystemQueryService();

        Log.d(TAG, ZipEntryVerifier.decodeString("", (short) (ShiftSeedGenerator.next() ^ 0xffff80ba)));
    }

    /**
     * Calls one of this class's methods selected by a numeric id.
     */
    public Object invoke(int method, Object... args) {
        // The id is reduced modulo a divisor computed from RandomGenerator.next() XOR a constant,
        // and the remainder picks the method. A remainder that matches no case, including any
        // negative one, falls to the default and returns null, and a zero divisor makes % throw
        // ArithmeticException. Arguments are cast from args in order, so a wrong type gives
        // ClassCastException, too few gives ArrayIndexOutOfBoundsException, and a null Integer
        // throws on unboxing.
        switch (method % (0xa5de9c61 ^ RandomGenerator.next())) {
            case 1:
                closeConnection((Context) args[0]);
                return null;
            case 2:
                return getActivityIcon((Intent) args[0]);
            case 3:
                return getActivityNameFromMx((Intent) args[0]);
            case 4:
                return getApplicationEnabledSettingFromMx((String) args[0]);
            case 5:
                return getApplicationIcon((String) args[0]);
            case 6:
                return getApplicationInfo((String) args[0], (Integer) args[1]);
            case 7:
                return getInstalledApplicationFromMx((Integer) args[0]);
            case 8:
                return getLaunchIntentForPackageFromMx((String) args[0]);
            case 9:
                return getResolveActivity((Intent) args[0], (Integer) args[1]);
            case 10:
                return getResolveInfoListFromMx((Intent) args[0], (Integer) args[1]);
            case 11:
                return getResourcesForApplicationAsDrawable((String) args[0]);
            case 12:
                // Cases 12 and 34 run the blocking retry loop on the caller's thread instead of
                // the background thread the constructor uses.
                connectAndCheckRetryLimit((Context) args[0]);
                return null;
            case 13:
                notifyConnected();
                return null;
            case 14:
                return queryIntentServices((Intent) args[0], (Integer) args[1]);
            case 17:
                return convertStringToBitmap((String) args[0]);
            case 18:
                return getApplicationEnabledSetting((ISystemQueryService) args[0], (String) args[1]);
            case 19:
                return getApplicationIconFromMx((ISystemQueryService) args[0], (String) args[1]);
            case 20:
                return getBitmapFromProxy((ISystemQueryService) args[0], (Intent) args[1]);
            case 22:
                return getLaunchIntentForPackage((ISystemQueryService) args[0], (String) args[1]);
            case 23:
                return getLaunchIntentForPackageResponse((ISystemQueryService) args[0], (String) args[1]);
            case 24:
                return getMxApplicationInfoResponse((ISystemQueryService) args[0], (Integer) args[1]);
            case 25:
                return getMxDrawable((ISystemQueryService) args[0], (String) args[1]);
            case 26:
                return getMxPackageInfo((ISystemQueryService) args[0], (Intent) args[1], (Integer) args[2]);
            case 27:
                return getMxPackageInfoResponse((ISystemQueryService) args[0], (Intent) args[1], (Integer) args[2]);
            case 28:
                return getResolveActivityFromMx((ISystemQueryService) args[0], (Intent) args[1], (Integer) args[2]);
            case 29:
                return getResponseAsApplicationInfo((ISystemQueryService) args[0], (String) args[1], (Integer) args[2]);
            case 30:
                return getResponseAsResolveInfoList((String) args[0]);
            case 31:
                return intentToString((Intent) args[0]);
            case 32:
                return queryIntentServicesFromMx((ISystemQueryService) args[0], (Intent) args[1], (Integer) args[2]);
            case 33:
                return queryIntentServicesResponse((ISystemQueryService) args[0], (Intent) args[1], (Integer) args[2]);
            case 34:
                retryToConnectISystemQueryService((Context) args[0]);
                return null;
            default:
                return null;
        }
    }

}
