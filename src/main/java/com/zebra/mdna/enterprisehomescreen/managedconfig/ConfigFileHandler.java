/*
 * Rewrites a role's XML configuration file from an in-memory Config. The public
 * updateRoleConfigurationFile entry point and the private helpers all route through dispatch,
 * which picks the work by an op code. updateRoleConfiguration builds the role's file path and has
 * writePrefsToConfig replace the preferences section inside that file. It then reloads the file,
 * applies admin, kiosk, link, tools, auto-launch, group, service and app-list settings through the
 * shared ConfigUtil, and writes the result to the role path or to a separate path for one
 * specially named role. Tag names, paths and log texts are computed at runtime by helper classes
 * from the xf package.
 */
package com.zebra.mdna.enterprisehomescreen.managedconfig;

import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.XmlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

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
 * Besides the final ConfigUtil reference the class keeps no instance state, so one handler can
 * serve several role updates one after another; each update reads and rewrites files on disk.
 */
public class ConfigFileHandler {
    /**
     * Assigned once in the static initializer from a StringLookupE lookup rather than from a
     * literal.
     */
    public static final String TAG;

    /**
     * Built once in the static initializer by the inline position-shifting loop; being static
     * final, it cannot change after class loading.
     */
    public static final String CONFIG_FILE_SUFFIX;
    /**
     * ConfigUtil obtained in the constructor; updateRoleConfiguration chains its setters, each
     * taking the current Document and returning the one passed to the next.
     */
    public final ConfigUtil configUtil;

    /**
     * Forwards any op code and arguments straight to dispatch, so outside callers reach the same
     * cases as the typed wrappers. An op whose remainder matches no case returns null, and the
     * arguments must have the types that case casts to, or a ClassCastException follows.
     */
    public Object invokeTask(int op, Object... args) {
        return dispatch(op, args);
    }

    /**
     * Asks a new AdminWorker for its valid restriction keys and copies them into a list local to
     * the constructor, then takes the ConfigUtil instance used by every later update.
     */
    public ConfigFileHandler() {
        List<String> ValidRestrictionKeys = new ArrayList<>();
        Collections.addAll(ValidRestrictionKeys, new AdminWorker().getValidRestrictionKeys());
        configUtil = ConfigUtil.getInstance();
    }

    /**
     * Public entry point that rewrites the configuration file for currentRole from prefs. It
     * returns nothing, so a caller cannot tell from the call whether the file was found, rewritten
     * or skipped; an empty role name makes it do nothing.
     */
    public void updateRoleConfigurationFile(String currentRole, Config prefs){
        // This op code must reduce, under dispatch's runtime divisor, to the case that calls
        // updateRoleConfiguration; changing the code or the divisor alone breaks the routing.
        dispatch(55960, currentRole, prefs);
    }

    /**
     * Reports whether every char of roleName is a letter by Character.isLetter. An empty string
     * gives true because allMatch holds vacuously, which is why capitalizeRoleName tests emptiness
     * first.
     */
    private boolean containsOnlyLetters(String roleName){
        // The cast unboxes the result, so if this op code ever routed to a case that leaves result
        // null, this line would throw NullPointerException.
        return (boolean) dispatch(29200, roleName);
    }

    /**
     * Returns role with its first letter upper-case and the rest lower-case, or an empty string
     * when role is empty or contains any non-letter.
     */
    private String validateRoleName(String role){
        return (String) dispatch(2439, role);
    }

    /**
     * Rewrites the preferences section in the XML file at oldConfigFilePath from prefs;
     * updateRoleConfiguration passes the same path it reloads right afterwards.
     */
    private void savePrefsToConfig(Config prefs, String oldConfigFilePath) {
        dispatch(77861, prefs, oldConfigFilePath);
    }

    /**
     * Single switch behind every method of the class: op is reduced modulo a value derived from
     * ConstantsC and the remainder picks the work. Only remainders 1, 4, 5 and 6 do anything, and
     * the void cases leave result null, so only the letter test and the capitalisation return a
     * value.
     */
    private Object dispatch(int op, Object... args) {
        Object result = null;
        // The divisor is computed at runtime, so which op codes reach which case can only be
        // checked by evaluating ConstantsC.value().
        switch (op % (0x164ebf11 ^ ConstantsC.value())) {
            case 1:
                updateRoleConfiguration((String) args[0], (Config) args[1]);
                break;
            case 4:
                // Streams the UTF-16 chars and stops at the first non-letter; each half of a
                // surrogate pair is tested on its own and is not a letter, so a letter outside the
                // Basic Multilingual Plane makes the result false.
                result = ((String) args[0]).chars().allMatch(Character::isLetter);
                break;
            case 5:
                writePrefsToConfig((Config) args[0], (String) args[1]);
                break;
            case 6:
                result = capitalizeRoleName((String) args[0]);
                break;
            default:
                // Any other remainder returns null at once without touching args.
                return null;
        }
        return result;
    }

