/*
 * Looks up package-manager data through an ISystemQueryService obtained from
 * ConnectToMXProxyService: intent services, launch intents, activity and application icons,
 * installed applications, application info and resolved activities. The constructor starts a
 * background thread that tries to bind to the service several times and stores it in the shared
 * iSystemQueryService field. Each public query checks that field first and logs and returns null
 * when it is still unset. Most queries build a QueryPkgMgrMain that wraps a QueryPkgMgr holding a
 * method name and a list of ParamsItem, serialize it with Gson and send it through
 * queryPackageManager or queryPackageManagerListMethods, mapping one sentinel reply string to
 * null. Icons come back as Base64 strings, are turned into Bitmaps and are cached in two maps, one
 * keyed by package name and one by package plus separator plus class name.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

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
import com.zebra.mdna.enterprisehomescreen.util.CharSequenceTypeAdapter;
import com.zebra.mdna.enterprisehomescreen.util.IPrivillageCallback;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import xf.KeyProviderA;
import xf.CodePointReader;
import xf.KeyProviderB;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.ConstantsD;
import xf.StringLookupB;
import xf.ConstantsC;
import xf.StringLookupC;
import xf.StringLookupD;
import xf.KeyProviderE;
import xf.ConstantsA;
import xf.StringLookupE;
import xf.KeyProviderG;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

/**
 * Utility class for all MXProxy Services queries on MX proxy system service
 */
public class QueryServiceUtil {

    /**
     * Only getActivityIcon reads this flag, to add debug logging on cache hits and misses; no
     * other method checks it.
     */
    public boolean debug = false;
    /**
     * Set only by getInstance(Context, IPrivillageCallback); until that runs, getInstance()
     * returns null.
     */
    public static QueryServiceUtil queryServiceUtilInstance;
    /**
     * May be null; when it is set, onConnected is called on its own thread once the retry loop
     * obtains the service.
     */
    public IPrivillageCallback iPrivillageCallback = null;

    /**
     * Time in milliseconds after which a failed bind to the MX service is reported as an error
     */
    public static int MAX_RETRY_LIMIT = 2000;
    /**
     * Null until retryToConnectISystemQueryService gets a non-null service and stays null if every
     * attempt fails; the retry thread writes it and the query methods read it, and every public
     * query except getApplicationIconFromMx checks it before use.
     */
    public ISystemQueryService iSystemQueryService = null;
    /**
     * Keyed by plain package name and filled only by getApplicationIcon; clearIconCache does not
     * empty it, so entries stay until the map returned by getAppIconMap is changed directly.
     */
    public Map<String, Bitmap> appIconMap = new HashMap<>();
    /**
     * Keyed by package name, a separator string and the activity class name; getActivityIcon adds
     * entries and removeActivityIconMap removes them inside synchronized(this), and clearIconCache
     * empties it.
     */
    public Map<String, Bitmap> activityIconMap = new HashMap<>();

    /** Computes a character's new value from its decoded value and its position. */
    private interface CharShift {
        /**
         * Receives the codec value of the character at position index; the result goes back
         * through the same codec's fromValue.
         */
        int apply(int value, int index);
    }

