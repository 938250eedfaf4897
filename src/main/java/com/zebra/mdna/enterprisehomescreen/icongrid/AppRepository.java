/*
 * Builds and prunes the grid of apps, groups and links that is kept in the static list held by
 * EHS. Each public method passes a selector and its arguments to execute, or to the static
 * loadAppLabel. These reduce the selector modulo a value derived from ConstantsC.seed(), run the
 * matching case, and return null when no case matches. Activities matching a built intent are
 * resolved through QueryServiceUtil, sorted by label and wrapped as GridItem<AppData>. The stored
 * list is later filtered so that it keeps only items whose icon or pinned shortcut can still be
 * found, with surviving groups placed ahead of loose items.
 */
package com.zebra.mdna.enterprisehomescreen.icongrid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.privapis.PrivilegedAPIAccessUtil;
import com.zebra.mdna.enterprisehomescreen.privapis.QueryServiceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import xf.KeyProviderA;
import xf.CodePointReader;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.StringLookupB;
import xf.ConstantsC;
import xf.KeyProviderE;
import xf.ConstantsA;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

public class AppRepository {

    /**
     * Public and obtained once when the repository is created; the filtering case fetches the
     * instance again if the field has been set to null, because it asks this object for
     * application states.
     */
    public PrivilegedAPIAccessUtil privilegedAPIAccessUtil = PrivilegedAPIAccessUtil
            .getInstance();