    /**
     * Rebuilds and rewrites the configuration file for one role. Order matters: the preferences
     * section is rewritten on disk first, then the file is loaded, deleted, patched through
     * ConfigUtil and written to its target path.
     */
    private void updateRoleConfiguration(String currentRole, Config prefs) {
        // An empty role would leave the path as just prefix plus suffix, so the method stops
        // before touching any file.
        if (currentRole.isEmpty()) {
            return;
        }
        String pathPrefix;
        {
            // Computes the path prefix: each code point of the source text is turned into an index
            // by CharCodec, reduced by KeyTable.keys[n mod table length] xor (n*step + mask), and
            // turned back, so the shift varies with position n and cycles through the key table;
            // with a four-entry table, position 5 uses keys[1].
            short mask = (short) (ConstantsC.value() ^ 0xffffd3d1);
            short step = (short) (ConstantsC.value() ^ 0xffffb103);
            // The buffer has one slot per UTF-16 char of the source; the reader yields code
            // points, which never outnumber chars, so n cannot overrun it.
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharCodec codec = CharCodec.of(cp);
                short[] keys = KeyTable.keys;
                codes[n] = codec.fromIndex(codec.toIndex(cp) - (keys[n % keys.length] ^ (n * step + mask)));
                n++;
            }
            // Only the first n slots are used, since a surrogate pair fills one slot from two
            // chars.
            pathPrefix = new String(codes, 0, n);
        }
        String pathSuffix;
        {
            // The suffix uses a simpler rule: position n gets offset + n - shift added to its
            // index; with offset 3 and shift 1 that adds 2 at position 0 and 4 at position 2.
            short offset = (short) (KeyProviderA.value() ^ 0xffffad97);
            short shift = (short) (KeyProviderA.value() ^ 0xffffb78d);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharCodec codec = CharCodec.of(cp);
                codes[n] = codec.fromIndex(offset + n + codec.toIndex(cp) - shift);
                n++;
            }
            pathSuffix = new String(codes, 0, n);
        }
        // The role name goes in verbatim between prefix and suffix, so its case and characters
        // flow straight into the file name; capitalizeRoleName is not applied here.
        String roleConfigFilePath = pathPrefix + currentRole + pathSuffix;
        // Must run before the load below, so that the reloaded document already carries the
        // rewritten preferences section the ConfigUtil setters build on.
        savePrefsToConfig(prefs, roleConfigFilePath);
        File roleBackupFile = new File(roleConfigFilePath);
        // A null document means the file was missing or could not be read; the method then
        // returns, leaving the file as writePrefsToConfig left it.
        Document src = XmlUtils.file2Document(roleBackupFile);
        if (src == null) {
            return;
        }

        // The file is removed once its content is in memory; until document2File runs, the
        // in-memory document is the only copy of it.
        boolean fileDeleted = roleBackupFile.delete();
        // The outcome of the delete is only logged under this tag; the method continues the same
        // way whether or not the delete succeeded.
        String logTag = StringLookupE.decode("", (short) (KeyProviderG.value() ^ 0x6c54));
        if (fileDeleted) {
            // Success message: position n adds mask xor n to each index, so mask 4 gives +4, +5,
            // +6, +7 at positions 0 to 3.
            short mask = (short) (KeyProviderA.value() ^ 0xffff9a68);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharCodec codec = CharCodec.of(cp);
                codes[n] = codec.fromIndex((mask ^ n) + codec.toIndex(cp));
                n++;
            }
            Log.i(logTag, new String(codes, 0, n));
        } else {
            // Failure message: position n subtracts offset + n from each index.
            short offset = (short) (KeyProviderB.value() ^ 0xffffcacc);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharCodec codec = CharCodec.of(cp);
                codes[n] = codec.fromIndex(codec.toIndex(cp) - (offset + n));
                n++;
            }
            Log.i(logTag, new String(codes, 0, n));
        }

        // Each ConfigUtil setter takes the current document and returns the one to use next; dest
        // is reassigned every time so a setter that returns a different document is not lost.
        // Every setter reads its input from a field of prefs.
        Document dest = src;
        // Admin
        dest = configUtil.saveAdminPassword(dest, prefs.admin_passwd);
        // Kiosk mode
        dest = configUtil.setKioskApplication(dest, prefs.kiosk_app_list);
        // User Mode
        dest = configUtil.setLinks(dest, prefs.user_link_list);
        dest = configUtil.setToolsApplications(dest, prefs.tools_app_list);

        dest = configUtil.setALApplications(dest, prefs.auto_launch_list);
        // AppFilter
        dest = configUtil.setApplicationGroups(dest, prefs.groups_list);
        // Foreground Service
        dest = configUtil.setServicesOrFgServicesAutoLaunch(
                dest,
                prefs.preferences.isForeground_service_auto_launch_enable(),
                prefs.foreground_service_auto_launch_list
        );
        // App List
        dest = configUtil.setUserModeApplications(dest, prefs.user_app_list);

        // Target path for the write: the role path in general, but a separately computed fixed
        // path when the role matches one specific name.
        String borfFilePath;
        // equalsIgnoreCase sends any capitalisation of that role name to the special branch.
        if (currentRole.equalsIgnoreCase(StringDecoderB.decode("", (short) (KeyProviderB.value() ^ 0xffff9c6f)))) {
            short offset = (short) (KeyProviderE.value() ^ 0xffff8e4a);
            short step = (short) (KeyProviderE.value() ^ 0xffff8d87);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharCodec codec = CharCodec.of(cp);
                short[] keys = KeyTable.keys;
                // The special path adds keys[n mod length] xor (2*offset + n*step) to each index.
                codes[n] = codec.fromIndex((keys[n % keys.length] ^ (offset + offset + n * step)) + codec.toIndex(cp));
                n++;
            }
            borfFilePath = new String(codes, 0, n);
        } else {
            // Recomputing prefix + role + suffix yields the path that was just deleted, so the
            // patched document takes the old file's place.
            borfFilePath = pathPrefix + currentRole + pathSuffix;
        }
        // The document is written only after every setter has run, so a partly patched document
        // never reaches disk.
        XmlUtils.document2File(dest, new File(borfFilePath));
        // Permissions are set on whichever path was written, including the special-role path.
        prefs.setFilePermission(borfFilePath);
    }

    /**
     * Replaces the preferences element of the XML file at filePath with one built from
     * prefs.prefsMap and prefs.userOptionsMap, and replaces the user-options element beside it.
     * Every exception is caught and logged, and the file is written only in the last step, so a
     * failure midway leaves it unchanged on disk.
     */
    private void writePrefsToConfig(Config prefs, String filePath) {
        // Tag of the preferences element, used both for the old element removed and for the new
        // one built.
        String sourceXml = StringDecoderA.decode("", (short) (KeyProviderA.value() ^ 0xffff8de7),
                (short) (KeyProviderA.value() ^ 0xffffe3c5));
        // Tag of the user-options block, used for the new block under destRoot and for the
        // optional block inside the new preferences element.
        String userOptionsTag;
        {
            short offset = (short) (KeyProviderB.value() ^ 0xffffc658);
            short shift = (short) (KeyProviderB.value() ^ 0xffffcadd);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharCodec codec = CharCodec.of(cp);
                // Position n adds offset + n + shift to each index.
                codes[n] = codec.fromIndex(offset + n + codec.toIndex(cp) + shift);
                n++;
            }
            userOptionsTag = new String(codes, 0, n);
        }
        // Tag for every Log.d call in this method.
        String logTag;
        {
            short offset = (short) (KeyProviderA.value() ^ 0xffffe518);
            short shift = (short) (KeyProviderA.value() ^ 0xffff8fb7);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharCodec codec = CharCodec.of(cp);
                codes[n] = codec.fromIndex(codec.toIndex(cp) - (offset + n) + shift);
                n++;
            }
            logTag = new String(codes, 0, n);
        }
        try {
            File prefFile = new File(filePath);
            Document srcRoot = XmlUtils.file2Document(prefFile);
            // A null document means the file could not be read, and nothing is changed.
            if(srcRoot == null) {
                return;
            }

            // getElementsByTagName searches the whole document in document order; only the first
            // match is replaced later.
            NodeList srcList = srcRoot.getElementsByTagName(sourceXml);

            // Without an existing preferences element the file is left alone rather than given a
            // new one.
            if(srcList == null || srcList.getLength() == 0){
                return;
            }
            // Parent that receives the rebuilt sections; its first match in document order is
            // used.
            String destXml = StringLookupD.decode("", (short) (ConstantsA.value() ^ 0x6d72),
                    (short) (ConstantsA.value() ^ 0x2d21));
            NodeList destList = srcRoot.getElementsByTagName(destXml);
            if (destList == null || destList.getLength() == 0) {
                return;
            }
            Element destRoot = (Element) destList.item(0);

            // removeChild throws a DOMException when the old preferences element is not a direct
            // child of destRoot; the outer catch then logs it and the rewrite is abandoned.
            destRoot.removeChild(srcList.item(0));
            // Runs between the removal and the appends below, so it sees destRoot without the old
            // preferences element and before any new content.
            XmlUtils.trimWhitespace(destRoot);
            // Looked up in the whole document; item(0) gives null when there is no such element.
            Element oldUserOptions = (Element) srcRoot.getElementsByTagName(userOptionsTag).item(0);

            String removeErrorPrefix = StringLookupB.decode("", (short) (ConstantsA.value() ^ 0x7fe));
            // A failed removal here is logged and the method goes on, unlike the preferences
            // removal above, whose failure aborts the rewrite.
            if (oldUserOptions != null) {
                try {
                    destRoot.removeChild(oldUserOptions);
                } catch (Exception e) {
                    Log.d(logTag, removeErrorPrefix + e.getMessage());
                }
            }

            // New user-options block; it is appended to destRoot even when userOptionsMap is
            // empty, so an empty element then replaces the old one.
            Element optionsRoot = srcRoot.createElement(userOptionsTag);
            boolean noUserOptions = prefs.userOptionsMap.isEmpty();
            String userOptionTag;
            {
                // Position n subtracts mask xor n from each index.
                short mask = (short) (KeyProviderE.value() ^ 0xffff846a);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    codes[n] = codec.fromIndex(codec.toIndex(cp) - (mask ^ n));
                    n++;
                }
                userOptionTag = new String(codes, 0, n);
            }
            // Each map entry becomes a child element named by its key with the value as text, all
            // inside one container element.
            if (!noUserOptions) {
                Element usr_options = srcRoot.createElement(userOptionTag);
                Iterator<Map.Entry<String, String>> optionIterator = prefs.userOptionsMap.entrySet().iterator();
                while (optionIterator.hasNext()) {
                    Map.Entry<String, String> option = optionIterator.next();
                    // Entries with null or empty keys are skipped, since they cannot name an
                    // element.
                    if (option.getKey() == null || option.getKey().isEmpty()) {
                        continue;
                    }
                    // createElement is outside the inner try, so a key that is not a legal XML
                    // name throws a DOMException to the outer catch and the whole rewrite is
                    // dropped.
                    Element usr_option = srcRoot.createElement(option.getKey());
                    // The value is looked up again by key instead of taken from option.getValue();
                    // both give the same value while the map is not changed.
                    Text usr_option_value = srcRoot.createTextNode(prefs.userOptionsMap.get(option.getKey()));

                    // An append failure for one option is logged and the loop moves on to the next
                    // option.
                    try {
                        usr_option.appendChild(usr_option_value);
                        usr_options.appendChild(usr_option);
                    } catch (Exception e) {
                        Log.d(logTag, StringLookupB.reveal("", (short) (ConstantsA.value() ^ 0x2586)) + e.getMessage());
                    }
                }
                // Appended whenever the map is non-empty, even if every key was skipped, which
                // leaves an empty container.
                optionsRoot.appendChild(usr_options);
            }

            // The user-options block joins destRoot before the new preferences element, which is
            // appended at the very end.
            destRoot.appendChild(optionsRoot);
            // New preferences element; every section below is attached to it, and it is attached
            // to destRoot only at the end.
            Element newRoot = srcRoot.createElement(sourceXml);
            // Hold the two list-style sections built in the loop; they stay null unless a matching
            // key with a non-empty value is seen, and they are appended after all grouped
            // sections.
            Element usr_preferences = null;
            Element usr_sPreferences = null;
            Iterator<Map.Entry<String, String>> prefIterator = prefs.prefsMap.entrySet().iterator();

            // Keys that are written as grouped elements after the loop
            String trioThirdKey;
            {
                // These grouped key names are computed once before the loop and used twice: to
                // skip entries in the loop and to build the grouped sections after it.
                short mask = (short) (KeyProviderB.value() ^ 0xffffff15);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    // Position n subtracts 2*mask + n; with mask 1 that is 2, 3, 4 at positions 0,
                    // 1, 2.
                    codes[n] = codec.fromIndex(codec.toIndex(cp) - (mask + mask + n));
                    n++;
                }
                trioThirdKey = new String(codes, 0, n);
            }
            String trioSecondKey = StringLookupC.decode("", (short) (ConstantsA.value() ^ 0x4a67));
            String trioFirstKey;
            {
                short offset = (short) (ConstantsC.value() ^ 0xffffb84d);
                short step = (short) (ConstantsC.value() ^ 0xffffa121);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    short[] keys = KeyTable.keys;
                    // Position n subtracts keys[n mod length] xor (n*step + offset).
                    codes[n] = codec.fromIndex(codec.toIndex(cp) - (keys[n % keys.length] ^ (n * step + offset)));
                    n++;
                }
                trioFirstKey = new String(codes, 0, n);
            }
            String quintFifthKey = StringDecoderA.reveal("", (short) (ConstantsC.value() ^ 0xffffa8f8),
                    (short) (ConstantsC.value() ^ 0xffffe5a0));
            String quintFourthKey;
            {
                short offset = (short) (KeyProviderB.value() ^ 0xffffd553);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    // Position n adds offset + n.
                    codes[n] = codec.fromIndex(offset + n + codec.toIndex(cp));
                    n++;
                }
                quintFourthKey = new String(codes, 0, n);
            }
            String quintThirdKey;
            {
                short mask = (short) (ConstantsD.value() ^ 0x44f5);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    // Position n adds mask xor n.
                    codes[n] = codec.fromIndex((mask ^ n) + codec.toIndex(cp));
                    n++;
                }
                quintThirdKey = new String(codes, 0, n);
            }
            String quintSecondKey = StringLookupB.unmask("", (short) (KeyProviderG.value() ^ 0x7970));
            String quintFirstKey;
            {
                short offset = (short) (ConstantsD.value() ^ 0x1906);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    // Position n subtracts 3*offset + n; with offset 1 that is 3, 4, 5 at
                    // positions 0, 1, 2.
                    codes[n] = codec.fromIndex(codec.toIndex(cp) - (offset + offset + offset + n));
                    n++;
                }
                quintFirstKey = new String(codes, 0, n);
            }
            String dualSecondKey = StringDecoderA.unmask("", (short) (ConstantsA.value() ^ 0xe58),
                    (short) (ConstantsA.value() ^ 0x4d1b));
            String dualFirstKey = StringLookupE.lookup("", (short) (ConstantsD.value() ^ 0x9e7));
            String pairSecondKey = StringDecoderB.decodeKeyed("", (short) (ConstantsC.value() ^ 0xffff9d4f),
                    (short) (ConstantsC.value() ^ 0xffffaeef));
            String pairFirstKey;
            {
                short offset = (short) (KeyProviderB.value() ^ 0xffffccf5);
                short step = (short) (KeyProviderB.value() ^ 0xfffff420);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    // Position n subtracts (n*step) xor offset; with step 2 and offset 1,
                    // positions 0, 1, 2 subtract 1, 3, 5.
                    codes[n] = codec.fromIndex(codec.toIndex(cp) - ((n * step) ^ offset));
                    n++;
                }
                pairFirstKey = new String(codes, 0, n);
            }
            String iconSettingsKey = StringLookupD.reveal("", (short) (ConstantsC.value() ^ 0xffffcc81),
                    (short) (ConstantsC.value() ^ 0xffffd7c2));
            String tripleThirdKey = StringLookupD.unmask("", (short) (ConstantsA.value() ^ 0x693b),
                    (short) (ConstantsA.value() ^ 0x10f4));
            String nestedKey = StringLookupD.decode("", (short) (KeyProviderB.value() ^ 0xffffa72a),
                    (short) (KeyProviderB.value() ^ 0xffffe9bd));
            String wrapperKey = StringLookupB.decode("", (short) (ConstantsC.value() ^ 0xffff800a));

            // Writes each preference that belongs to no special section as a flat element. The
            // checks run in this order: grouped-section keys, exact-name exclusions, list keys,
            // nested-list keys, then everything else.
            while (prefIterator.hasNext()) {
                Map.Entry<String, String> entry = prefIterator.next();
                String key = entry.getKey();

                // The skip parts are recomputed on every pass; they depend only on constants, so
                // every pass gets the same strings.
                String firstSkipPart;
                {
                    short mask = (short) (ConstantsD.value() ^ 0x77a2);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        codes[n] = codec.fromIndex(codec.toIndex(cp) - (mask ^ n));
                        n++;
                    }
                    firstSkipPart = new String(codes, 0, n);
                }
                // contains is a substring test: a key is skipped when any part occurs anywhere in
                // it, so a part Bar skips a key xBarY as well as a key Bar.
                if (key.contains(firstSkipPart) || key.contains(wrapperKey) || key.contains(nestedKey)) {
                    continue;
                }

                String secondSkipPart;
                {
                    short offset = (short) (ConstantsA.value() ^ 0x61d4);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        short[] keys = KeyTable.keys;
                        // Position n subtracts keys[n mod length] xor (offset + n).
                        codes[n] = codec.fromIndex(codec.toIndex(cp) - (keys[n % keys.length] ^ (offset + n)));
                        n++;
                    }
                    secondSkipPart = new String(codes, 0, n);
                }
                // Keys with the icon-settings or third triple name are skipped here and written
                // later as their own sections.
                if (key.contains(secondSkipPart) || key.contains(tripleThirdKey) || key.contains(iconSettingsKey)) {
                    continue;
                }

                String thirdSkipPart;
                {
                    short offset = (short) (ConstantsD.value() ^ 0x6507);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // Position n subtracts 2*offset + n.
                        codes[n] = codec.fromIndex(codec.toIndex(cp) - (offset + offset + n));
                        n++;
                    }
                    thirdSkipPart = new String(codes, 0, n);
                }
                if (key.contains(thirdSkipPart)) {
                    continue;
                }

                String fourthSkipPart;
                {
                    short offset = (short) (ConstantsC.value() ^ 0xffffcb6f);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // Position n adds 3*offset + n.
                        codes[n] = codec.fromIndex(offset + offset + offset + n + codec.toIndex(cp));
                        n++;
                    }
                    fourthSkipPart = new String(codes, 0, n);
                }
                // Pair keys are skipped here because the pair section after the loop writes them.
                if (key.contains(fourthSkipPart) || key.contains(pairFirstKey) || key.contains(pairSecondKey)) {
                    continue;
                }

                String fifthSkipPart = StringLookupC.decodeKeyed("", (short) (ConstantsA.value() ^ 0x5f4d),
                        (short) (ConstantsA.value() ^ 0x4d03));
                // Dual keys likewise go to the dual section.
                if (key.contains(fifthSkipPart) || key.contains(dualFirstKey) || key.contains(dualSecondKey)) {
                    continue;
                }

                String sixthSkipPart = StringDecoderA.reveal("", (short) (ConstantsD.value() ^ 0x2642),
                        (short) (ConstantsD.value() ^ 0x7483));
                // All five quint keys, and one further part, are kept out of the flat output.
                if (key.contains(sixthSkipPart) || key.contains(quintFirstKey) || key.contains(quintSecondKey)
                        || key.contains(quintThirdKey) || key.contains(quintFourthKey) || key.contains(quintFifthKey)) {
                    continue;
                }

                String seventhSkipPart = StringLookupE.decode("", (short) (KeyProviderA.value() ^ 0xffffb706));
                // Trio keys are left for the trio section.
                if (key.contains(seventhSkipPart) || key.contains(trioThirdKey) || key.contains(trioSecondKey)
                        || key.contains(trioFirstKey)) {
                    continue;
                }

                String firstSkipName;
                {
                    short mask = (short) (KeyProviderG.value() ^ 0xdf6);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        codes[n] = codec.fromIndex((mask ^ n) + codec.toIndex(cp));
                        n++;
                    }
                    firstSkipName = new String(codes, 0, n);
                }
                // These three checks drop keys by exact name, not by substring, so keys that
                // merely contain these names still pass.
                if (key.equals(firstSkipName)) {
                    continue;
                }
                if (key.equals(StringLookupB.unmask("", (short) (ConstantsC.value() ^ 0xffffcd2d)))) {
                    continue;
                }
                if (key.equals(StringDecoderB.decode("", (short) (KeyProviderB.value() ^ 0xffffda3c)))) {
                    continue;
                }

                String listKeyPart = StringDecoderA.unmask("", (short) (KeyProviderA.value() ^ 0xffffece6),
                        (short) (KeyProviderA.value() ^ 0xffffee3c));
                // List-style key: the value is split into items, each written as a child element
                // that holds the item in an attribute.
                if (key.contains(listKeyPart)) {
                    String value = entry.getValue();
                    // An empty value produces no list element at all.
                    if (value.length() == 0) {
                        continue;
                    }
                    String listTag;
                    {
                        short offset = (short) (KeyProviderB.value() ^ 0xffffa40f);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int cp = reader.next();
                            CharCodec codec = CharCodec.of(cp);
                            short[] keys = KeyTable.keys;
                            // Position n adds keys[n mod length] xor (2*offset + n).
                            codes[n] = codec.fromIndex((keys[n % keys.length] ^ (offset + offset + n)) + codec.toIndex(cp));
                            n++;
                        }
                        listTag = new String(codes, 0, n);
                    }
                    // A new element is created for every matching key and replaces any earlier
                    // one, so when several keys match only the last one's items are written.
                    usr_preferences = srcRoot.createElement(listTag);
                    String listSeparator = StringDecoderB.decodeKeyed("", (short) (ConstantsA.value() ^ 0x16ae),
                            (short) (ConstantsA.value() ^ 0x2799));
                    // String.split treats the separator as a regular expression and drops trailing
                    // empty pieces, so a value ending in separators yields no empty items, and a
                    // value without the separator yields one item.
                    for (String item : value.split(listSeparator)) {
                        Element itemElement = srcRoot.createElement(StringDecoderA.decode("",
                                (short) (KeyProviderG.value() ^ 0x7391), (short) (KeyProviderG.value() ^ 0x1183)));
                        String itemAttr;
                        {
                            short offset = (short) (KeyProviderE.value() ^ 0xffffebde);
                            short shift = (short) (KeyProviderE.value() ^ 0xffffb431);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int n = 0;
                            while (reader.hasNext()) {
                                int cp = reader.next();
                                CharCodec codec = CharCodec.of(cp);
                                codes[n] = codec.fromIndex(offset + n + codec.toIndex(cp) + shift);
                                n++;
                            }
                            itemAttr = new String(codes, 0, n);
                        }
                        // Items are added in the order they appear in the value.
                        itemElement.setAttribute(itemAttr, item);
                        usr_preferences.appendChild(itemElement);
                    }
                    // continue stops a list key from also being written as a flat element.
                    continue;
                }

                String nestedListKeyPart;
                {
                    short offset = (short) (ConstantsA.value() ^ 0x54c);
                    short shift = (short) (ConstantsA.value() ^ 0x2652);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // Position n subtracts offset + n and then adds shift.
                        codes[n] = codec.fromIndex(codec.toIndex(cp) - (offset + n) + shift);
                        n++;
                    }
                    nestedListKeyPart = new String(codes, 0, n);
                }
                // Keys that are neither list nor nested-list keys become flat elements named by
                // the key; as in the options loop, a key that is not a legal XML name throws to
                // the outer catch.
                if (!key.contains(nestedListKeyPart)) {
                    Element prefElement = srcRoot.createElement(entry.getKey());
                    prefElement.appendChild(srcRoot.createTextNode(entry.getValue()));
                    newRoot.appendChild(prefElement);
                    continue;
                }
                String value = entry.getValue();
                // Nested-list keys with empty values are dropped.
                if (value.length() == 0) {
                    continue;
                }
                String nestedListTag;
                {
                    short offset = (short) (ConstantsB.value() ^ 0xffffbf52);
                    short step = (short) (ConstantsB.value() ^ 0xffff887a);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // Position n adds (n*step) xor offset.
                        codes[n] = codec.fromIndex(((n * step) ^ offset) + codec.toIndex(cp));
                        n++;
                    }
                    nestedListTag = new String(codes, 0, n);
                }
                // Same rule as the list element above: each matching key replaces the element
                // built for the one before.
                usr_sPreferences = srcRoot.createElement(nestedListTag);
                String nestedListSeparator;
                {
                    short offset = (short) (KeyProviderG.value() ^ 0x4193);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        codes[n] = codec.fromIndex(offset + offset + n + codec.toIndex(cp));
                        n++;
                    }
                    nestedListSeparator = new String(codes, 0, n);
                }
                // Split by its own separator, under the same regular-expression and trailing-empty
                // rules as the list above.
                for (String item : value.split(nestedListSeparator)) {
                    Element itemElement = srcRoot.createElement(StringLookupE.reveal("",
                            (short) (KeyProviderA.value() ^ 0xffffc9d4)));
                    String itemAttr;
                    {
                        short offset = (short) (KeyProviderG.value() ^ 0x1662);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int cp = reader.next();
                            CharCodec codec = CharCodec.of(cp);
                            short[] keys = KeyTable.keys;
                            codes[n] = codec.fromIndex(codec.toIndex(cp) - (keys[n % keys.length] ^ (offset + n)));
                            n++;
                        }
                        itemAttr = new String(codes, 0, n);
                    }
                    itemElement.setAttribute(itemAttr, item);
                    usr_sPreferences.appendChild(itemElement);
                }
            }

            // nestedKey takes precedence over wrapperKey: a non-empty nested value is wrapped in a
            // wrapperKey element, and only when it is absent or empty is the wrapper's own value
            // written as text. The loop kept both keys out of the flat output.
            String nestedValue = prefs.prefsMap.get(nestedKey);
            if (nestedValue != null && nestedValue.length() > 0) {
                Element wrapper = srcRoot.createElement(wrapperKey);
                Element nested = srcRoot.createElement(nestedKey);
                nested.appendChild(srcRoot.createTextNode(nestedValue));
                wrapper.appendChild(nested);
                newRoot.appendChild(wrapper);
            } else {
                String wrapperValue = prefs.prefsMap.get(wrapperKey);
                // A null or empty wrapper value writes nothing.
                if (wrapperValue != null && wrapperValue.length() > 0) {
                    Element wrapper = srcRoot.createElement(wrapperKey);
                    wrapper.appendChild(srcRoot.createTextNode(wrapperValue));
                    newRoot.appendChild(wrapper);
                }
            }

            String linkedFirstKey;
            {
                short offset = (short) (ConstantsD.value() ^ 0x7e82);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    codes[n] = codec.fromIndex(codec.toIndex(cp) - (offset + offset + n));
                    n++;
                }
                linkedFirstKey = new String(codes, 0, n);
            }
            // The linked group is written when either of its two values is present; an empty
            // string still counts, since only null is tested here, unlike the nested check above,
            // which also rejects empty values.
            String linkedFirstValue = prefs.prefsMap.get(linkedFirstKey);
            String linkedSecondValue = prefs.prefsMap.get(StringLookupC.decode("", (short) (KeyProviderE.value() ^ 0xffff98d1)));
            if (linkedFirstValue != null || linkedSecondValue != null) {
                String linkedGroupTag;
                {
                    short offset = (short) (ConstantsA.value() ^ 0x1783);
                    short step = (short) (ConstantsA.value() ^ 0x2f5);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        short[] keys = KeyTable.keys;
                        codes[n] = codec.fromIndex(codec.toIndex(cp) - (keys[n % keys.length] ^ (n * step + offset)));
                        n++;
                    }
                    linkedGroupTag = new String(codes, 0, n);
                }
                // Children are added only for non-null values, first value before second.
                Element linkedGroup = srcRoot.createElement(linkedGroupTag);
                if (linkedFirstValue != null) {
                    Element child = srcRoot.createElement(StringDecoderA.reveal("",
                            (short) (KeyProviderE.value() ^ 0xffffe265), (short) (KeyProviderE.value() ^ 0xffffa400)));
                    child.appendChild(srcRoot.createTextNode(linkedFirstValue));
                    linkedGroup.appendChild(child);
                }
                if (linkedSecondValue != null) {
                    String linkedSecondTag;
                    {
                        short offset = (short) (ConstantsD.value() ^ 0x663d);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int cp = reader.next();
                            CharCodec codec = CharCodec.of(cp);
                            codes[n] = codec.fromIndex(offset + n + codec.toIndex(cp));
                            n++;
                        }
                        linkedSecondTag = new String(codes, 0, n);
                    }
                    Element child = srcRoot.createElement(linkedSecondTag);
                    child.appendChild(srcRoot.createTextNode(linkedSecondValue));
                    linkedGroup.appendChild(child);
                }
                newRoot.appendChild(linkedGroup);
            }

            String tripleSecondKey;
            {
                short mask = (short) (KeyProviderA.value() ^ 0xfffff1b3);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    codes[n] = codec.fromIndex((mask ^ n) + codec.toIndex(cp));
                    n++;
                }
                tripleSecondKey = new String(codes, 0, n);
            }
            // The group appears if any of the three values is non-null, and its children always
            // follow the order first, second, third, whatever the lookup order here.
            String tripleSecondValue = prefs.prefsMap.get(tripleSecondKey);
            String tripleFirstValue = prefs.prefsMap.get(StringLookupB.unmask("", (short) (KeyProviderE.value() ^ 0xffff9fed)));
            String tripleThirdValue = prefs.prefsMap.get(tripleThirdKey);
            if (tripleFirstValue != null || tripleSecondValue != null || tripleThirdValue != null) {
                Element tripleGroup = srcRoot.createElement(StringDecoderB.decode("", (short) (ConstantsC.value() ^ 0xffffa475)));
                if (tripleFirstValue != null) {
                    String tripleFirstTag;
                    {
                        short offset = (short) (ConstantsA.value() ^ 0x7b94);
                        short step = (short) (ConstantsA.value() ^ 0x6654);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int cp = reader.next();
                            CharCodec codec = CharCodec.of(cp);
                            short[] keys = KeyTable.keys;
                            codes[n] = codec.fromIndex((keys[n % keys.length] ^ (offset + offset + n * step)) + codec.toIndex(cp));
                            n++;
                        }
                        tripleFirstTag = new String(codes, 0, n);
                    }
                    Element child = srcRoot.createElement(tripleFirstTag);
                    child.appendChild(srcRoot.createTextNode(tripleFirstValue));
                    tripleGroup.appendChild(child);
                }
                if (tripleSecondValue != null) {
                    String tripleSecondTag;
                    {
                        short offset = (short) (ConstantsB.value() ^ 0xffffde66);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int cp = reader.next();
                            CharCodec codec = CharCodec.of(cp);
                            short[] keys = KeyTable.keys;
                            codes[n] = codec.fromIndex((keys[n % keys.length] ^ (offset + offset + n)) + codec.toIndex(cp));
                            n++;
                        }
                        tripleSecondTag = new String(codes, 0, n);
                    }
                    Element child = srcRoot.createElement(tripleSecondTag);
                    child.appendChild(srcRoot.createTextNode(tripleSecondValue));
                    tripleGroup.appendChild(child);
                }
                if (tripleThirdValue != null) {
                    // The third child is named by its key, while the first two use separately
                    // computed tag names.
                    Element child = srcRoot.createElement(tripleThirdKey);
                    child.appendChild(srcRoot.createTextNode(tripleThirdValue));
                    tripleGroup.appendChild(child);
                }
                newRoot.appendChild(tripleGroup);
            }

            // An element with this name, found anywhere in the document, is removed from destRoot;
            // removeChild throws when it is not a direct child, and that failure is only logged.
            Element staleElement = (Element) srcRoot.getElementsByTagName(StringDecoderB.decodeKeyed("",
                    (short) (ConstantsB.value() ^ 0xffff8dd8), (short) (ConstantsB.value() ^ 0xffff8f33))).item(0);
            if (staleElement != null) {
                try {
                    destRoot.removeChild(staleElement);
                } catch (Exception e) {
                    Log.d(logTag, removeErrorPrefix + e.getMessage());
                }
            }

            // The section is written only if the map holds a value for the icon key, but its text
            // comes from prefs.preferences.isIcon_settings_disabled(), not from that map value.
            if (prefs.prefsMap.get(iconSettingsKey) != null) {
                String iconGroupTag;
                {
                    short offset = (short) (KeyProviderG.value() ^ 0x13b8);
                    short step = (short) (KeyProviderG.value() ^ 0x28c7);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        codes[n] = codec.fromIndex(codec.toIndex(cp) - ((n * step) ^ offset));
                        n++;
                    }
                    iconGroupTag = new String(codes, 0, n);
                }
                Element iconGroup = srcRoot.createElement(iconGroupTag);
                Element iconSettings = srcRoot.createElement(iconSettingsKey);
                boolean iconSettingsDisabled = prefs.preferences.isIcon_settings_disabled();
                String iconSettingsValue;
                // The flag picks one of two computed strings as the element text.
                if (iconSettingsDisabled) {
                    short offset = (short) (ConstantsB.value() ^ 0xffff926f);
                    short shift = (short) (ConstantsB.value() ^ 0xffffe8ff);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        codes[n] = codec.fromIndex(offset + n + codec.toIndex(cp) + shift);
                        n++;
                    }
                    iconSettingsValue = new String(codes, 0, n);
                } else {
                    iconSettingsValue = StringLookupD.unmask("", (short) (ConstantsA.value() ^ 0x24a8),
                            (short) (ConstantsA.value() ^ 0x65e));
                }
                iconSettings.appendChild(srcRoot.createTextNode(iconSettingsValue));
                iconGroup.appendChild(iconSettings);
                newRoot.appendChild(iconGroup);
            }

            // A map value for this key is written as one option inside a second user-options block
            // under the new preferences element; the block is created in every case but attached
            // only when the value is non-null.
            String userOptionKey = StringLookupD.decode("", (short) (ConstantsC.value() ^ 0xfffffdc6),
                    (short) (ConstantsC.value() ^ 0xfffffd3b));
            String userOptionValue = prefs.prefsMap.get(userOptionKey);
            Element userOptionsElement = srcRoot.createElement(userOptionsTag);
            if (userOptionValue != null) {
                Element userOption = srcRoot.createElement(userOptionTag);
                userOption.appendChild(srcRoot.createTextNode(userOptionValue));
                userOptionsElement.appendChild(userOption);
                newRoot.appendChild(userOptionsElement);
            }

            // Pair, dual, quint and trio sections share one pattern: look up each member key,
            // write the group if any value is non-null, and add a child named by the key only for
            // each non-null value, in fixed member order.
            String pairFirstValue = prefs.prefsMap.get(pairFirstKey);
            String pairSecondValue = prefs.prefsMap.get(pairSecondKey);
            if (pairFirstValue != null || pairSecondValue != null) {
                String pairGroupTag;
                {
                    short offset = (short) (KeyProviderA.value() ^ 0xffff8aa6);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // Position n adds 2*offset + n.
                        codes[n] = codec.fromIndex(offset + offset + n + codec.toIndex(cp));
                        n++;
                    }
                    pairGroupTag = new String(codes, 0, n);
                }
                Element pairGroup = srcRoot.createElement(pairGroupTag);
                if (pairFirstValue != null) {
                    Element child = srcRoot.createElement(pairFirstKey);
                    child.appendChild(srcRoot.createTextNode(pairFirstValue));
                    pairGroup.appendChild(child);
                }
                if (pairSecondValue != null) {
                    Element child = srcRoot.createElement(pairSecondKey);
                    child.appendChild(srcRoot.createTextNode(pairSecondValue));
                    pairGroup.appendChild(child);
                }
                newRoot.appendChild(pairGroup);
            }

            String dualFirstValue = prefs.prefsMap.get(dualFirstKey);
            String dualSecondValue = prefs.prefsMap.get(dualSecondKey);
            if (dualFirstValue != null || dualSecondValue != null) {
                String dualGroupTag;
                {
                    short mask = (short) (ConstantsB.value() ^ 0xffffec8d);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // Position n subtracts mask xor n.
                        codes[n] = codec.fromIndex(codec.toIndex(cp) - (mask ^ n));
                        n++;
                    }
                    dualGroupTag = new String(codes, 0, n);
                }
                Element dualGroup = srcRoot.createElement(dualGroupTag);
                if (dualFirstValue != null) {
                    Element child = srcRoot.createElement(dualFirstKey);
                    child.appendChild(srcRoot.createTextNode(dualFirstValue));
                    dualGroup.appendChild(child);
                }
                if (dualSecondValue != null) {
                    Element child = srcRoot.createElement(dualSecondKey);
                    child.appendChild(srcRoot.createTextNode(dualSecondValue));
                    dualGroup.appendChild(child);
                }
                newRoot.appendChild(dualGroup);
            }

            String quintFirstValue = prefs.prefsMap.get(quintFirstKey);
            String quintSecondValue = prefs.prefsMap.get(quintSecondKey);
            String quintThirdValue = prefs.prefsMap.get(quintThirdKey);
            String quintFourthValue = prefs.prefsMap.get(quintFourthKey);
            String quintFifthValue = prefs.prefsMap.get(quintFifthKey);
            // With only the third and fifth values present, for example, the group holds exactly
            // those two children, third first.
            if (quintFirstValue != null || quintSecondValue != null || quintThirdValue != null
                    || quintFourthValue != null || quintFifthValue != null) {
                String quintGroupTag;
                {
                    short offset = (short) (ConstantsA.value() ^ 0x48c8);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        short[] keys = KeyTable.keys;
                        codes[n] = codec.fromIndex(codec.toIndex(cp) - (keys[n % keys.length] ^ (offset + n)));
                        n++;
                    }
                    quintGroupTag = new String(codes, 0, n);
                }
                Element quintGroup = srcRoot.createElement(quintGroupTag);
                if (quintFirstValue != null) {
                    Element child = srcRoot.createElement(quintFirstKey);
                    child.appendChild(srcRoot.createTextNode(quintFirstValue));
                    quintGroup.appendChild(child);
                }
                if (quintSecondValue != null) {
                    Element child = srcRoot.createElement(quintSecondKey);
                    child.appendChild(srcRoot.createTextNode(quintSecondValue));
                    quintGroup.appendChild(child);
                }
                if (quintThirdValue != null) {
                    Element child = srcRoot.createElement(quintThirdKey);
                    child.appendChild(srcRoot.createTextNode(quintThirdValue));
                    quintGroup.appendChild(child);
                }
                if (quintFourthValue != null) {
                    Element child = srcRoot.createElement(quintFourthKey);
                    child.appendChild(srcRoot.createTextNode(quintFourthValue));
                    quintGroup.appendChild(child);
                }
                if (quintFifthValue != null) {
                    Element child = srcRoot.createElement(quintFifthKey);
                    child.appendChild(srcRoot.createTextNode(quintFifthValue));
                    quintGroup.appendChild(child);
                }
                newRoot.appendChild(quintGroup);
            }

            String trioFirstValue = prefs.prefsMap.get(trioFirstKey);
            String trioSecondValue = prefs.prefsMap.get(trioSecondKey);
            String trioThirdValue = prefs.prefsMap.get(trioThirdKey);
            if (trioFirstValue != null || trioSecondValue != null || trioThirdValue != null) {
                String trioGroupTag;
                {
                    short offset = (short) (ConstantsC.value() ^ 0xffff82db);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // Position n subtracts 2*offset + n.
                        codes[n] = codec.fromIndex(codec.toIndex(cp) - (offset + offset + n));
                        n++;
                    }
                    trioGroupTag = new String(codes, 0, n);
                }
                Element trioGroup = srcRoot.createElement(trioGroupTag);
                if (trioFirstValue != null) {
                    Element child = srcRoot.createElement(trioFirstKey);
                    child.appendChild(srcRoot.createTextNode(trioFirstValue));
                    trioGroup.appendChild(child);
                }
                if (trioSecondValue != null) {
                    Element child = srcRoot.createElement(trioSecondKey);
                    child.appendChild(srcRoot.createTextNode(trioSecondValue));
                    trioGroup.appendChild(child);
                }
                if (trioThirdValue != null) {
                    Element child = srcRoot.createElement(trioThirdKey);
                    child.appendChild(srcRoot.createTextNode(trioThirdValue));
                    trioGroup.appendChild(child);
                }
                newRoot.appendChild(trioGroup);
            }

            // List sections come last within the new preferences element, after every grouped
            // section.
            if(usr_preferences != null) {
                newRoot.appendChild(usr_preferences);
            }

            if(usr_sPreferences != null) {
                newRoot.appendChild(usr_sPreferences);
            }

            // The rebuilt preferences element joins destRoot after the user-options block appended
            // earlier.
            destRoot.appendChild(newRoot);
            // Writes the whole document back to the same file; this is the only write, so an
            // exception before it leaves the file on disk as it was.
            XmlUtils.document2File(srcRoot, prefFile);
        } catch(Exception e) {
            // Catches any exception from the read, the DOM edits and the write, logs its message
            // with a computed prefix and returns normally, so callers see no failure.
            Log.d(logTag, StringLookupC.decode("", (short) (ConstantsB.value() ^ 0xffffd617)) + e.getMessage());
        }
    }

    /**
     * Normalises a role name: sUPERvisor becomes Supervisor, while role1 or an empty string
     * becomes an empty string, because only non-empty names made only of letters pass.
     */
    private String capitalizeRoleName(String role) {
        String result;
        // isEmpty is tested first because containsOnlyLetters returns true for an empty string,
        // and substring(0, 1) would then throw.
        if (!role.isEmpty() && containsOnlyLetters(role)) {
            // toLowerCase and toUpperCase use the default locale, so results can differ between
            // device locales for letters such as i.
            result = role.toLowerCase();
            result = result.substring(0, 1).toUpperCase() + result.substring(1);
        } else {
            // Rejected names map to an empty string, never to null.
            result = "";
        }

        return result;
    }

    static {
        // TAG comes from a lookup helper and CONFIG_FILE_SUFFIX from the inline loop below; both
        // are computed once, when the class is initialised.
        TAG = StringLookupE.lookup("", (short) (KeyProviderG.value() ^ (0x4c514883 ^ 0x4c51591f)));
        int seed = ConstantsD.value() ^ 0x455c6baa;
        short offset = (short) (KeyProviderG.value() ^ seed);
        // The shift folds several XOR constants together with KeyProviderG.value().
        short shift = (short) (KeyProviderG.value() ^ (0x2c268f7f ^ 0x63e6cb6f ^ 0x4fc062cd));
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            CharCodec codec = CharCodec.of(cp);
            // Position n subtracts offset + n and then shift; with offset 2 and shift 1 that is 3,
            // 4, 5 at positions 0, 1, 2.
            codes[n] = codec.fromIndex(codec.toIndex(cp) - (offset + n) - shift);
            n++;
        }
        // Only the first n slots are used, as in the other loops.
        CONFIG_FILE_SUFFIX = new String(codes, 0, n);
    }
}
