/*
 * Adds grid items to the user mode configuration or removes them from it, and keeps one shared
 * helper instance. The public instance methods post a task to the given Handler, which later calls
 * the static run methods. Those call dispatchStatic, which picks a branch from the remainder of a
 * call number. The add branch writes an app to the XML or hands a group to GridConfigUtil, and it
 * updates the in-memory Config lists. Both the add and remove branches then store the config
 * file's MD5 checksum and modified time on the EHS object, and they log any exception instead of
 * throwing it.
 */
package com.zebra.mdna.enterprisehomescreen.icongrid.helper;

import android.os.Handler;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.HomeScreenActivity;
import com.zebra.mdna.enterprisehomescreen.XmlUtils;
import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.icongrid.GridItem;
import com.zebra.mdna.enterprisehomescreen.icongrid.GroupData;
import com.zebra.mdna.enterprisehomescreen.icongrid.LinkData;

import java.io.File;
import java.util.Date;

import xf.CharCodec;
import xf.CodePointReader;
import xf.ConstantsB;
import xf.ConstantsC;
import xf.ConstantsD;
import xf.KeyProviderB;
import xf.KeyProviderE;
import xf.KeyProviderG;
import xf.KeyTable;
import xf.StringLookupB;
import xf.StringLookupC;

public class GridHelper {
    /**
     * Created by the singleton branch of dispatchStatic on its first request and handed back on
     * later requests.
     */
    public static GridHelper gridHelper;

    /**
     * Instantiates the GridHelper
     *
     * @return GridHelper instance if non-null, otherwise, creates a new instance
     */
    public static GridHelper getInstance() {
        // dispatchStatic returns a non-null value only from its singleton branch, because every
        // other branch leaves the result null.
        return (GridHelper) dispatchStatic(124088);
    }

    /**
     * Does the add work on the calling thread. The arguments must stay in this order (item,
     * config, ehs, gridConfigUtil) because the add branch unpacks them by position.
     */
    public static void runAddToUserMode(GridItem<?> appData, Config config, EHS ehs, GridConfigUtil gridConfigUtil) {
        dispatchStatic(153285, appData, config, ehs, gridConfigUtil);
    }

    /**
     * Note that gridConfigUtil comes before ehs here, unlike the add call. Swapping the two would
     * make the positional casts in dispatchStatic throw ClassCastException.
     */
    public static void runRemoveAppFromUser(GridItem<?> appData, Config config, GridConfigUtil gridConfigUtil, EHS ehs) {
        dispatchStatic(107059, appData, config, gridConfigUtil, ehs);
    }

    /**
     * Adds the specified GridItem to the user mode apps
     *
     * @param handler       to retrieve the main UI thread
     * @param appData       GridItem
     * @param config        Config
     * @param ehs           EHS
     * @param gridConfigUtil gridConfigUtil
     */
    public void addToUserMode(Handler handler, final GridItem<?> appData, final Config config, final EHS ehs, final GridConfigUtil gridConfigUtil) {
        // Returns as soon as the task is posted, and the list and XML change later on the
        // Handler's thread. So callers can't read the result straight after this call.
        dispatchInstance(94888, handler, appData, config, ehs, gridConfigUtil);
    }

    /**
     * Removes the specified GridItem from the user mode apps
     *
     * @param handler       to retrieve the main UI thread
     * @param appData       GridItem
     * @param config        Config
     * @param ehs           EHS
     * @param gridConfigUtil gridConfigUtil
     */
    public void removeAppFromUser(Handler handler, final GridItem<?> appData, final Config config, final EHS ehs, final GridConfigUtil gridConfigUtil) {
        // Like addToUserMode, this returns before the removal has happened.
        dispatchInstance(233570, handler, appData, config, ehs, gridConfigUtil);
    }

    /**
     * Forwards any call number and arguments to the instance dispatcher, so the result is always
     * null.
     */
    public Object dispatch(int i, Object... objArr) {
        return dispatchInstance(i, objArr);
    }

