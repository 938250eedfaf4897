package com.zebra.mdna.enterprisehomescreen.icongrid;

import android.content.Intent;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.privapis.QueryServiceUtil;

import java.util.HashMap;

import xf.CharCodec;
import xf.CodePointReader;
import xf.ConstantsA;
import xf.ConstantsC;
import xf.KeyProviderA;
import xf.StringDecoderA;
import xf.StringLookupB;
import xf.StringLookupC;

public class AppIntentCache {
    public static AppIntentCache appIntentCache;
    public HashMap<String, Intent> appIntents = new HashMap<String, Intent>();

    /**
     * Enables the use of a singleton for this class.
     * Use this function to get an instance of this class.
     * @return An instance of this class.
     * @see AppIntentCache
     */
    public static AppIntentCache getInstance(){
        if(appIntentCache == null){
            appIntentCache = new AppIntentCache();
        }
        return appIntentCache;
    }

    /**
     * Clears any intents saved to the cache.
     * @see AppIntentCache
     */
    public void clearAppIntentCache(){
        appIntents.clear();
    }

    /**
     * Builds/returns an intent for the defined package.
     * @param milStoreQueryService The QueryServiceUtil used to lookup the needed properties.
     * @param packageName The cache key for the package name whose intent we are requesting.
     * @param activityName The cache key for the activity name whose intent we are requesting.
     * @see AppIntentCache
     * @return An intent for the defined package.
     */
    public Intent getIntent(QueryServiceUtil milStoreQueryService, String packageName, String activityName){
        String cacheKey = packageName + StringDecoderA.decode("", (short) (ConstantsA.value() ^ 0xffffe09e)) + activityName;
        if(appIntents.containsKey(cacheKey)){
            return appIntents.get(cacheKey);
        } else {
            // the action and category names are decoded at runtime
            short actionKey = (short) (ConstantsA.value() ^ 0xffffecae);
            int[] actionChars = new int["".length()];
            CodePointReader actionReader = new CodePointReader("");
            int actionLength = 0;
            while(actionReader.hasNext()){
                int codePoint = actionReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                actionChars[actionLength] = codec.toChar(codec.toInt(codePoint) - (actionKey + actionKey + actionLength));
                actionLength++;
            }
            Intent intent = new Intent(new String(actionChars, 0, actionLength));
            short categoryKey = (short) (ConstantsC.value() ^ 0xffffa4f6);
            int[] categoryChars = new int["".length()];
            CodePointReader categoryReader = new CodePointReader("");
            int categoryLength = 0;
            while(categoryReader.hasNext()){
                int codePoint = categoryReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                categoryChars[categoryLength] = codec.toChar(categoryKey + categoryKey + categoryKey + categoryLength + codec.toInt(codePoint));
                categoryLength++;
            }
            intent.addCategory(new String(categoryChars, 0, categoryLength));
            try {
                String activity;
                if(activityName == null || activityName.isEmpty()){
                    Intent mxLaunchIntent = milStoreQueryService.getLaunchIntentForPackageFromMx(packageName);
                    activity = milStoreQueryService.getActivityNameFromMx(mxLaunchIntent);
                } else {
                    activity = activityName;
                }
                intent.setPackage(packageName);
                intent.setClassName(packageName, activity);
            } catch(Exception e){
                String message = StringLookupC.lookup("", (short) (ConstantsA.value() ^ 0xffffa1a8), (short) (ConstantsA.value() ^ 0xffff840d)) + e.getMessage();
                Log.d(StringLookupB.lookup("", (short) (KeyProviderA.value() ^ 0x283a), (short) (KeyProviderA.value() ^ 0x6935)), message);
            }
            return intent;
        }
    }
}
