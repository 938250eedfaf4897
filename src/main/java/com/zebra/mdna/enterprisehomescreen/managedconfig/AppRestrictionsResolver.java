package com.zebra.mdna.enterprisehomescreen.managedconfig;

import android.content.Context;
import android.content.RestrictionEntry;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.enterprise.feedback.KeyedAppState;

import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import xf.CodePointReader;
import xf.KeyProviderB;
import xf.KeyTable;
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
 * AppRestrictionsResolver is responsible for resolving application restrictions provided thro the Managed Configuration
 * feature, via the RestrictionsManager.
 * This class takes to resolve the restrictions, process them and take appropriate actions on those restrictions.
 *
 */

public class AppRestrictionsResolver {
    public static final String TAG;

    public static AppRestrictionsResolver instance;

    public ConfigFileHandler configFileHandler;

    public Context context;

    public AdminWorker adminWorker;

    public FeedbackGenerator feedbackGenerator;

    static {
        int mask = KeyProviderE.get() ^ (0x48b9d4fb ^ 0xb28adf0f);
        TAG = StringLookupB.decode("", (short) (KeyProviderE.get() ^ mask));
    }

    /**
     * Constructor of AppRestrictionsResolver.
     */
    public AppRestrictionsResolver() {
        String logTag = StringLookupE.decode("", (short) (ConstantsB.get() ^ 0xffffc737));
        short messageKeyBase = (short) (ConstantsA.get() ^ 0x30ec);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.fromCodePoint(codePoint);
            short[] keys = KeyTable.values;
            messageChars[messageLength] = codec.toCodePoint(
                    value - (keys[messageLength % keys.length] ^ (messageKeyBase + messageLength)));
            messageLength++;
        }
        Log.d(logTag, new String(messageChars, 0, messageLength));
        adminWorker = new AdminWorker(AdminWorker.AdminOperationType.MC);
        feedbackGenerator = new FeedbackGenerator();
        configFileHandler = new ConfigFileHandler();
    }

    /**
     * Gets the singleton instance of the AppRestrictionsResolver.
     *
     * @return the singleton instance of the AppRestrictionsResolver
     */
    public static AppRestrictionsResolver getInstance() {
        if (instance == null) {
            instance = new AppRestrictionsResolver();
        }
        return instance;
    }

    /**
     * Sets the context of AppRestrictionResolver and passes it on to the AdminWorker.
     *
     * @param context the context to be set
     */
    public void setContext(Context context) {
        this.context = context;
        if (adminWorker != null) {
            adminWorker.setContext(context);
        }
    }

    /**
     * Processes the feedback generator for appRestriction manager where firstly all the feedbacks are cleared then app
     * states generated and finally send the feedback enterpise manager
     */
    public void resolveRestrictions() {
        clearEMMFeedback();
        processRestrictions(getAppRestrictions(), getManifestRestrictions());
        sendEMMFeedback();
    }

    /**
     * Process restrictions.
     * This method returns KeyedAppState for each restriction that are resolved or processed.
     *
     * @param appRestrictions      a App restriction
     * @param manifestRestrictions a manifest restriction
     * @return In KeyedAppStates generated
     */
    public Set<KeyedAppState> processRestrictions(Bundle appRestrictions,
                                                  List<RestrictionEntry> manifestRestrictions) {
        List<Config> configList = new ArrayList<>();

        if (manifestRestrictions != null) {
            String currentRole = StringDecoderB.decode("", (short) (KeyProviderB.get() ^ 0xffff94a2));
            for (RestrictionEntry restrictionEntry : manifestRestrictions) {
                String key = restrictionEntry.getKey();

                if (!appRestrictions.containsKey(key)) continue;

                short currentRoleKeyBase = (short) (ConstantsD.get() ^ 0x3e9c);
                short currentRoleKeyStep = (short) (ConstantsD.get() ^ 0x1d90);
                int[] currentRoleKeyChars = new int["".length()];
                CodePointReader currentRoleKeyReader = new CodePointReader("");
                int currentRoleKeyLength = 0;
                while (currentRoleKeyReader.hasNext()) {
                    int codePoint = currentRoleKeyReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.fromCodePoint(codePoint);
                    short[] keys = KeyTable.values;
                    currentRoleKeyChars[currentRoleKeyLength] = codec.toCodePoint(
                            (keys[currentRoleKeyLength % keys.length]
                                    ^ (currentRoleKeyBase + currentRoleKeyBase
                                    + currentRoleKeyLength * currentRoleKeyStep)) + value);
                    currentRoleKeyLength++;
                }

                if (key.equals(new String(currentRoleKeyChars, 0, currentRoleKeyLength))) {
                    currentRole = appRestrictions.get(key).toString();

                } else if (restrictionEntry.getType() == RestrictionEntry.TYPE_BUNDLE) {
                    short allRolesKeyBase = (short) (KeyProviderG.get() ^ 0x57c5);
                    int[] allRolesKeyChars = new int["".length()];
                    CodePointReader allRolesKeyReader = new CodePointReader("");
                    int allRolesKeyLength = 0;
                    while (allRolesKeyReader.hasNext()) {
                        int codePoint = allRolesKeyReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.fromCodePoint(codePoint);
                        short[] keys = KeyTable.values;
                        allRolesKeyChars[allRolesKeyLength] = codec.toCodePoint(
                                (keys[allRolesKeyLength % keys.length]
                                        ^ (allRolesKeyBase + allRolesKeyBase + allRolesKeyLength)) + value);
                        allRolesKeyLength++;
                    }

                    if (key.equals(new String(allRolesKeyChars, 0, allRolesKeyLength))) {
                        Bundle allRolesBundle = appRestrictions.getBundle(key);
                        short rolesKeyBase = (short) (ConstantsD.get() ^ 0x6558);
                        short rolesKeyOffset = (short) (ConstantsD.get() ^ 0x5c11);
                        int[] rolesKeyChars = new int["".length()];
                        CodePointReader rolesKeyReader = new CodePointReader("");
                        int rolesKeyLength = 0;
                        while (rolesKeyReader.hasNext()) {
                            int codePoint = rolesKeyReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            rolesKeyChars[rolesKeyLength] = codec.toCodePoint(
                                    codec.fromCodePoint(codePoint) - (rolesKeyBase + rolesKeyLength) - rolesKeyOffset);
                            rolesKeyLength++;
                        }
                        Parcelable[] roles = (Parcelable[]) allRolesBundle.get(
                                new String(rolesKeyChars, 0, rolesKeyLength));
                        configList.add(adminWorker.tempConfig);

                        for (int i = 0; roles != null && i < roles.length; i++) {
                            Bundle roleBundle = (Bundle) roles[i];
                            short roleNameKeyBase = (short) (ConstantsA.get() ^ 0x52c1);
                            short roleNameKeyStep = (short) (ConstantsA.get() ^ 0x6d45);
                            int[] roleNameKeyChars = new int["".length()];
                            CodePointReader roleNameKeyReader = new CodePointReader("");
                            int roleNameKeyLength = 0;
                            while (roleNameKeyReader.hasNext()) {
                                int codePoint = roleNameKeyReader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                roleNameKeyChars[roleNameKeyLength] = codec.toCodePoint(
                                        codec.fromCodePoint(codePoint)
                                                - (roleNameKeyLength * roleNameKeyStep ^ roleNameKeyBase));
                                roleNameKeyLength++;
                            }
                            String roleName = roleBundle.getString(
                                    new String(roleNameKeyChars, 0, roleNameKeyLength));
                            adminWorker.tempConfig.createNewConfig(roleName);
                            adminWorker.tempConfig = new Config(context, roleName);
                            adminWorker.tempConfig.role = roleName;
                            updateRoleConfigWithCommonConfigs(manifestRestrictions, appRestrictions);
                            processRoleSubRestrictions(restrictionEntry, roleBundle);
                            configList.add(adminWorker.tempConfig);
                        }
                    } else {
                        processSubRestrictions(restrictionEntry, appRestrictions.getBundle(key));
                    }
                } else {
                    updateAdminConfiguration(key, restrictionEntry, appRestrictions);
                }
            }

            if (configList.isEmpty()) configList.add(adminWorker.tempConfig);

            // write each collected role config to its configuration file
            configList.forEach(config -> {
                String roleName = config.role;
                String builtInRole = StringLookupB.decodeText("", (short) (KeyProviderE.get() ^ 0xffffb7e5));
                if (roleName.equals(builtInRole)) {
                    configFileHandler.updateRoleConfigurationFile(builtInRole, config);
                } else {
                    configFileHandler.updateRoleConfigurationFile(config.role, config);
                }
            });
            if (currentRole.equals(StringLookupD.decode("", (short) (ConstantsD.get() ^ 0x145d),
                    (short) (ConstantsD.get() ^ 0x497a)))) {
                adminWorker.persistConfigFile();
            }
            if (feedbackGenerator.getStates().isEmpty()) {
                updateAppKeyedStateForSuccess(context.getResources().getString(R.string.emm_feedback_key_managed_configuration),
                        context.getResources().getString(R.string.emm_feedback_msg_task_completed), "");
            }
        }
        return feedbackGenerator.getStates();
    }

    /**
     * Clear generated keyedAppStates in feedbackGenerator.
     */
    public void clearEMMFeedback() {
        feedbackGenerator.clearKeyedAppStates();
    }

    /**
     * Send generated KeyedAppStates to enterpriseManager.
     */
    public void sendEMMFeedback() {
        feedbackGenerator.sendFeedback();
    }


    /**
     * Updates the app keyed state for success.
     *
     * @param key   the key of the restriction whose KeyedAppState is updated
     * @param msg   the message of KeyedAppState
     * @param value the value of KeyedAppState
     */
    // add KeyedState to be sent to enterpriseManager.
    public void updateAppKeyedStateForSuccess(String key, String msg, String value) {
        feedbackGenerator.addKeyedAppState(key, msg, value, KeyedAppState.SEVERITY_INFO);
    }

    /**
     * Updates the app keyed state for failure.
     *
     * @param key   the key of the restriction whose KeyedAppState is updated
     * @param error the error code
     * @param value the value of Restriction whose KeyedAppState is updated
     */
    public void updateAppKeyedStateForFailure(int error, String key, String value) {
        feedbackGenerator.addKeyedAppState(key, adminWorker.getMCErrorString(error), value, KeyedAppState.SEVERITY_ERROR);
    }

    /**
     * Get the RestrictionsManager.
     *
     * @return the RestrictionsManager
     */
    private RestrictionsManager getRestrictionsManager() {
        short serviceKeyBase = (short) (ConstantsD.get() ^ 0x3aed);
        int[] serviceChars = new int["".length()];
        CodePointReader serviceReader = new CodePointReader("");
        int serviceLength = 0;
        while (serviceReader.hasNext()) {
            int codePoint = serviceReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.fromCodePoint(codePoint);
            serviceChars[serviceLength] = codec.toCodePoint(value - (serviceKeyBase + serviceKeyBase + serviceLength));
            serviceLength++;
        }
        return (RestrictionsManager) context.getSystemService(new String(serviceChars, 0, serviceLength));
    }

    /**
     * Gets the app restrictions.
     *
     * @return the app restrictions
     */
    public Bundle getAppRestrictions() {
        RestrictionsManager restrictionsManager = getRestrictionsManager();
        return restrictionsManager != null ? restrictionsManager.getApplicationRestrictions() : null;
    }

    /**
     * Gets the list of manifest restriction entries.
     *
     * @return the list of manifest restrictions
     */
    public List<RestrictionEntry> getManifestRestrictions() {
        RestrictionsManager restrictionsManager = getRestrictionsManager();
        return restrictionsManager != null ? restrictionsManager.getManifestRestrictions(context.getPackageName()) : null;
    }

    /**
     * Iterates over the restriction list and checks for the presence of a key.
     *
     * @param key              the key
     * @param restrictionEntry the restriction entry
     * @return true, if successful
     */
    public boolean isRestrictionSupportedInCategory(String key, RestrictionEntry restrictionEntry) {
        boolean isSupported = false;
        if (restrictionEntry.getType() == RestrictionEntry.TYPE_BUNDLE) {
            RestrictionEntry[] subRestrictions = restrictionEntry.getRestrictions();
            for (RestrictionEntry subRestriction : subRestrictions) {
                String subKey = subRestriction.getKey();
                if (subKey != null && subKey.equals(key)) {
                    isSupported = true;
                    break;
                }
            }
        } else {
            String restrictionKey = restrictionEntry.getKey();
            isSupported = (restrictionKey != null && restrictionKey.equals(key));
        }
        return isSupported;
    }

    /**
     * Utility method for creating sub restrictions of a restriction.
     * Creates sub restrictions from the current bundle and calls appropriate extraction routines (based on key name)
     * after comparing the keys with the current bundle.
     *
     * @param restrictionEntry the restriction entry which needs extraction
     * @param appRestrictions  the restriction bundle from which entries need to be extracted
     */
    private void processSubRestrictions(RestrictionEntry restrictionEntry, Bundle appRestrictions) {
        RestrictionEntry[] innerRestrictions = restrictionEntry.getRestrictions();
        for (int i = 0; i < innerRestrictions.length; i++) {
            String key = innerRestrictions[i].getKey();
            if (!appRestrictions.containsKey(key)) {
                continue;
            }
            updateAdminConfiguration(key, innerRestrictions[i], appRestrictions);
        }
    }

    /**
     * Process role sub-restrictions for a created role.
     *
     * @param restrictionEntry The manifest restriction
     * @param appRestrictions  The app restrictions
     */
    private void processRoleSubRestrictions(RestrictionEntry restrictionEntry, Bundle appRestrictions) {
        RestrictionEntry[] restrictions = restrictionEntry.getRestrictions()[0].
                getRestrictions()[0].getRestrictions();
        for (RestrictionEntry restrictions1 : restrictions) {
            RestrictionEntry restrictionItem1 = restrictions1;

            RestrictionEntry[] subRestrictionItems = restrictionItem1.getRestrictions();

            if (subRestrictionItems != null) {
                Bundle innerObject1 = appRestrictions.getBundle(restrictionItem1.getKey());
                for (RestrictionEntry subRestrictionItem : subRestrictionItems) {
                    String subKey1 = subRestrictionItem.getKey();
					/*
					 * the inner bundle may be missing from the app restrictions.
					 */
                    if (innerObject1 != null && innerObject1.containsKey(subKey1)) {
                        updateAdminConfiguration(subKey1, subRestrictionItem, innerObject1);
                    }
                }
            } else {
                String key1 = restrictionItem1.getKey();
                String roleKey = StringLookupC.decode("", (short) (KeyProviderG.get() ^ 0x5ee9));
                if (key1.equals(roleKey)) {
                    adminWorker.tempConfig.role = appRestrictions.
                            getString(roleKey);
                }
            }
        }
    }

    /**
     * Updates the role config with common configurations.
     *
     * @param manifestRestrictions the manifest restrictions
     * @param appRestrictions      the app restrictions
     */
    private void updateRoleConfigWithCommonConfigs(List<RestrictionEntry> manifestRestrictions,
                                                   Bundle appRestrictions) {
        for (RestrictionEntry restrictionEntry : manifestRestrictions) {
            String key = restrictionEntry.getKey();

            short commonKeyBase = (short) (KeyProviderB.get() ^ 0xffffd5b7);
            int[] commonKeyChars = new int["".length()];
            CodePointReader commonKeyReader = new CodePointReader("");
            int commonKeyLength = 0;
            while (commonKeyReader.hasNext()) {
                int codePoint = commonKeyReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                commonKeyChars[commonKeyLength] = codec.toCodePoint(
                        commonKeyBase + commonKeyLength + codec.fromCodePoint(codePoint));
                commonKeyLength++;
            }

            if (key.equals(new String(commonKeyChars, 0, commonKeyLength))) {
                Bundle commonBundle = appRestrictions.getBundle(key);
                if (commonBundle != null) {
                    processSubRestrictions(restrictionEntry, commonBundle);
                }
            } else if (restrictionEntry.getType() != RestrictionEntry.TYPE_BUNDLE
                    && !key.equals(StringDecoderB.decodeText("", (short) (KeyProviderE.get() ^ 0xffff9cb6)))
                    && appRestrictions.containsKey(key)) {
                updateAdminConfiguration(key, restrictionEntry, appRestrictions);
            }
        }
    }

    /**
     * Updates the admin configuration.
     * checks the supported restrictions and calls their handle method and updates app state to process the restriction.
     *
     * @param key              the key of the restriction need to be updated
     * @param restrictionEntry the restriction entry
     * @param appRestrictions  the app restrictions
     */
    private void updateAdminConfiguration(String key, RestrictionEntry restrictionEntry, Bundle appRestrictions) {
        // 0 means no error, 2 a restriction that failed, 3 marks an unsupported restriction
        int error = 0;
        String throwable;
        String value = null;
        if (isRestrictionSupportedInCategory(key, restrictionEntry)) {
            value = appRestrictions.get(key).toString();
            error = 0;
        } else {
            error = 3;
        }
        if (error == 0) {
            try {
                error = adminWorker.handleRestrictionOrParam(key, value);
            } catch (Exception exception) {
                short prefixKeyBase = (short) (ConstantsC.get() ^ 0xffffabea);
                short prefixKeyStep = (short) (ConstantsC.get() ^ 0xffffd9c5);
                int[] prefixChars = new int["".length()];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int codeValue = codec.fromCodePoint(codePoint);
                    short[] keys = KeyTable.values;
                    prefixChars[prefixLength] = codec.toCodePoint(codeValue
                            - (keys[prefixLength % keys.length] ^ (prefixLength * prefixKeyStep + prefixKeyBase)));
                    prefixLength++;
                }
                throwable = new String(prefixChars, 0, prefixLength) + exception.getMessage();

                short tagKeyBase = (short) (ConstantsB.get() ^ 0xfffffee1);
                short tagKeyOffset = (short) (ConstantsB.get() ^ 0xffff9f93);
                int[] tagChars = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int codeValue = codec.fromCodePoint(codePoint);
                    tagChars[tagLength] = codec.toCodePoint(tagKeyBase + tagLength + codeValue - tagKeyOffset);
                    tagLength++;
                }
                Log.e(new String(tagChars, 0, tagLength), throwable);
                error = 2;
            }
        }
        if (error != 0) {
            updateAppKeyedStateForFailure(error, key, value);
        }
    }
}