    // runs the instance action selected by the call number
    private Object dispatchInstance(int i, Object... objArr) {
        // The branch is the remainder of i modulo a value derived from ConstantsC, and numbers
        // that match no case do nothing. The arguments are cast by position, so a wrong count or
        // order fails here, before anything is posted.
        switch (i % (0x164ebf11 ^ ConstantsC.value())) {
            case 1: {
                Handler handler = (Handler) objArr[0];
                GridItem<?> gridItem = (GridItem<?>) objArr[1];
                Config config = (Config) objArr[2];
                EHS ehs = (EHS) objArr[3];
                GridConfigUtil gridConfigUtil = (GridConfigUtil) objArr[4];
                // The lambda captures the unpacked locals, and runAddToUserMode runs only when the
                // Handler's looper gets to the task.
                handler.post(() -> runAddToUserMode(gridItem, config, ehs, gridConfigUtil));
                break;
            }
            case 2: {
                Handler handler = (Handler) objArr[0];
                GridItem<?> gridItem = (GridItem<?>) objArr[1];
                Config config = (Config) objArr[2];
                EHS ehs = (EHS) objArr[3];
                GridConfigUtil gridConfigUtil = (GridConfigUtil) objArr[4];
                handler.post(() -> runRemoveAppFromUser(gridItem, config, gridConfigUtil, ehs));
                break;
            }
            default:
                return null;
        }
        return null;
    }