    /** Restores a protected string by shifting the decoded value of each of its characters. */
    private static String decodeString(String encoded, CharShift shift) {
        // Sized by UTF-16 length, which is never smaller than the number of code points because
        // each code point takes at least one char, so the array cannot overflow.
        int[] codePoints = new int[encoded.length()];
        CodePointReader reader = new CodePointReader(encoded);
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            // The codec is picked per code point, and toValue and fromValue come from that same
            // codec, so each shifted value is mapped back within the codec that read it.
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(shift.apply(codec.toValue(codePoint), index));
            index++;
        }
        // index counts the code points actually read, so any trailing array slots left by
        // surrogate pairs are dropped from the result.
        return new String(codePoints, 0, index);
    }

    /**
     * Stores the callback before starting the thread so that the retry loop can notify it, and
     * runs the blocking bind off the caller's thread, so the service is usually still null right
     * after construction.
     */
    public QueryServiceUtil(Context context, IPrivillageCallback iPrivillageCallback) {
        this.iPrivillageCallback = iPrivillageCallback;
        // Computed outside the lambda because the lambda may capture only effectively final
        // locals; it only feeds the thread name.
        short nameKey = (short) (KeyProviderE.key() ^ 0xfffffdcd);
        new Thread(() -> {
            // tS marks the start of the whole retry loop, so the elapsed time includes every
            // connect attempt and sleep.
            long tS = System.currentTimeMillis();
            retryToConnectISystemQueryService(context);

            // Reached after the loop ends; a non-null service means success and nothing more is
            // logged here.
            if (iSystemQueryService == null) {
                long time = System.currentTimeMillis() - tS;
                // With five failed attempts the sleeps add up to only 5 × 100 = 500 ms, so this
                // error appears only when the connect calls themselves push the total past
                // MAX_RETRY_LIMIT, for example 2100 ms in all; quicker failures end silently.
                if (time > MAX_RETRY_LIMIT) {
                    short k1 = (short) (KeyProviderB.key() ^ 0xfffffdb1);
                    short k2 = (short) (KeyProviderB.key() ^ 0xffff8266);
                    Log.e(decodeString("", (value, index) -> value - (k1 + index) + k2),
                            StringLookupD.decrypt("", (short) (KeyProviderB.key() ^ 0xfffff2dc),
                                    (short) (KeyProviderB.key() ^ 0xffffb160)));
                }
            }
        }, decodeString("", (value, index) -> value + 2 * nameKey + index)).start();
    }

    /**
     * Returns the shared instance without creating one, so it is null until the two-argument
     * overload has run.
     */
    public static QueryServiceUtil getInstance() {
        return queryServiceUtilInstance;
    }

    /**
     * The context and callback are used only on the first call; later calls ignore their arguments
     * and return the existing instance with its original callback.
     */
    public static QueryServiceUtil getInstance(Context context, IPrivillageCallback iPrivillageCallback) {
        if (queryServiceUtilInstance == null) {
            queryServiceUtilInstance = new QueryServiceUtil(context, iPrivillageCallback);
        }
        return queryServiceUtilInstance;
    }

    /**
     * Makes at most five attempts: each failed attempt, whether the service came back null or
     * threw, sleeps 100 ms and increments the counter, while success breaks out at once without
     * sleeping.
     */
    private void retryToConnectISystemQueryService(Context context) {
        short k1 = (short) (ConstantsB.key() ^ 0xfffff3b3);
        // The tag is built once and reused for every log line of the loop.
        String tag = decodeString("", (value, index) -> value - (3 * k1 + index));
        final int sleepTime = 100;
        int noOfTimesTrying = 0;
        do {
            try {
                Log.d(tag, StringDecoderA.decode("", (short) (ConstantsD.key() ^ 0x3029),
                        (short) (ConstantsD.key() ^ 0x4e60)));
                // Assigns the shared field directly, so a null result leaves it null and the loop
                // condition requests another attempt.
                iSystemQueryService = ConnectToMXProxyService.getInstance(context).getSystemQueryService();
                Log.d(tag, StringLookupE.decode("", (short) (KeyProviderA.key() ^ 0xffffbe4a)));

                if (iSystemQueryService != null) {
                    // The field is already set when the callback thread starts, so onConnected can
                    // issue queries at once; running it on a new thread keeps callback work off
                    // the retry thread.
                    if (iPrivillageCallback != null) {
                        new Thread(() -> {
                            String callbackTag = StringLookupB.decode("", (short) (ConstantsC.key() ^ 0xffff8105));
                            short k4 = (short) (KeyProviderG.key() ^ 0x7b65);
                            Log.d(callbackTag, decodeString("", (value, index) -> value - (k4 ^ index)));
                            iPrivillageCallback.onConnected();
                        }).start();
                    }
                    // Leaves the loop before the sleep and the counter increment, so a first-try
                    // success costs no delay.
                    break;
                }
            } catch (Exception e) {
                short k2 = (short) (ConstantsC.key() ^ 0xffffccc8);
                short k3 = (short) (ConstantsC.key() ^ 0xffffeaba);
                Log.e(tag, decodeString("", (value, index) -> value - (k2 + index) - k3) + e.getMessage());
            }
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                Log.e(tag, StringDecoderA.unscramble("", (short) (ConstantsB.key() ^ 0xffffbc0e),
                        (short) (ConstantsB.key() ^ 0xffffcbd9)) + e.getMessage());
                // Restores the interrupt flag; as the loop keeps going, any later Thread.sleep
                // here throws again at once, so the remaining attempts run without a pause.
                Thread.currentThread().interrupt();
            }
            // Counts attempts from 0; after the fifth failure noOfTimesTrying is 5 and the loop
            // condition ends the retries.
            noOfTimesTrying++;
        } while (iSystemQueryService == null && noOfTimesTrying < 5);
    }

    /**
     * Returns null and logs an error when the service is not bound; otherwise returns whatever
     * queryIntentServicesResponse produced, which can also be null.
     */
    public List<ResolveInfo> queryIntentServices(Intent intent, int iFlags) {
        List<ResolveInfo> resolveInfoList = null;
        if (iSystemQueryService != null) {
            resolveInfoList = queryIntentServicesFromMx(intent, iFlags);
        } else {
            short k1 = (short) (KeyProviderB.key() ^ 0xffff815e);
            Log.e(decodeString("", (value, index) ->
                            value - (KeyTable.values[index % KeyTable.values.length] ^ (k1 + index))),
                    StringLookupC.unscramble("", (short) (ConstantsD.key() ^ 0x4da)));
        }
        return resolveInfoList;
    }

    /**
     * Plain delegation with no extra checks; the caller has already verified that the service is
     * set.
     */
    private List<ResolveInfo> queryIntentServicesFromMx(Intent i, int iFlags) {
        return queryIntentServicesResponse(i, iFlags);
    }

    /**
     * Sends two parameters, the intent serialized by intentToString and the flags as a decimal
     * string (flags 0 becomes "0"), and receives a List directly from
     * queryPackageManagerListMethods.
     */
    private List<ResolveInfo> queryIntentServicesResponse(Intent i, int iFlags) {
        QueryPkgMgrMain queryPkgMgrMain =  new QueryPkgMgrMain();
        QueryModel queryModel = new QueryModel();
        Gson gson = new Gson();
        gson.toJson(queryModel);
        List<ParamsItem> params = new ArrayList<ParamsItem>();
        // Only action, categories and component survive this conversion; see intentToString.
        String strIntent = intentToString(i);
        params.add(new ParamsItem(StringLookupE.decrypt("", (short) (ConstantsC.key() ^ 0xfffffe95)), strIntent));
        String strFlags = String.valueOf(iFlags);
        short k1 = (short) (KeyProviderA.key() ^ 0xffffbec2);
        params.add(new ParamsItem(decodeString("", (value, index) ->
                value - (KeyTable.values[index % KeyTable.values.length] ^ (k1 + index))), strFlags));
        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        short k2 = (short) (KeyProviderB.key() ^ 0xffffad7b);
        queryPkgMgr.setMethod_name(decodeString("", (value, index) -> value - (2 * k2 + index)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        // This JSON, not the QueryModel serialization above, is the request the service receives.
        String methodStr = gson.toJson(queryPkgMgrMain);
        short k3 = (short) (KeyProviderE.key() ^ 0xffffc1ef);
        String message = decodeString("", (value, index) -> 3 * k3 + index + value) + methodStr;
        String tag = StringLookupC.decrypt("", (short) (ConstantsD.key() ^ 0x56e2), (short) (ConstantsD.key() ^ 0x3437));
        Log.d(tag, message);
        List<ResolveInfo> resolveInfoList = null;
        try {
            short k4 = (short) (ConstantsD.key() ^ 0x76be);
            short k5 = (short) (ConstantsD.key() ^ 0x5840);
            Log.d(tag, decodeString("", (value, index) -> k4 + index + value - k5) + methodStr);
            // The raw List is returned as List<ResolveInfo> without checking its element types, so
            // a wrong element type surfaces only when a caller reads an element.
            List response = iSystemQueryService.queryPackageManagerListMethods(methodStr);
            Log.d(tag, StringLookupE.unscramble("", (short) (ConstantsC.key() ^ 0xffffc5ac)));
            if (response != null
                    && !response.equals(StringDecoderB.unscramble("", (short) (KeyProviderE.key() ^ 0xffffc442)))) {
                resolveInfoList = response;
            }
        } catch (RemoteException e) {
            short k6 = (short) (ConstantsA.key() ^ 0x6dff);
            Log.e(tag, decodeString("", (value, index) -> value - (k6 + index)) + e.getMessage());
        }
        return resolveInfoList;
    }

    /**
     * Removes at most one cached activity icon: the loop returns right after the first key that
     * starts with packageName plus the separator, so a package with several cached activities
     * needs one call per entry.
     */
    public void removeActivityIconMap(String packageName) {
        try {
            // Synchronized on this, like the put in getActivityIcon, so the iterator is not used
            // while that put runs.
            synchronized(this) {
                for (Iterator<Map.Entry<String, Bitmap>> iterator = activityIconMap
                        .entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry<String, Bitmap> item = iterator.next();
                    if (item.getKey().startsWith(packageName
                            + StringLookupC.decode("", (short) (ConstantsB.key() ^ 0xffffd4d3)))) {
                        iterator.remove();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            String tag = StringLookupC.decrypt("", (short) (KeyProviderB.key() ^ 0xffff9aef),
                    (short) (KeyProviderB.key() ^ 0xffff8e69));
            short k1 = (short) (ConstantsC.key() ^ 0xffff8b3a);
            short k2 = (short) (ConstantsC.key() ^ 0xfffffcd4);
            Log.d(tag, decodeString("", (value, index) -> k1 + index + value - k2) + e.getMessage());
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory returns
     * null when the bytes are not a decodable image; neither case is handled here.
     */
    private Bitmap convertStringToBitmap(String encodedBitmap) {
        byte[] decodedString = Base64.decode(encodedBitmap, Base64.DEFAULT);
        Bitmap icon = BitmapFactory.decodeByteArray(decodedString, 0,
                decodedString.length);
        return icon;
    }

    /**
     * This method returns related launcher intent from MXProxy system service for packageName from parameter.
     * If it finds launcher intent for given packageName, it returns that else returns null
     * @param packageName
     * @return {@link Intent}
     */
    public Intent getLaunchIntentForPackageFromMx(String packageName) {
        // Logs entry, then asks the service only when it is bound; when it is not, an error is
        // logged and null returned.
        short k1 = (short) (ConstantsA.key() ^ 0x4c9);
        String tag = decodeString("", (value, index) -> (k1 ^ index) + value);
        short k2 = (short) (KeyProviderE.key() ^ 0xffffc041);
        Log.d(tag, decodeString("", (value, index) -> value - (k2 + index)));
        Intent intent = null;
        if(iSystemQueryService!=null) {
            intent = getLaunchIntentForPackage(packageName);
        } else {
            Log.e(tag, StringDecoderB.decode("", (short) (ConstantsD.key() ^ 0x4049)));
        }
        return intent;
    }

    /**
     * A null response leaves the intent null; otherwise the string is parsed by
     * Intent.getIntentOld, and a URISyntaxException is logged and also yields null.
     */
    private Intent getLaunchIntentForPackage(String packageName) {
        Intent intent = null;
        try {
            String response = getLaunchIntentForPackageResponse(packageName);
            if (null != response) {
                intent = Intent.getIntentOld(response);
            }
        } catch (URISyntaxException e) {
            String err = StringLookupB.unscramble("", (short) (ConstantsA.key() ^ 0x3f63)) + e.getMessage();
            short k1 = (short) (ConstantsA.key() ^ 0x5b91);
            Log.d(decodeString("", (value, index) -> value - (3 * k1 + index)), err);
        }
        return intent;
    }

    /**
     * Builds a one-parameter request carrying the package name, sends it with queryPackageManager
     * and returns the raw string, or null for the sentinel reply, an unbound service or a
     * RemoteException.
     */
    private String getLaunchIntentForPackageResponse(String packageName) {
        QueryPkgMgrMain queryPkgMgrMain =  new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();
        String pack = packageName;
        short k1 = (short) (ConstantsD.key() ^ 0x1382);
        short k2 = (short) (ConstantsD.key() ^ 0x5228);
        params.add(new ParamsItem(decodeString("", (value, index) ->
                (KeyTable.values[index % KeyTable.values.length] ^ (2 * k1 + index * k2)) + value), pack));
        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        short k3 = (short) (KeyProviderG.key() ^ 0x2e26);
        queryPkgMgr.setMethod_name(decodeString("", (value, index) ->
                (KeyTable.values[index % KeyTable.values.length] ^ (2 * k3 + index)) + value));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        Gson gson = new Gson();
        String methodStr = gson.toJson(queryPkgMgrMain);
        // The null check is made on this local copy of the shared field.
        ISystemQueryService service = iSystemQueryService;
        short k4 = (short) (ConstantsA.key() ^ 0x5cd6);
        short k5 = (short) (ConstantsA.key() ^ 0x174d);
        String tag = decodeString("", (value, index) -> value - (k4 + index) - k5);
        String response = null;
        if (service != null) {
            try{
                Log.d(tag, StringDecoderA.unscramble("", (short) (ConstantsB.key() ^ 0xffff93b9),
                        (short) (ConstantsB.key() ^ 0xffffde56)) + methodStr);
                response = iSystemQueryService.queryPackageManager(methodStr);
                Log.d(tag, StringLookupD.decode("", (short) (KeyProviderG.key() ^ 0x79c5),
                        (short) (KeyProviderG.key() ^ 0x2129)));
                if (response != null) {
                    short k6 = (short) (ConstantsC.key() ^ 0xffffc8c1);
                    short k7 = (short) (ConstantsC.key() ^ 0xffffd393);
                    // The service's sentinel reply is turned into null, so callers need to test
                    // only for null.
                    if (response.equals(decodeString("", (value, index) -> value - (k6 + index) + k7))) {
                        response = null;
                    }
                }
            }catch(RemoteException e){
                short k8 = (short) (ConstantsC.key() ^ 0xffffb904);
                short k9 = (short) (ConstantsC.key() ^ 0xfffffe3c);
                Log.d(tag, decodeString("", (value, index) -> (index * k9 ^ k8) + value) + e.getMessage());
            }
        } else {
            short k10 = (short) (KeyProviderA.key() ^ 0xffff8066);
            Log.d(tag, decodeString("", (value, index) -> 2 * k10 + index + value));
        }
        return response;
    }


    /**
     * This method returns ActivityIcon as {@link Bitmap} from cache if available, else fetches it
     * from the MX service and adds it to the cache.
     *
     * @param selectedActivityIntent
     * @return {@link Bitmap}
     */
    public Bitmap getActivityIcon(Intent selectedActivityIntent) {
        // Requires an explicit component: getComponent() returning null makes this line throw
        // NullPointerException; the key has the same form that removeActivityIconMap matches by
        // prefix.
        String key = selectedActivityIntent.getComponent().getPackageName()
                + StringLookupD.decode("", (short) (KeyProviderA.key() ^ 0xffff9152),
                        (short) (KeyProviderA.key() ^ 0xffffa664))
                + selectedActivityIntent.getComponent().getClassName();
        // The cache is read outside any lock; only writes and removals are synchronized.
        Bitmap icon = activityIconMap.get(key);
        if (icon == null) {
            if (iSystemQueryService != null){
                if (debug){
                    short k1 = (short) (ConstantsD.key() ^ 0xefc);
                    short k2 = (short) (ConstantsD.key() ^ 0x1f32);
                    Log.d(decodeString("", (value, index) -> value - (k1 + index) + k2),
                            StringLookupD.decrypt("", (short) (KeyProviderG.key() ^ 0x706b),
                                    (short) (KeyProviderG.key() ^ 0x2f2b)));
                }
                // Only a non-null reply is decoded and cached, so a failed fetch is retried on the
                // next call; if the bitmap decode gives null, null is stored and the next get
                // misses again, so it is fetched again.
                String getActivityIcon = getBitmapFromProxy(selectedActivityIntent);
                if (getActivityIcon != null) {
                    icon = convertStringToBitmap(getActivityIcon);
                    // Locks on this, matching removeActivityIconMap's iteration over the same map.
                    synchronized(this) {
                        activityIconMap.put(key, icon);
                    }
                }
            } else {
                String tag = StringLookupB.decode("", (short) (KeyProviderB.key() ^ 0xffffba7f));
                short k1 = (short) (KeyProviderB.key() ^ 0xffff8d93);
                Log.e(tag, decodeString("", (value, index) -> value - (k1 ^ index)));
            }
        } else {
            if (debug){
                String tag = StringLookupB.decrypt("", (short) (ConstantsC.key() ^ 0xffff86dd));
                short k1 = (short) (ConstantsD.key() ^ 0x69e7);
                Log.d(tag, decodeString("", (value, index) -> value - (2 * k1 + index)));
            }
        }
        return icon;
    }

    /**
     * Sends the serialized intent as the single parameter and expects a Base64 image string back,
     * returning null for the sentinel reply or a RemoteException.
     */
    private String getBitmapFromProxy(Intent i) {
        QueryPkgMgrMain queryPkgMgrMain =  new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();
        Gson gson = new Gson();
        String strIntent = intentToString(i);
        params.add(new ParamsItem(StringLookupE.decrypt("", (short) (KeyProviderA.key() ^ 0xffff947f)), strIntent));
        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        queryPkgMgr.setMethod_name(StringLookupB.decrypt("", (short) (KeyProviderB.key() ^ 0xffffc7e5)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        String methodStr = gson.toJson(queryPkgMgrMain);
        short k1 = (short) (ConstantsB.key() ^ 0xffffc0ff);
        String message = decodeString("", (value, index) -> value - (2 * k1 + index)) + methodStr;
        short k2 = (short) (KeyProviderE.key() ^ 0xffff8196);
        String tag = decodeString("", (value, index) -> 3 * k2 + index + value);
        Log.d(tag, message);
        String getActivityIcon = null;
        try {
            short k3 = (short) (KeyProviderB.key() ^ 0xffffce6e);
            short k4 = (short) (KeyProviderB.key() ^ 0xffffc482);
            Log.d(tag, decodeString("", (value, index) ->
                    value - (KeyTable.values[index % KeyTable.values.length] ^ (index * k4 + k3))) + methodStr);
            // Dereferences the shared field without its own check; getActivityIcon, the only
            // caller, checks it first.
            getActivityIcon = iSystemQueryService.queryPackageManager(methodStr);
            Log.d(tag, StringDecoderA.decrypt("", (short) (ConstantsD.key() ^ 0x11b8),
                    (short) (ConstantsD.key() ^ 0x2ffe)));
            if (getActivityIcon != null) {
                short k5 = (short) (KeyProviderA.key() ^ 0xffffdf18);
                // The sentinel reply means no icon and is replaced by null before returning.
                if (getActivityIcon.equals(decodeString("", (value, index) -> k5 + index + value))) {
                    getActivityIcon = null;
                }
            }
        } catch (RemoteException e) {
            Log.d(tag, StringDecoderB.unscramble("", (short) (ConstantsD.key() ^ 0x4b37)) + e.getMessage());
        }
        return getActivityIcon;
    }

    /**
     * Cache-first lookup by package name: a hit is returned without contacting the service; a miss
     * is fetched only when the service is bound, and only non-null replies are decoded and stored.
     */
    public Bitmap getApplicationIcon(String pckgName) {
        short k1 = (short) (ConstantsA.key() ^ 0x2b4b);
        String tag = decodeString("", (value, index) -> (k1 ^ index) + value);
        short k2 = (short) (KeyProviderA.key() ^ 0xffffecc4);
        Log.d(tag, decodeString("", (value, index) -> value - (k2 + index)));
        Bitmap icon = appIconMap.get(pckgName);
        if (icon == null) {
            if (iSystemQueryService != null){
                Log.d(tag, StringDecoderB.decode("", (short) (ConstantsB.key() ^ 0xffffac5a)));
                // Decoding can throw for malformed Base64, as convertStringToBitmap does not catch
                // it.
                String getApplicationIcon = getApplicationIconFromMx(pckgName);
                if (getApplicationIcon != null) {
                    icon = convertStringToBitmap(getApplicationIcon);
                    appIconMap.put(pckgName, icon);
                }
            } else {
                Log.e(tag, StringDecoderA.decode("", (short) (ConstantsC.key() ^ 0xffff8cb2),
                        (short) (ConstantsC.key() ^ 0xffffbd91)));
            }
        } else {
            Log.d(tag, StringLookupE.decode("", (short) (KeyProviderB.key() ^ 0xffff92ce)));
        }
        return icon;
    }

    /**
     * This method fetches ApplicationIcon from MXProxy system service for given packageName and returns respective {@link String} image
     *
     * @param packagName
     * @return {@link String}
     */
    public String getApplicationIconFromMx(String packagName) {
        // Precondition: the service must be bound, because iSystemQueryService is used below
        // without a null check and is null before connection; getApplicationIcon checks it before
        // calling.
        String tag = StringDecoderB.decrypt("", (short) (KeyProviderA.key() ^ 0xffffe9dd),
                (short) (KeyProviderA.key() ^ 0xffff8f3b));
        QueryPkgMgrMain queryPkgMgrMain =  new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();
        String pack = packagName;
        short k1 = (short) (ConstantsA.key() ^ 0x7ae);
        short k2 = (short) (ConstantsA.key() ^ 0x42ed);
        // The single parameter carries the package name unchanged.
        params.add(new ParamsItem(decodeString("", (value, index) -> value - (index * k2 ^ k1)), pack));
        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        short k3 = (short) (KeyProviderE.key() ^ 0xffff82dc);
        short k4 = (short) (KeyProviderE.key() ^ 0xffff8957);
        queryPkgMgr.setMethod_name(decodeString("", (value, index) -> k3 + index + value + k4));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        Gson gson = new Gson();
        String methodStr = gson.toJson(queryPkgMgrMain);
        String response = null;
        try {
            short k5 = (short) (KeyProviderA.key() ^ 0xffffecf6);
            short k6 = (short) (KeyProviderA.key() ^ 0xffff86da);
            Log.d(tag, decodeString("", (value, index) -> value - (k5 + index) + k6) + methodStr);
            // Returns a Base64 image string on success, which getApplicationIcon then decodes.
            response = iSystemQueryService.queryPackageManager(methodStr);
            short k7 = (short) (KeyProviderG.key() ^ 0x3380);
            short k8 = (short) (KeyProviderG.key() ^ 0x5354);
            Log.d(tag, decodeString("", (value, index) -> (index * k8 ^ k7) + value));
            // The sentinel reply becomes null, and a RemoteException is logged and also leaves
            // null.
            if (response != null
                    && response.equals(StringLookupB.decode("", (short) (ConstantsA.key() ^ 0x531d)))) {
                response = null;
            }
        } catch (RemoteException e) {
            Log.d(tag, StringLookupE.decrypt("", (short) (ConstantsD.key() ^ 0x6529)) + e.getMessage());
        }
        return response;
    }

    /**
     * Returns null with an error log when the service is not bound, otherwise the list from
     * getMxApplicationInfoResponse, which may also be null.
     */
    public List<ApplicationInfo> getInstalledApplicationFromMx(int iFlags) {
        short k1 = (short) (ConstantsD.key() ^ 0x383c);
        short k2 = (short) (ConstantsD.key() ^ 0x381d);
        String tag = decodeString("", (value, index) ->
                value - (KeyTable.values[index % KeyTable.values.length] ^ (index * k2 + k1)));
        short k3 = (short) (ConstantsB.key() ^ 0xffffcc31);
        short k4 = (short) (ConstantsB.key() ^ 0xffff82d2);
        Log.d(tag, decodeString("", (value, index) -> k3 + index + value - k4));
        List<ApplicationInfo> appInfoList = null;
        if(iSystemQueryService!=null) {
            appInfoList = getMxApplicationInfoResponse(iFlags);
        } else {
            Log.e(tag, StringLookupE.unscramble("", (short) (KeyProviderA.key() ^ 0xffffdee8)));
        }
        return appInfoList;
    }

    /**
     * Sends only the flags parameter, as a decimal string, and takes the List returned by
     * queryPackageManagerListMethods unchecked as List<ApplicationInfo>.
     */
    private List<ApplicationInfo> getMxApplicationInfoResponse(int iFlags) {
        List<ApplicationInfo> appInfoList = null;
        QueryPkgMgrMain queryPkgMgrMain =  new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();
        String strFlags = String.valueOf(iFlags);
        short k1 = (short) (ConstantsC.key() ^ 0xfffff3d4);
        params.add(new ParamsItem(decodeString("", (value, index) -> value - (k1 ^ index)), strFlags));
        short k2 = (short) (ConstantsB.key() ^ 0xffffae19);
        String sizeMessage = decodeString("", (value, index) ->
                value - (KeyTable.values[index % KeyTable.values.length] ^ (k2 + index))) + params.size();
        String tag = StringLookupC.unscramble("", (short) (KeyProviderB.key() ^ 0xffffba16));
        // params holds exactly one item at this point, so the logged size is 1.
        Log.d(tag, sizeMessage);
        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        queryPkgMgr.setMethod_name(StringLookupC.decode("", (short) (KeyProviderA.key() ^ 0xffff99c8)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        Gson gson = new Gson();
        String methodStr = gson.toJson(queryPkgMgrMain);
        try {
            short k3 = (short) (KeyProviderG.key() ^ 0x51fa);
            short k4 = (short) (KeyProviderG.key() ^ 0x6273);
            Log.d(tag, decodeString("", (value, index) ->
                    value - (KeyTable.values[index % KeyTable.values.length] ^ (index * k4 + k3))) + methodStr);
            // A null reply is logged separately and leaves appInfoList null.
            List response = iSystemQueryService.queryPackageManagerListMethods(methodStr);
            if (response == null) {
                short k5 = (short) (ConstantsB.key() ^ 0xffffa831);
                short k6 = (short) (ConstantsB.key() ^ 0xffffacb7);
                Log.d(tag, decodeString("", (value, index) -> k5 + index + value - k6));
            }
            Log.d(tag, StringLookupE.unscramble("", (short) (ConstantsC.key() ^ 0xfffffe83)));
            if (response != null
                    && !response.equals(StringDecoderB.unscramble("", (short) (ConstantsD.key() ^ 0x6e19)))) {
                appInfoList = response;
            }
        } catch (RemoteException e) {
            Log.e(tag, StringDecoderB.decode("", (short) (ConstantsD.key() ^ 0x61ac)) + e.getMessage());
        } catch (Exception e) {
            short k7 = (short) (KeyProviderA.key() ^ 0xffff824f);
            Log.e(tag, decodeString("", (value, index) -> value - (k7 + index)) + e.getMessage());
        }
        return appInfoList;
    }

    /**
     * Logs the package name with an error and returns null when the service is not bound;
     * otherwise delegates.
     */
    public ApplicationInfo getApplicationInfo(String pkgName, int iFlags) {
        short k1 = (short) (KeyProviderA.key() ^ 0xffffcdfb);
        String tag = decodeString("", (value, index) ->
                value - (KeyTable.values[index % KeyTable.values.length] ^ (k1 + index)));
        Log.d(tag, StringLookupC.unscramble("", (short) (ConstantsB.key() ^ 0xffffc3bf)));
        ApplicationInfo appInfo = null;
        if(iSystemQueryService!=null) {
            appInfo = getResponseAsApplicationInfo(pkgName, iFlags);
        } else {
            short k2 = (short) (ConstantsA.key() ^ 0x57db);
            Log.e(tag, decodeString("", (value, index) -> 3 * k2 + index + value) + pkgName);
        }
        return appInfo;
    }

    /**
     * Sends package name and flags as two parameters, then deserializes the reply with a plain
     * Gson into ApplicationInfo.
     */
    private ApplicationInfo getResponseAsApplicationInfo(String pkgName, int iFlags) {
        ApplicationInfo appInfo = null;
        QueryPkgMgrMain queryPkgMgrMain =  new QueryPkgMgrMain();
        List<ParamsItem> params = new ArrayList<ParamsItem>();
        short k1 = (short) (KeyProviderG.key() ^ 0x73db);
        params.add(new ParamsItem(decodeString("", (value, index) -> (k1 ^ index) + value), pkgName));
        String strFlags = String.valueOf(iFlags);
        params.add(new ParamsItem(StringLookupB.unscramble("", (short) (ConstantsD.key() ^ 0x1b86)), strFlags));
        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        short k2 = (short) (ConstantsA.key() ^ 0x6ca2);
        queryPkgMgr.setMethod_name(decodeString("", (value, index) -> value - (3 * k2 + index)));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        Gson gson = new Gson();
        String methodStr = gson.toJson(queryPkgMgrMain);
        String message = StringDecoderA.decode("", (short) (KeyProviderG.key() ^ 0x2462),
                (short) (KeyProviderG.key() ^ 0x501a)) + methodStr;
        short k3 = (short) (ConstantsD.key() ^ 0x3e2c);
        String tag = decodeString("", (value, index) ->
                (KeyTable.values[index % KeyTable.values.length] ^ (2 * k3 + index)) + value);
        Log.d(tag, message);
        String response = null;
        try {
            Log.d(tag, StringDecoderB.decrypt("", (short) (KeyProviderA.key() ^ 0xffffaf9a),
                    (short) (KeyProviderA.key() ^ 0xffffd256)) + methodStr);
            response = iSystemQueryService.queryPackageManager(methodStr);
            Log.d(tag, StringDecoderA.unscramble("", (short) (KeyProviderB.key() ^ 0xffffe3be),
                    (short) (KeyProviderB.key() ^ 0xffff9424)));
            if (response != null && !response.equals(StringLookupD.decode("",
                    (short) (KeyProviderA.key() ^ 0xffff8628), (short) (KeyProviderA.key() ^ 0xffffd297)))) {
                // Only RemoteException is caught below, so malformed JSON here raises
                // JsonSyntaxException to the caller.
                appInfo = gson.fromJson(response, ApplicationInfo.class);
            }
        } catch (RemoteException e) {
            Log.d(tag, StringLookupD.unscramble("", (short) (KeyProviderE.key() ^ 0xffffa283),
                    (short) (KeyProviderE.key() ^ 0xffffcf33)) + e.getMessage());
        }
        return appInfo;
    }

    /**
     * Unlike the JSON-based queries, this path passes the Intent object itself to the service; it
     * returns null with an error log when the service is not bound.
     */
    public ResolveInfo getResolveActivity(Intent intent, int iFlags) {
        ResolveInfo resolveInfo = null;
        if(iSystemQueryService!=null) {
            resolveInfo = getResolveActivityFromMx(intent, iFlags);
        } else {
            Log.e(StringDecoderA.decode("", (short) (ConstantsA.key() ^ 0x2dbb), (short) (ConstantsA.key() ^ 0x5521)),
                    StringLookupE.decode("", (short) (KeyProviderG.key() ^ 0x493)));
        }
        return resolveInfo;
    }

    private ResolveInfo getResolveActivityFromMx(Intent intent, int iFlags) {
        String tag = StringLookupC.unscramble("", (short) (ConstantsD.key() ^ 0x41eb));
        Log.d(tag, StringLookupC.decode("", (short) (ConstantsA.key() ^ 0x1273)));
        ResolveInfo resolveInfo = null;
        String invokedMessage = StringLookupC.decrypt("", (short) (ConstantsB.key() ^ 0xffffb4e3),
                (short) (ConstantsB.key() ^ 0xffff917c));
        try {
            Log.d(tag, invokedMessage);
            // Calls resolveActivity directly with the flags and null as its third argument; no
            // request JSON is built.
            ResolveInfo info = iSystemQueryService.resolveActivity(intent, iFlags, null);
            Log.d(tag, StringDecoderA.decrypt("", (short) (KeyProviderE.key() ^ 0xffffed6d),
                    (short) (KeyProviderE.key() ^ 0xffff980d)) + info);
            // A null reply simply leaves resolveInfo null.
            if (null != info) {
                resolveInfo = info;
            }
        } catch (RemoteException e) {
            // A RemoteException is logged with its message and yields null.
            Log.e(tag, StringLookupE.unscramble("", (short) (KeyProviderE.key() ^ 0xffffd750)) + e.getMessage());
        }
        return resolveInfo;
    }

    /**
     * Logs entry, then returns the parsed list from getMxPackageInfo when bound, or null with an
     * error log when not.
     */
    public List<ResolveInfo> getResolveInfoListFromMx(Intent intent, int iFlags) {
        String tag = StringDecoderB.decrypt("", (short) (ConstantsC.key() ^ 0xffffbacb),
                (short) (ConstantsC.key() ^ 0xffffdfe9));
        short k1 = (short) (KeyProviderE.key() ^ 0xffff9571);
        short k2 = (short) (KeyProviderE.key() ^ 0xffff9bb6);
        Log.d(tag, decodeString("", (value, index) -> value - (index * k2 ^ k1)));
        List<ResolveInfo> resolveInfo = null;
        if (iSystemQueryService != null) {
            resolveInfo = getMxPackageInfo(intent, iFlags);
        } else {
            short k3 = (short) (KeyProviderB.key() ^ 0xffffc067);
            short k4 = (short) (KeyProviderB.key() ^ 0xffffee51);
            Log.e(tag, decodeString("", (value, index) -> k3 + index + value + k4));
            resolveInfo = null;
        }
        return resolveInfo;
    }

    /**
     * Parses a JSON array into ResolveInfo objects; malformed JSON is logged and gives null
     * instead of an exception.
     */
    private List<ResolveInfo> getResponseAsResolveInfoList(String response) {
        List<ResolveInfo> resolveInfo = null;
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Gson cannot create instances of an interface, so the adapter handles fields declared
            // as CharSequence during deserialization.
            gsonBuilder.registerTypeAdapter(CharSequence.class, new CharSequenceTypeAdapter());

            Gson gson = gsonBuilder.create();
            // The TypeToken subclass supplies the generic ArrayList<ResolveInfo> type that Gson
            // needs for the list elements.
            resolveInfo = gson.fromJson(response, new ResolveInfoListType(this).getType());
        } catch (JsonSyntaxException e) {
            short k1 = (short) (ConstantsA.key() ^ 0x3e28);
            short k2 = (short) (ConstantsA.key() ^ 0x29c1);
            String message = decodeString("", (value, index) -> (index * k2 ^ k1) + value) + e.getMessage();
            Log.i(StringLookupB.decode("", (short) (ConstantsC.key() ^ 0xffffb928)), message);
            resolveInfo = null;
        }
        return resolveInfo;
    }

    /* Reads the activity name from the JSON carried in the intent's data string;
     * returns an empty string when the intent is null or the value can't be read
     * @param intent
     * @return string activity name
     */
    public String getActivityNameFromMx(Intent intent) {
        String activity = "";
        if (intent != null) {
            try {
                // The data string must hold a JSON object; any failure, such as malformed JSON or
                // a missing key, ends in the catch below and leaves the empty default.
                JSONObject data = new JSONObject(intent.getDataString());
                // The activity name sits one level down, in a nested object read before the string
                // field.
                JSONObject nested = data.getJSONObject(StringLookupC.decode("", (short) (ConstantsA.key() ^ 0x2f9c)));
                activity = nested.getString(StringLookupC.decrypt("", (short) (KeyProviderA.key() ^ 0xffff9839),
                        (short) (KeyProviderA.key() ^ 0xffff9108)));
            } catch (Exception e) {
                short k1 = (short) (ConstantsA.key() ^ 0x67aa);
                short k2 = (short) (ConstantsA.key() ^ 0x5302);
                String message = decodeString("", (value, index) -> k1 + index + value - k2) + e.getMessage();
                short k3 = (short) (ConstantsA.key() ^ 0x5d8d);
                Log.d(decodeString("", (value, index) -> k3 + index + value), message);
            }
        }
        return activity;
    }

    /**
     * Two steps: fetch the raw JSON string, then parse it; a null response is logged and returns
     * null without parsing.
     */
    private List<ResolveInfo> getMxPackageInfo(Intent intent, int iFlags) {
        List<ResolveInfo> resolveInfo = null;
        String response = getMxPackageInfoResponse(intent, iFlags);
        if (response != null) {
            resolveInfo = getResponseAsResolveInfoList(response);
        } else {
            short k1 = (short) (KeyProviderG.key() ^ 0x7c88);
            short k2 = (short) (KeyProviderG.key() ^ 0x64c8);
            Log.d(decodeString("", (value, index) ->
                            (KeyTable.values[index % KeyTable.values.length] ^ (2 * k1 + index * k2)) + value),
                    StringLookupE.decode("", (short) (KeyProviderG.key() ^ 0x5d0a)));
        }
        return resolveInfo;
    }

    /**
     * Sends the serialized intent and the flags as two parameters through queryPackageManager and
     * returns the raw JSON string, or null for the sentinel reply or a RemoteException.
     */
    private String getMxPackageInfoResponse(Intent intent, int flags) {
        short k1 = (short) (KeyProviderB.key() ^ 0xffff9d19);
        short k2 = (short) (KeyProviderB.key() ^ 0xffff9982);
        String tag = decodeString("", (value, index) -> value - (k1 + index) - k2);

        QueryPkgMgrMain queryPkgMgrMain = new QueryPkgMgrMain();
        Gson gson = new Gson();
        List<ParamsItem> params = new ArrayList<ParamsItem>();
        String strIntent = intentToString(intent);
        params.add(new ParamsItem(StringDecoderA.unscramble("", (short) (ConstantsA.key() ^ 0x55bb),
                (short) (ConstantsA.key() ^ 0x40d)), strIntent));
        String strFlags = String.valueOf(flags);
        params.add(new ParamsItem(StringLookupD.decode("", (short) (KeyProviderA.key() ^ 0xffffaba0),
                (short) (KeyProviderA.key() ^ 0xffffb592)), strFlags));
        QueryPkgMgr queryPkgMgr = new QueryPkgMgr();
        short k3 = (short) (KeyProviderG.key() ^ 0x6d4c);
        short k4 = (short) (KeyProviderG.key() ^ 0x7474);
        queryPkgMgr.setMethod_name(decodeString("", (value, index) -> value - (k3 + index) + k4));
        queryPkgMgr.setParams(params);
        queryPkgMgrMain.setQueryPkgMgr(queryPkgMgr);
        String methodStr = gson.toJson(queryPkgMgrMain);
        String response = null;
        try {
            Log.d(tag, StringLookupD.decrypt("", (short) (ConstantsD.key() ^ 0x2b0b),
                    (short) (ConstantsD.key() ^ 0x178f)) + methodStr);
            // Uses the shared field without its own check; getResolveInfoListFromMx checks it
            // before calling getMxPackageInfo.
            response = iSystemQueryService.queryPackageManager(methodStr);
            Log.d(tag, StringLookupB.decode("", (short) (ConstantsD.key() ^ 0x4478)));
            if (response != null
                    && response.equals(StringLookupE.decrypt("", (short) (KeyProviderG.key() ^ 0x66d)))) {
                response = null;
            }
        } catch (RemoteException e) {
            Log.d(tag, StringLookupB.decrypt("", (short) (ConstantsC.key() ^ 0xffff93e0)) + e.getMessage());
        }
        return response;
    }

    /*
     * This method is used to convert Intent to String.
     */
    private String intentToString(Intent intent) {
        // Serializes only action, categories and component of the intent; data, extras and the
        // intent's own flags are not copied. For example, an intent with action MAIN, category
        // LAUNCHER and no component becomes JSON with that action, a one-item category list, no
        // component, flags 0 and the fixed content user hint.
        Gson gson = new Gson();
        CustomIntent customIntent = new CustomIntent();
        // The intent must be non-null; a null argument throws NullPointerException here.
        String action = intent.getAction();
        if (action != null) {
            customIntent.setmAction(action);
        }
        List<String> categories = new ArrayList<>();
        if (intent.getCategories() != null) {
            for (String category : intent.getCategories()) {
                categories.add(category);
            }
            customIntent.setmCategories(categories);
        }
        // Runs whether or not the intent had categories, so an intent without any is sent with an
        // empty list, not a missing field.
        customIntent.setmCategories(categories);
        ComponentName component = intent.getComponent();
        // The component is set only for explicit intents; an implicit intent is sent without one.
        if (component != null) {
            String className = component.getClassName();
            String packageName = component.getPackageName();
            customIntent.setmComponent(new ComponentModel(className, packageName));
        }
        // Both values are fixed and are not read from the intent.
        customIntent.setmContentUserHint(-2);
        customIntent.setmFlags(0);
        return gson.toJson(customIntent);
    }

    /**
     * Empties only the activity icon cache; appIconMap keeps its entries.
     */
    public void clearIconCache() {
        activityIconMap.clear();
    }

    /**
     * Returns the field itself, so changes made by the caller affect the cache getApplicationIcon
     * reads.
     */
    public Map<String, Bitmap> getAppIconMap() {
        return appIconMap;
    }

    // The type of the ResolveInfo list in the service's JSON answer
    private static class ResolveInfoListType extends TypeToken<ArrayList<ResolveInfo>> {

        /**
         * super() lets TypeToken read ArrayList<ResolveInfo> from this subclass's generic
         * superclass, which getType then returns for Gson.
         */
        public ResolveInfoListType(QueryServiceUtil util)
        {
            super();
        }

    }
}