    // Runs the operation chosen by the selector.
    private Object execute(int selector
            , Object... args) {

        // The divisor is computed at run time from ConstantsC.seed(), so a case is chosen by the
        // remainder and not by the selector itself; a selector whose remainder has no case falls
        // through and returns null.
        switch (selector % (0x164ebf11 ^ ConstantsC.seed())) {
            case 1:
                List<GridItem<GroupData>> groupItems = (List<GridItem<GroupData>>) args[0];
                List<GridItem<AppData>> appItems = (List<GridItem<AppData>>) args[1];
                // Groups are added before apps, so the combined list always shows every group item
                // ahead of every app item, in the order each input list gives them.
                ArrayList<GridItem> allItems = new ArrayList<>();
                allItems.addAll(groupItems);
                allItems.addAll(appItems);
                // Replaces the shared list in EHS as a whole; anything that list held before is
                // dropped rather than merged.
                EHS.setAppList(allItems);
                return null;

            case 2:
                QueryServiceUtil queryServiceUtil1 = (QueryServiceUtil) args[0];
                PackageManager pm1 = (PackageManager) args[1];

                List<GridItem<AppData>> allApps = new ArrayList<>();
                // The intent action and category are assembled at run time. The category loop
                // below encodes each code point after shifting it by the key plus its position, so
                // the character at index 2 is shifted by categoryKey + 2.
                Intent mainIntent = new Intent(StringDecoderA.decode("", (short) (ConstantsB.seed() ^ 0xffff9ca5), (short) (ConstantsB.seed() ^ 0xffffc5d3)), null);
                short categoryKey = (short) (ConstantsA.seed() ^ 0x4ac7);
                int[] categoryChars = new int["".length()];
                CodePointReader categoryReader = new CodePointReader("");
                int categoryLength = 0;
                while (categoryReader.hasNext()) {
                    int codePoint = categoryReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    categoryChars[categoryLength] = codec.encode(categoryKey + categoryLength + codec.decode(codePoint));
                    categoryLength++;
                }
                mainIntent.addCategory(new String(categoryChars, 0, categoryLength));
                // A null result leaves allApps empty, so the caller gets an empty list rather than
                // null.
                List<ResolveInfo> rs = queryServiceUtil1.getResolveInfoListFromMx(mainIntent, 0);

                if (rs != null) {
                    if (!rs.isEmpty()) {
                        // The sort works in place on the list that was returned and orders it by
                        // getAppLabel, so apps appear alphabetically by their label string as
                        // compared by String.
                        rs.sort(Comparator.comparing(resolveInfo -> getAppLabel(pm1, resolveInfo)));
                    }
                    for (ResolveInfo p : rs) {
                        // One package, whose name is built at run time, is skipped, so its
                        // activities never reach the grid; every other resolved activity becomes
                        // one AppData.
                        if (!p.activityInfo.packageName.equals(StringDecoderB.decode("", (short) (KeyProviderA.seed() ^ 0xffffcb54)))) {
                            Intent lIntent = new Intent();
                            lIntent.setPackage(p.activityInfo.packageName);
                            if (p.activityInfo != null) {
                                allApps.add(new GridItem<AppData>(new AppData(p.activityInfo.loadLabel(pm1).toString(), p.activityInfo.packageName, p.activityInfo.name, p.activityInfo.enabled)));
                            }
                        }
                    }
                }
                return allApps;

            case 3:
                QueryServiceUtil queryServiceUtil = (QueryServiceUtil) args[0];
                PackageManager packageManager = (PackageManager) args[1];
                // The whole query-and-icon pass runs while holding this repository's monitor, so
                // two calls on the same instance cannot overlap.
                synchronized (this) {
                    Intent intent = new Intent(StringLookupB.decode("", (short) (KeyProviderE.seed() ^ 0xffff97f1)), null);
                    intent.addCategory(StringDecoderB.unmask("", (short) (ConstantsB.seed() ^ 0xffffc085)));
                    List<ResolveInfo> apps = queryServiceUtil.getResolveInfoListFromMx(intent, 0);

                    if (apps != null) {
                        for (ResolveInfo r : apps) {
                            // The excluded package name is rebuilt for every resolved entry. Each
                            // character's mask combines a KeyTable entry, picked cyclically by
                            // position, with twice excludedKey plus position times excludedStep.
                            short excludedKey = (short) (ConstantsB.seed() ^ 0xffffd84a);
                            short excludedStep = (short) (ConstantsB.seed() ^ 0xffffa9cd);
                            int[] excludedChars = new int["".length()];
                            CodePointReader excludedReader = new CodePointReader("");
                            int excludedLength = 0;
                            while (excludedReader.hasNext()) {
                                int codePoint = excludedReader.nextCodePoint();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int mask = KeyTable.keys[excludedLength % KeyTable.keys.length] ^ (excludedKey + excludedKey + excludedLength * excludedStep);
                                excludedChars[excludedLength] = codec.encode(mask + codec.decode(codePoint));
                                excludedLength++;
                            }
                            if (!r.activityInfo.packageName.equals(new String(excludedChars, 0, excludedLength))) {
                                Intent lIntent = new Intent();
                                lIntent.setPackage(r.activityInfo.packageName);
                                if (r.activityInfo != null) {
                                    AppData sdkApp = new AppData(r.activityInfo.loadLabel(packageManager).toString(), r.activityInfo.packageName, r.activityInfo.name, r.activityInfo.enabled);
                                    String packageName = sdkApp.getPackageName();
                                    String className = sdkApp.getActivityName();
                                    // The intent comes from AppIntentCache for this package and
                                    // activity, and the bitmap returned by getActivityIcon is not
                                    // kept by this method.
                                    Intent sdkIntent = AppIntentCache.getInstance().getIntent(queryServiceUtil, packageName, className);
                                    queryServiceUtil.getActivityIcon(sdkIntent);
                                }
                            }
                        }
                    }
                    return null;
                }

            case 4:
                EHS instance = (EHS) args[0];
                QueryServiceUtil queryService = (QueryServiceUtil) args[1];
                Context appContext = (Context) args[2];

                // Despite its name, this list collects the loose items that stay on the grid.
                // allItemList receives only the groups that survive, and disabledItemList records
                // group members already checked and found usable during this pass.
                List<GridItem> uninstalledUserAppList = new ArrayList<>();
                ArrayList<GridItem> allItemList = new ArrayList<>();
                List<GridItem> disabledItemList = new ArrayList<>();
                if (privilegedAPIAccessUtil == null)
                    privilegedAPIAccessUtil = PrivilegedAPIAccessUtil.getInstance();

                /**
                 * Traverse each item from EHS.getAppList()
                 * */
                for (GridItem g : EHS.getAppList()) {
                    // Each item is treated according to the type it wraps; items of any other type
                    // are dropped from the rebuilt list.
                    if (g.getGridItem() instanceof AppData) {

                        AppData _appData = (AppData) g.getGridItem();

                        // A standalone app stays only if its activity icon can be fetched; an app
                        // whose icon lookup returns null disappears from the grid.
                        boolean isAvail = isIconAvailable(queryService, _appData.getPackageName(), _appData.getActivityName());
                        if (isAvail) {
                            uninstalledUserAppList.add(g);
                        }

                    } else if (g.getGridItem() instanceof LinkData) {

                        LinkData _linkData = (LinkData) g.getGridItem();
                        String prop = _linkData.getType();
                        short typeKey = (short) (ConstantsA.seed() ^ 0x75eb);
                        int[] typeChars = new int["".length()];
                        CodePointReader typeReader = new CodePointReader("");
                        int typeLength = 0;
                        while (typeReader.hasNext()) {
                            int codePoint = typeReader.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int mask = KeyTable.keys[typeLength % KeyTable.keys.length] ^ (typeKey + typeKey + typeLength);
                            typeChars[typeLength] = codec.encode(mask + codec.decode(codePoint));
                            typeLength++;
                        }
                        // Only links whose type equals the string built above need their pinned
                        // shortcut to exist; links of any other type are always kept.
                        if (prop.equals(new String(typeChars, 0, typeLength))) {
                            boolean shortcutAvailabilityFlag = isShortcutAvailable(appContext, queryService, _linkData);
                            if (shortcutAvailabilityFlag) {
                                uninstalledUserAppList.add(g);
                            }
                        } else {
                            uninstalledUserAppList.add(g);
                        }

                    } else if (g.getGridItem() instanceof GroupData) {

                        GroupData gData = (GroupData) g.getGridItem();
                        // Groups with fewer than two members are not kept as groups; their members
                        // move to the top level, skipping any already present.
                        if (gData.getItemList().size() >= 2) {
                            int avlCount = 0;

                            ArrayList<GridItem<?>> nGridItems = new ArrayList<>();

                            for (GridItem item : gData.getItemList()) {
                                if (item.getGridItem() instanceof AppData) {
                                    AppData appData = (AppData) item.getGridItem();
                                    // contains compares GridItem objects by identity, since
                                    // GridItem defines no equals. A member counts as already
                                    // checked only if the same GridItem appeared earlier as a
                                    // standalone item or in an earlier group.
                                    if (uninstalledUserAppList.contains(item)) {
                                        avlCount++;
                                        nGridItems.add(item);
                                    } else if (!disabledItemList.contains(item)) {
                                        // A member not seen before must be enabled, either
                                        // explicitly or by default, and have a fetchable icon. It
                                        // is then recorded in disabledItemList, so a later group
                                        // holding the same GridItem counts it without checking
                                        // again.
                                        int appState = privilegedAPIAccessUtil.getApplicationState(appData.getPackageName());
                                        if (appState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || appState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                                            boolean icon_state = isIconAvailable(queryService, appData.getPackageName(), appData.getActivityName());
                                            if (icon_state) {
                                                avlCount++;
                                                nGridItems.add(item);
                                                disabledItemList.add(item);
                                            }
                                        }
                                    } else {
                                        avlCount++;
                                        nGridItems.add(item);
                                    }
                                } else if (item.getGridItem() instanceof LinkData) {
                                    // Link members of a group are always counted, with no shortcut
                                    // check.
                                    avlCount++;
                                    nGridItems.add(item);
                                }
                            }
                            // Example: a group of three apps with one disabled keeps two, so it
                            // survives with only those two. A group of two apps where one has no
                            // icon counts one and is dropped.
                            if (avlCount >= 2) {
                                gData.setItemList(nGridItems);
                                allItemList.add(new GridItem<GroupData>(gData));
                            } else if (!instance.isAuthenticated()) {
                                uninstalledUserAppList.addAll(nGridItems);
                            }
                        } else {
                            for (GridItem item : gData.getItemList()) {
                                if (!uninstalledUserAppList.contains(item)) {
                                    uninstalledUserAppList.add(item);
                                }
                            }
                        }
                    }
                }
                // Surviving groups come first, followed by the loose items in the order they were
                // collected.
                allItemList.addAll(uninstalledUserAppList);
                EHS.setAppList(allItemList);
                return null;

            case 6:
                Object param = args[0];
                String packageName_ = (String) args[1];
                String className_ = (String) args[2];
                QueryServiceUtil queryService1 = (QueryServiceUtil) param;
                // The intent is taken from AppIntentCache. The result is true only when
                // QueryServiceUtil returns a non-null bitmap for that package and activity.
                android.graphics.Bitmap myIcon = queryService1.getActivityIcon(AppIntentCache.getInstance().getIntent(queryService1, packageName_, className_));
                if (myIcon == null) {
                    return false;
                }
                return true;

            case 7:
                Context context = (Context) args[0];
                QueryServiceUtil qryService = (QueryServiceUtil) args[1];
                LinkData linkData = (LinkData) args[2];
                boolean stateFlag = false;

                // The application that owns the pinned shortcut is looked up first; if it is null,
                // the check below fails and the method returns false.
                ApplicationInfo shortCutApolicationInfo = qryService.getApplicationInfo(linkData.getPinnedActivity(), 0);
                short serviceKey = (short) (KeyProviderE.seed() ^ 0xffffa0e8);
                short serviceStep = (short) (KeyProviderE.seed() ^ 0xffffc803);
                int[] serviceChars = new int["".length()];
                CodePointReader serviceReader = new CodePointReader("");
                int serviceLength = 0;
                while (serviceReader.hasNext()) {
                    int codePoint = serviceReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // The service name is built by subtracting, rather than adding, a mask from
                    // each code point; the mask is a cyclic KeyTable entry combined with position
                    // times serviceStep plus serviceKey.
                    int mask = KeyTable.keys[serviceLength % KeyTable.keys.length] ^ (serviceLength * serviceStep + serviceKey);
                    serviceChars[serviceLength] = codec.encode(codec.decode(codePoint) - mask);
                    serviceLength++;
                }
                LauncherApps launcherApps = (LauncherApps)
                        context.getSystemService(new String(serviceChars, 0, serviceLength));

                // Shortcut queries need this app to hold shortcut host permission. Without it, or
                // without the owning application, the link counts as unavailable.
                if (launcherApps.hasShortcutHostPermission() && shortCutApolicationInfo != null) {
                    LauncherApps.ShortcutQuery lQuery = new LauncherApps.ShortcutQuery()
                            .setPackage(shortCutApolicationInfo.packageName)
                            .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);

                    // Shortcuts are queried for the user that owns the app's uid, so pinned
                    // shortcuts are looked up in that app's user profile.
                    UserHandle user = UserHandle.getUserHandleForUid(shortCutApolicationInfo.uid);
                    if (lQuery != null && user != null) {
                        List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(lQuery, user);
                        if (shortcuts != null && !shortcuts.isEmpty()) {

                            for (ShortcutInfo shortCutInfo : shortcuts) {
                                // The match is by short label, ignoring case, against the link's
                                // label name. A shortcut with no short label is compared as the
                                // text "null", and the first match ends the search.
                                if (linkData.getLabelName().equalsIgnoreCase(String.valueOf(shortCutInfo.getShortLabel()))) {
                                    stateFlag = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                return stateFlag;
        }
        return null;
    }

    public void appendGridItems(List<GridItem<GroupData>> groupItems, List<GridItem<AppData>> appItems) {
        execute(31630, groupItems, appItems);
    }

    public List<GridItem<AppData>> getAllAppsList(QueryServiceUtil queryServiceUtil1, PackageManager pm1) {
        return (List<GridItem<AppData>>) execute(211673, queryServiceUtil1, pm1);
    }

    public void prepareIconCache(QueryServiceUtil queryService, PackageManager pm) {
        execute(104622, queryService, pm);
    }

    public void removeDisabledUninstalledDuplicateItems(EHS instance, QueryServiceUtil queryService, Context appContext) {
        execute(201943, instance, queryService, appContext);
    }

    private boolean isIconAvailable(QueryServiceUtil queryService, String packageName, String className) {
        return (boolean) execute(60831, queryService, packageName, className);
    }

    private boolean isShortcutAvailable(Context context, QueryServiceUtil qryService, LinkData data) {
        return (boolean) execute(192214, context, qryService, data);
    }

    public static String getAppLabel(PackageManager pkgManager, ResolveInfo resolveInfo) {

        // Used as the sort key when resolved activities are ordered, so each comparison loads the
        // label again through the PackageManager.
        return (String) loadAppLabel(136256, pkgManager, resolveInfo);
    }

    /**
     * Static counterpart of execute. It uses the same modulus, so a selector reaches the label
     * case only when its remainder matches; any other selector yields null.
     */
    public static Object loadAppLabel(int selector
            , Object... args) {
        switch (selector % (0x164ebf11 ^ ConstantsC.seed())) {
            case 8:
                PackageManager pkg = (PackageManager) args[0];
                ResolveInfo info = (ResolveInfo) args[1];

                return info.activityInfo.loadLabel(pkg).toString();
        }
        return null;
    }

    /**
     * Passes the selector to execute unchanged, so callers holding a raw selector reach the same
     * cases as the named methods.
     */
    public Object dispatch(int selector, Object... args) {
        return execute(selector, args);
    }
}