    // runs the static action selected by the call number
    public static Object dispatchStatic(int i, Object... objArr) {
        GridHelper helper = null;
        // Uses the same modulus as the instance dispatcher.
        switch (i % (0x164ebf11 ^ ConstantsC.value())) {
            case 5:
                if (gridHelper == null) {
                    gridHelper = new GridHelper();
                }
                helper = gridHelper;
                break;
            case 6: {
                GridItem<?> appData = (GridItem<?>) objArr[0];
                Config config = (Config) objArr[1];
                EHS ehs = (EHS) objArr[2];
                GridConfigUtil gridConfigUtil = (GridConfigUtil) objArr[3];
                try {
                    // The item type is checked once, before the file name is built.
                    boolean isAppData = appData.getGridItem() instanceof AppData;
                    short fileKey = (short) (KeyProviderG.value() ^ 0x441e);
                    int[] fileCodes = new int["".length()];
                    CodePointReader fileReader = new CodePointReader("");
                    int fileCount = 0;
                    // Builds the config file name used below for the checksum and the File. Each
                    // code point read is lowered by fileKey XOR its position and then converted
                    // back through CharCodec.
                    while (fileReader.hasNext()) {
                        int next = fileReader.nextPosition();
                        CharCodec codec = CharCodec.of(next);
                        fileCodes[fileCount] = codec.fromCode(codec.toCode(next) - (fileKey ^ fileCount));
                        fileCount++;
                    }
                    String newFileName = new String(fileCodes, 0, fileCount);
                    // Only AppData and GroupData are handled here, so a LinkData item or any other
                    // type passes through with no change.
                    if (isAppData) {
                        // getting the app data from the item
                        AppData appData1 = (AppData) appData.getGridItem();
                        // check for duplication
                        if (!config.isAppDataDuplicate(appData1)) {
                            // update the xml files as well
                            String configFolderPath = EHS.getInstance().getConfigFolderPath();
                            String appLabel = appData1.getLabelName();
                            String packageName = appData1.getPackageName();
                            String activityName = appData1.getActivityName();
                            // The target argument for the XML entry comes from StringLookupC,
                            // keyed by a value derived from KeyProviderE.
                            String target = StringLookupC.lookup("", (short) (KeyProviderE.value() ^ 0xfffffcc5));
                            // The XML is written before the in-memory list changes. If addAppToXml
                            // throws, user_app_list is left as it was and the error is logged.
                            ehs.addAppToXml(appLabel, packageName, activityName, target);
                            // update the user app list
                            config.user_app_list.add(appData1);

                            // store the checksum of the new config xml
                            ehs.mMD5ChecksumXml = XmlUtils.getMD5ChecksumOfFile(configFolderPath + newFileName);
                            File file = new File(configFolderPath, newFileName);
                            // File.lastModified returns 0 when the file is missing, so the stored
                            // Date then falls on the epoch.
                            ehs.mConfigFileModifiedTime = new Date(file.lastModified());
                        }
                    } else if (appData.getGridItem() instanceof GroupData) {
                        // getting the group data from the item
                        GroupData groupData = (GroupData) appData.getGridItem();
                        // check for duplication
                        if (config.isGroupNotDuplicate(groupData)) {
                            // update the role of the first matching group
                            for (GroupData group : config.groups_list) {
                                // Only the first group whose id is equal gets the new role,
                                // because break stops the scan. A null id on a list entry would
                                // throw, and the catch below would log it.
                                if (group.getGroupId().equals(groupData.getGroupId())) {
                                    group.setRole(StringLookupB.lookup("", (short) (KeyProviderE.value() ^ 0xfffffac1)));
                                    break;
                                }
                            }

                            // update the xml files as well
                            String configFolderPath = EHS.getInstance().getConfigFolderPath();

                            // Unlike the app path, the XML change for a group is left to
                            // GridConfigUtil, and it comes after the role has already been set in
                            // memory.
                            gridConfigUtil.addGroupToUserMode(groupData);
                            // store the checksum of the new config xml
                            ehs.mMD5ChecksumXml = XmlUtils.getMD5ChecksumOfFile(configFolderPath + newFileName);
                            File file = new File(configFolderPath, newFileName);
                            ehs.mConfigFileModifiedTime = new Date(file.lastModified());
                        }
                    }
                } catch (Exception ex) {
                    // The exception is logged, not rethrown, so the caller can't see the failure,
                    // and any step that already ran stays applied.
                    String message = StringLookupB.resolve("", (short) (KeyProviderE.value() ^ 0xffffab32)) + ex.getMessage();
                    short maskKey = (short) (KeyProviderB.value() ^ 0xffff804f);
                    short stepKey = (short) (KeyProviderB.value() ^ 0xffff83d0);
                    int[] tagCodes = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagCount = 0;
                    while (tagReader.hasNext()) {
                        int next = tagReader.nextPosition();
                        CharCodec codec = CharCodec.of(next);
                        int code = codec.toCode(next);
                        short[] table = KeyTable.values;
                        // The position modulo the table length wraps the lookup, so names longer
                        // than KeyTable reuse its entries.
                        short tableKey = table[tagCount % table.length];
                        int step = tagCount * stepKey;
                        // The + binds tighter than ^, so each code point is lowered by tableKey
                        // XOR ((step & maskKey) + (step | maskKey)). That sum equals step +
                        // maskKey: for step 5 and mask 3, 1 + 7 gives 8.
                        tagCodes[tagCount] = codec.fromCode(code - (tableKey ^ (step & maskKey) + (step | maskKey)));
                        tagCount++;
                    }
                    Log.e(new String(tagCodes, 0, tagCount), message);
                }
                break;
            }
            case 7: {
                GridItem<?> appData = (GridItem<?>) objArr[0];
                Config config = (Config) objArr[1];
                GridConfigUtil gridConfigUtil = (GridConfigUtil) objArr[2];
                EHS ehs = (EHS) objArr[3];
                // Unlike the add branch, the file name for the remove branch is built before the
                // try, so a failure while building it is not caught here.
                short fileKey = (short) (KeyProviderE.value() ^ 0xffffafec);
                short fileOffset = (short) (KeyProviderE.value() ^ 0xffffcf7e);
                int[] fileCodes = new int["".length()];
                CodePointReader fileReader = new CodePointReader("");
                int fileCount = 0;
                while (fileReader.hasNext()) {
                    int next = fileReader.nextPosition();
                    CharCodec codec = CharCodec.of(next);
                    int code = codec.toCode(next);
                    int shift = (fileKey & fileCount) + (fileKey | fileCount);
                    // Both pairs of (a & b) + (a | b) equal a + b, so each new code is the code
                    // point plus fileKey plus its position, minus fileOffset.
                    fileCodes[fileCount] = codec.fromCode((shift & code) + (shift | code) - fileOffset);
                    // Adds 1 to fileCount with XOR and carry. For 3: 3^1 gives 2 with carry 2,
                    // then 2^2 gives 0 with carry 4, then 0^4 gives 4 with carry 0.
                    int carry = 1;
                    while (carry != 0) {
                        int sum = fileCount ^ carry;
                        carry = (fileCount & carry) << 1;
                        fileCount = sum;
                    }
                }
                String newFileName = new String(fileCodes, 0, fileCount);
                try {
                    // Config loading on the activity is switched off first, and this branch never
                    // switches it back on, whether it succeeds or fails.
                    HomeScreenActivity.getInstance().setLoadConfig(false);
                    String configFolderPath = EHS.getInstance().getConfigFolderPath();
                    if (appData.getGridItem() instanceof AppData) {
                        // For an app, the list is updated before the XML. If removeAppFromUserMode
                        // throws, the app has already left user_app_list.
                        AppData appData2 = (AppData) appData.getGridItem();
                        // update the user app list
                        config.removeFromUserAppList(appData2);
                        // removing it from the xml
                        gridConfigUtil.removeAppFromUserMode(appData2, null, true);
                    } else if (appData.getGridItem() instanceof LinkData) {
                        // For a link, the XML is changed first, so user_link_list keeps the link
                        // if that removal throws.
                        LinkData linkData = (LinkData) appData.getGridItem();
                        // removing it from the xml
                        gridConfigUtil.removeLinkFromUserMode(linkData, null, true);
                        // update the user link list
                        config.user_link_list.remove(linkData);
                    } else if (appData.getGridItem() instanceof GroupData) {
                        // For a group, the XML is removed first and the role is then set on the
                        // first group with the same id.
                        GroupData groupData2 = (GroupData) appData.getGridItem();
                        // removing the group from the xml
                        gridConfigUtil.removeGroupFromUserMode(groupData2);
                        // update the role of the first matching group
                        for (GroupData group2 : config.groups_list) {
                            if (group2.getGroupId().equals(groupData2.getGroupId())) {
                                short roleKey = (short) (ConstantsD.value() ^ 0x7570);
                                int[] roleCodes = new int["".length()];
                                CodePointReader roleReader = new CodePointReader("");
                                int roleCount = 0;
                                while (roleReader.hasNext()) {
                                    int next = roleReader.nextPosition();
                                    CharCodec codec = CharCodec.of(next);
                                    int code = codec.toCode(next);
                                    // The inner loop adds code to roleKey plus the position using
                                    // XOR and carry. For 5 and 3: the sum goes 6, then 4, then 0,
                                    // then 8, which is 5 + 3.
                                    int sum = roleKey + roleCount;
                                    while (code != 0) {
                                        int partial = sum ^ code;
                                        code = (sum & code) << 1;
                                        sum = partial;
                                    }
                                    roleCodes[roleCount] = codec.fromCode(sum);
                                    roleCount++;
                                }
                                group2.setRole(new String(roleCodes, 0, roleCount));
                                break;
                            }
                        }
                    }
                    // store the checksum of the new config xml
                    ehs.mMD5ChecksumXml = XmlUtils.getMD5ChecksumOfFile(configFolderPath + newFileName);
                    // The checksum and time are stored after any of the three branches, and also
                    // when the item matched none of them.
                    File file2 = new File(configFolderPath, newFileName);
                    ehs.mConfigFileModifiedTime = new Date(file2.lastModified());
                } catch (Exception ex) {
                    // The logged message is a prefix built from code points followed by the
                    // exception's message.
                    StringBuilder builder = new StringBuilder();
                    short prefixKey = (short) (ConstantsB.value() ^ 0xffffaed1);
                    int[] prefixCodes = new int["".length()];
                    CodePointReader prefixReader = new CodePointReader("");
                    int prefixCount = 0;
                    while (prefixReader.hasNext()) {
                        int next = prefixReader.nextPosition();
                        CharCodec codec = CharCodec.of(next);
                        prefixCodes[prefixCount] = codec.fromCode((prefixKey ^ prefixCount) + codec.toCode(next));
                        // (p & 1) + (p | 1) equals p + 1, so this moves to the next position.
                        prefixCount = (prefixCount & 1) + (prefixCount | 1);
                    }
                    String message = builder.append(new String(prefixCodes, 0, prefixCount)).append(ex.getMessage()).toString();
                    short tagKey = (short) (KeyProviderE.value() ^ 0xffffe923);
                    int[] tagCodes = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagCount = 0;
                    while (tagReader.hasNext()) {
                        int next = tagReader.nextPosition();
                        CharCodec codec = CharCodec.of(next);
                        int code = codec.toCode(next);
                        // The carry loop adds tagCount to tagKey, so each code point is lowered by
                        // tagKey plus its position.
                        int sum = tagKey;
                        int addend = tagCount;
                        while (addend != 0) {
                            int partial = sum ^ addend;
                            addend = (sum & addend) << 1;
                            sum = partial;
                        }
                        tagCodes[tagCount] = codec.fromCode(code - sum);
                        // Moves to the next position by one, as in the prefix loop.
                        tagCount = (tagCount & 1) + (tagCount | 1);
                    }
                    // The error is logged and swallowed, so callers can't tell that the removal
                    // failed.
                    Log.e(new String(tagCodes, 0, tagCount), message);
                }
                break;
            }
            default:
                return null;
        }
        // The result is null except on the singleton branch.
        return helper;
    }
}
