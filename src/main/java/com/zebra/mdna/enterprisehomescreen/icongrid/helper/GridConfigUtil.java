/*
 * Edits the XML configuration file whose path the EHS context supplies: it removes an app or link
 * entry, builds and appends a new group element with its items, or moves a group element to the
 * end of its container after setting an attribute on it. Every public method passes an integer
 * code and positional arguments to one private dispatcher, which picks a case from the code's
 * remainder. Each case loads the document from the file unless one is passed in, finds the first
 * container element by tag name, changes it in place and writes the whole document back to the
 * same path. Element and attribute names are built at run time by per-character loops or helper
 * calls.
 */
package com.zebra.mdna.enterprisehomescreen.icongrid.helper;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.XmlUtils;
import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.icongrid.GridItem;
import com.zebra.mdna.enterprisehomescreen.icongrid.GroupData;
import com.zebra.mdna.enterprisehomescreen.icongrid.IconUtils;
import com.zebra.mdna.enterprisehomescreen.icongrid.LinkData;

import java.io.File;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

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
import xf.StringLookupE;
import xf.KeyProviderG;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

/**
 * Holds only the config path and the icon helper, and no parsed document is kept between calls, so
 * each operation works on the file as it stands when the call is made.
 */
public class GridConfigUtil {

    /**
     * Read once in the constructor and final, so this instance keeps using the filename the
     * context reported at construction time.
     */
    public final String configFilePath;
    /**
     * Shared IconUtils instance; only the group-building case uses it, to turn each grid item into
     * an element.
     */
    public final IconUtils iconUtils;

    /**
     * The context must be non-null, because both final fields are set here from it and from the
     * icon singleton.
     */
    public GridConfigUtil(EHS context) {
        iconUtils = IconUtils.getInstance();
        this.configFilePath = context.getConfigFilename();
    }

    /**
     * Passes the app, an optional document and a save flag in that order, because the matching
     * case casts params[0], params[1] and params[2] by position. A caller can pass one document
     * with save false to several calls and write it once.
     */
    public void removeAppFromUserMode(AppData shortcutData, Document doc, boolean save) {
        dispatchOperation(104622, shortcutData, doc, save);
    }

    /**
     * Same argument order as the app removal (item, optional document, save flag), since the
     * receiving case casts the arguments by position.
     */
    public void removeLinkFromUserMode(LinkData link, Document doc, boolean save) {
        dispatchOperation(218975, link, doc, save);
    }

    /**
     * Returns null on every path. The case index is operation % (0x164ebf11 ^ ConstantsC.value()).
     * A negative code gives a negative remainder, and a code that lands on no case goes to default
     * and does nothing. If the divisor ever evaluated to zero, Java would throw
     * ArithmeticException. Arguments of the wrong type or too few arguments throw
     * ClassCastException or ArrayIndexOutOfBoundsException when the case reads them.
     */
    private Object dispatchOperation(int operation, Object... params) {
        // Operation codes are reduced to a case index by a runtime modulus;
        // element and attribute names below are decoded at runtime
        switch (operation % (0x164ebf11 ^ ConstantsC.value())) {
            // Removes one app entry. Arguments are the AppData, a Document or null, and a boolean
            // save flag.
            case 3: {
                AppData shortcutData = (AppData) params[0];
                Document doc = (Document) params[1];
                boolean save = (boolean) params[2];

                // The File is created even when a document is supplied, because the optional save
                // at the end writes to this path.
                File configFile = new File(configFilePath);
                // A document passed in is edited directly, so the caller sees the removal whether
                // or not it is saved here.
                if (doc == null) {
                    doc = XmlUtils.file2Document(configFile);
                }
                // With no document available the case returns before touching anything or writing.
                if (doc == null) {
                    return null;
                }

                // Builds the container tag name one code point at a time. Each code point is
                // turned into a number by the CharCodec chosen for it, shifted by twice tagKey
                // plus its index, and encoded back. For example, with a key of 5, the character at
                // index 2 is shifted by 5 + 5 + 2 = 12.
                short tagKey = (short) (KeyProviderA.value() ^ 0xffff9658);
                int[] tagChars = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                // Counts the slots actually filled, so the String below uses only those slots. The
                // array is sized by UTF-16 length, which is never smaller than the number of code
                // points.
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    tagChars[tagLength] = codec.encode(tagKey + tagKey + tagLength + codec.decode(codePoint));
                    tagLength++;
                }
                // getElementsByTagName searches the whole document in document order. Only the
                // first hit is used, and item(0) returns null when there is none, which the check
                // below handles.
                NodeList alNode = doc.getElementsByTagName(new String(tagChars, 0, tagLength));
                Element shortcutsElt = (Element) alNode.item(0);
                if (shortcutsElt == null) {
                    return null;
                }

                // Walks the direct children and skips non-element nodes such as whitespace text.
                // The child list is live, so removing a node shifts the indices after it, and the
                // loop therefore stops right after a removal.
                for (int j = 0; j < shortcutsElt.getChildNodes().getLength(); j++) {
                    if (shortcutsElt.getChildNodes().item(j) instanceof Element) {
                        Element appElt = (Element) shortcutsElt.getChildNodes().item(j);
                        // The label attribute name is built by subtracting labelKey ^ index from
                        // each code point, so the adjustment changes with position instead of
                        // growing steadily.
                        short labelKey = (short) (ConstantsC.value() ^ 0xffffd128);
                        int[] labelChars = new int["".length()];
                        CodePointReader labelReader = new CodePointReader("");
                        int labelLength = 0;
                        while (labelReader.hasNext()) {
                            int codePoint = labelReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            labelChars[labelLength] = codec.encode(codec.decode(codePoint) - (labelKey ^ labelLength));
                            labelLength++;
                        }
                        String labelAttr = new String(labelChars, 0, labelLength);
                        // The label must match first and the package second. DOM getAttribute
                        // returns an empty string for a missing attribute, so an element without
                        // it simply fails the equals test.
                        if (appElt.getAttribute(labelAttr) != null && appElt.getAttribute(labelAttr).equals(shortcutData.getLabelName())) {
                            String packageAttr = StringLookupB.decode("", (short) (KeyProviderA.value() ^ 0xffff9d19));
                            if (appElt.getAttribute(packageAttr) != null && appElt.getAttribute(packageAttr).equals(shortcutData.getPackageName())) {
                                // Only the first element that matches both label and package is
                                // removed. Later duplicates stay in the file.
                                shortcutsElt.removeChild(appElt);
                                break;
                            }
                        }
                    }
                }

                // The whole document is serialized back over the config file, and only when the
                // caller asked for it.
                if (save) {
                    XmlUtils.document2File(doc, configFile);
                }
                return null;
            }

            // Removes one link entry, with the same argument layout and the same load and save
            // rules as the app case.
            case 5: {
                LinkData link = (LinkData) params[0];
                Document doc = (Document) params[1];
                boolean save = (boolean) params[2];

                File configFile = new File(configFilePath);
                if (doc == null) {
                    doc = XmlUtils.file2Document(configFile);
                }
                if (doc == null) {
                    return null;
                }

                NodeList alNode = doc.getElementsByTagName(StringDecoderB.decode("", (short) (ConstantsB.value() ^ 0xffffa9f4)));
                Element linksElt = (Element) alNode.item(0);
                if (linksElt == null) {
                    return null;
                }

                // Unlike the app case, this search covers every descendant with the tag, not just
                // direct children. The removal is followed by break because the live list would
                // shift.
                NodeList linkNodes = linksElt.getElementsByTagName(StringLookupB.decodeSecondary("", (short) (ConstantsC.value() ^ 0xffff9c22)));
                if (linkNodes == null) {
                    return null;
                }
                for (int j = 0; j < linkNodes.getLength(); j++) {
                    Element linkElt = (Element) linkNodes.item(j);
                    // Links are first matched by label. The link's type then decides which further
                    // attribute must also match.
                    String labelAttr = StringDecoderB.decodeMixed("", (short) (KeyProviderB.value() ^ 0xffff8082));
                    if (linkElt.getAttribute(labelAttr) != null && linkElt.getAttribute(labelAttr).equals(link.getLabelName())) {
                        // There are three branches. The first compares an attribute with
                        // getLinkURI, the second compares one with getLinkURL, and the third
                        // compares one with getPinnedActivity, but only when the type equals a
                        // third computed name. Any other type removes nothing.
                        if (link.getType().equals(StringDecoderA.decode("", (short) (KeyProviderB.value() ^ 0xffffc824), (short) (KeyProviderB.value() ^ 0xffff8441)))) {
                            // The attribute name uses a repeating key table. At index i the value
                            // added is keys[i % keys.length] ^ (2 * uriKey + i). With four keys,
                            // index 5 reuses keys[1].
                            short uriKey = (short) (ConstantsB.value() ^ 0xffffbedf);
                            int[] uriChars = new int["".length()];
                            CodePointReader uriReader = new CodePointReader("");
                            int uriLength = 0;
                            while (uriReader.hasNext()) {
                                int codePoint = uriReader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                short[] keyTable = KeyTable.keys;
                                short tableKey = keyTable[uriLength % keyTable.length];
                                int mask = tableKey ^ (uriKey + uriKey + uriLength);
                                uriChars[uriLength] = codec.encode(mask + codec.decode(codePoint));
                                uriLength++;
                            }
                            String uriAttr = new String(uriChars, 0, uriLength);
                            String pname = null;
                            pname = linkElt.getAttribute(uriAttr);
                            if (pname != null && pname.equals(link.getLinkURI())) {
                                linksElt.removeChild(linkElt);
                                break;
                            }
                        } else if (link.getType().equals(StringDecoderB.decodeStepped("", (short) (KeyProviderE.value() ^ 0xffffdcf5), (short) (KeyProviderE.value() ^ 0xffff9bd8)))) {
                            // The attribute name and the expected type both come from helper
                            // calls, with two keys derived from the same provider value.
                            String pname = linkElt.getAttribute(StringDecoderA.decodeSecondary("", (short) (KeyProviderE.value() ^ 0xffffe222), (short) (KeyProviderE.value() ^ 0xffffbcd0)));
                            if (pname != null && pname.equals(link.getLinkURL())) {
                                linksElt.removeChild(linkElt);
                                break;
                            }
                        } else {
                            // The type name is recomputed below and compared with the link's type.
                            // The attribute lookup runs only on a match.
                            String name = link.getType();
                            short typeKey = (short) (ConstantsB.value() ^ 0xffff8679);
                            short typeOffset = (short) (ConstantsB.value() ^ 0xffffad8f);
                            int[] typeChars = new int["".length()];
                            CodePointReader typeReader = new CodePointReader("");
                            int typeLength = 0;
                            while (typeReader.hasNext()) {
                                int codePoint = typeReader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                // Each code point is raised by typeKey + index + typeOffset. Index
                                // 0 gets only the key plus the offset.
                                typeChars[typeLength] = codec.encode(typeKey + typeLength + codec.decode(codePoint) + typeOffset);
                                typeLength++;
                            }
                            if (name.equals(new String(typeChars, 0, typeLength))) {
                                short activityKey = (short) (ConstantsD.value() ^ 0x7777);
                                short activityOffset = (short) (ConstantsD.value() ^ 0xe1f);
                                int[] activityChars = new int["".length()];
                                CodePointReader activityReader = new CodePointReader("");
                                int activityLength = 0;
                                while (activityReader.hasNext()) {
                                    int codePoint = activityReader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    // Each code point is lowered by activityKey + index and then
                                    // raised by activityOffset, so the net shift falls by one for
                                    // each position.
                                    activityChars[activityLength] = codec.encode(codec.decode(codePoint) - (activityKey + activityLength) + activityOffset);
                                    activityLength++;
                                }
                                String activityAttr = new String(activityChars, 0, activityLength);
                                String pname = null;
                                pname = linkElt.getAttribute(activityAttr);
                                if (pname != null && pname.equals(link.getPinnedActivity())) {
                                    linksElt.removeChild(linkElt);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Same conditional write-back as the app case.
                if (save) {
                    XmlUtils.document2File(doc, configFile);
                }
                return null;
            }

            // Reads the file itself and always writes it back. This case takes only the GroupData,
            // so there is no shared document or save flag.
            case 4: {
                GroupData group = (GroupData) params[0];

                File configFile = new File(configFilePath);
                Document doc = XmlUtils.file2Document(configFile);
                if (doc == null) {
                    return null;
                }

                // The container tag name is built by subtracting twice tagKey plus the index from
                // each code point.
                short tagKey = (short) (KeyProviderG.value() ^ 0x1b36);
                int[] tagChars = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    tagChars[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey + tagKey + tagLength));
                    tagLength++;
                }
                NodeList alNode = doc.getElementsByTagName(new String(tagChars, 0, tagLength));
                Element groupsElt = (Element) alNode.item(0);
                if (groupsElt == null) {
                    return null;
                }

                // The per-group tag name comes from a helper call. The search covers all
                // descendants of the container.
                NodeList groupNodes = groupsElt.getElementsByTagName(StringLookupC.decode("", (short) (ConstantsD.value() ^ 0xd10)));
                Element groupElt = null;
                // Stops at the first group element whose id attribute equals the group's id.
                // groupElt stays null only when the list is empty.
                for (int j = 0; j < groupNodes.getLength(); j++) {
                    groupElt = (Element) groupNodes.item(j);
                    short idKey = (short) (ConstantsB.value() ^ 0xffff80f6);
                    short idStep = (short) (ConstantsB.value() ^ 0xfffffda1);
                    int[] idChars = new int["".length()];
                    CodePointReader idReader = new CodePointReader("");
                    int idLength = 0;
                    while (idReader.hasNext()) {
                        int codePoint = idReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        short[] keyTable = KeyTable.keys;
                        short tableKey = keyTable[idLength % keyTable.length];
                        // At index i the value subtracted is keys[i % keys.length] ^ (i * idStep +
                        // idKey). Both the table entry and the linear term change with position.
                        int mask = idLength * idStep + idKey;
                        idChars[idLength] = codec.encode(codec.decode(codePoint) - (tableKey ^ mask));
                        idLength++;
                    }
                    if (groupElt.getAttribute(new String(idChars, 0, idLength)).equals(group.getGroupId())) {
                        break;
                    }
                }
                if (groupElt == null) {
                    return null;
                }
                // The element is detached, given the attribute, and then appended again, so it
                // ends up as the container's last child.
                groupsElt.removeChild(groupElt);
                short attrKey = (short) (KeyProviderG.value() ^ 0x1b68);
                short attrOffset = (short) (KeyProviderG.value() ^ 0x4439);
                int[] attrChars = new int["".length()];
                CodePointReader attrReader = new CodePointReader("");
                int attrLength = 0;
                while (attrReader.hasNext()) {
                    int codePoint = attrReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    attrChars[attrLength] = codec.encode(attrKey + attrLength + codec.decode(codePoint) - attrOffset);
                    attrLength++;
                }
                // setAttribute replaces any earlier value of the attribute, so repeating the call
                // leaves a single value.
                groupElt.setAttribute(new String(attrChars, 0, attrLength), StringLookupE.decodeSecondary("", (short) (KeyProviderG.value() ^ 0x5ab0)));
                groupsElt.appendChild(groupElt);

                XmlUtils.document2File(doc, configFile);
                return null;
            }
            // Builds a new group element from GroupData, fills it with the group's items and
            // appends it to the container. It always reloads the file and writes it back.
            case 2: {
                GroupData group = (GroupData) params[0];

                File configFile = new File(configFilePath);
                Document doc = XmlUtils.file2Document(configFile);
                if (doc == null) {
                    return null;
                }
                // Selects the first matching container element in the xml
                NodeList alNode = doc.getElementsByTagName(StringDecoderB.decodeStepped("", (short) (KeyProviderE.value() ^ 0xffffba47), (short) (KeyProviderE.value() ^ 0xffff848d)));
                Element groupsElt = (Element) alNode.item(0);
                if (groupsElt == null) {
                    return null;
                }
                // Creates the new element for this group
                short tagKey = (short) (KeyProviderA.value() ^ 0xffff806d);
                short tagStep = (short) (KeyProviderA.value() ^ 0xffffa4e7);
                int[] tagChars = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    tagChars[tagLength] = codec.encode(codec.decode(codePoint) - (tagLength * tagStep ^ tagKey));
                    tagLength++;
                }
                Element groupElt = doc.createElement(new String(tagChars, 0, tagLength));
                // Stores the group id as an attribute of the new element
                String groupId = group.getGroupId();
                // The id attribute name is built by adding idKey + index + idOffset to each code
                // point.
                short idKey = (short) (KeyProviderB.value() ^ 0xffffcddc);
                short idOffset = (short) (KeyProviderB.value() ^ 0xffffc2dd);
                int[] idChars = new int["".length()];
                CodePointReader idReader = new CodePointReader("");
                int idLength = 0;
                while (idReader.hasNext()) {
                    int codePoint = idReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    idChars[idLength] = codec.encode(idKey + idLength + codec.decode(codePoint) + idOffset);
                    idLength++;
                }
                groupElt.setAttribute(new String(idChars, 0, idLength), groupId);

                String role = group.getRole();
                // The role is copied unchanged into an attribute whose name comes from a helper
                // given two keys.
                groupElt.setAttribute(StringLookupD.decode("", (short) (KeyProviderG.value() ^ 0x180), (short) (KeyProviderG.value() ^ 0x50d1)), role);

                String name = group.getTitle();
                short titleKey = (short) (ConstantsB.value() ^ 0xffffa3b5);
                short titleStep = (short) (ConstantsB.value() ^ 0xffffb4cd);
                int[] titleChars = new int["".length()];
                CodePointReader titleReader = new CodePointReader("");
                int titleLength = 0;
                while (titleReader.hasNext()) {
                    int codePoint = titleReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Same precedence as the tag name loop: the mask is (i * titleStep) ^
                    // titleKey, and it is added rather than subtracted.
                    int mask = titleLength * titleStep ^ titleKey;
                    titleChars[titleLength] = codec.encode(mask + codec.decode(codePoint));
                    titleLength++;
                }
                groupElt.setAttribute(new String(titleChars, 0, titleLength), name);
                // Items are appended in list order. A null list would throw NullPointerException
                // when the loop starts.
                List<GridItem<?>> itemList = group.getItemList();
                // Appends an element for each grid item of the group
                for (GridItem item : itemList) {
                    // The document is passed along with each item, so the element is produced for
                    // the same document it is appended into.
                    Element intentElt = iconUtils.gridItemToElement(doc, item);
                    groupElt.appendChild(intentElt);
                }
                // Finally adds the new group element to the container element
                groupsElt.appendChild(groupElt);

                // The write runs only after the whole subtree is attached. A group whose id
                // already exists in the file is added again, not merged.
                XmlUtils.document2File(doc, configFile);
                return null;
            }

            // Same detach, set attribute and re-append pattern as the other group case, but with
            // its own names and its own attribute value.
            case 1: {
                GroupData group = (GroupData) params[0];

                File configFile = new File(configFilePath);
                Document doc = XmlUtils.file2Document(configFile);
                if (doc == null) {
                    return null;
                }

                // The container is found by a tag name that comes from a single helper call with
                // one key.
                NodeList alNode = doc.getElementsByTagName(StringDecoderB.decode("", (short) (KeyProviderG.value() ^ 0x75ac)));
                Element groupsElt = (Element) alNode.item(0);
                if (groupsElt == null) {
                    return null;
                }

                Element groupElt = null;
                // Each code point is lowered by tagKey + index.
                short tagKey = (short) (ConstantsD.value() ^ 0xa5);
                int[] tagChars = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    tagChars[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey + tagLength));
                    tagLength++;
                }
                NodeList groupNodes = groupsElt.getElementsByTagName(new String(tagChars, 0, tagLength));
                for (int j = 0; j < groupNodes.getLength(); j++) {
                    groupElt = (Element) groupNodes.item(j);
                    // The subtracted value is three times idKey plus the index, so the key weighs
                    // more here than in the other loops.
                    short idKey = (short) (KeyProviderA.value() ^ 0xffffeb76);
                    int[] idChars = new int["".length()];
                    CodePointReader idReader = new CodePointReader("");
                    int idLength = 0;
                    while (idReader.hasNext()) {
                        int codePoint = idReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        idChars[idLength] = codec.encode(codec.decode(codePoint) - (idKey + idKey + idKey + idLength));
                        idLength++;
                    }
                    if (groupElt.getAttribute(new String(idChars, 0, idLength)).equals(group.getGroupId())) {
                        break;
                    }
                }
                if (groupElt == null) {
                    return null;
                }
                // Removing before appending makes the matched group the last child of its
                // container once the attribute is set.
                groupsElt.removeChild(groupElt);
                short attrKey = (short) (KeyProviderA.value() ^ 0xffffb909);
                short attrStep = (short) (KeyProviderA.value() ^ 0xffff9b29);
                int[] attrChars = new int["".length()];
                CodePointReader attrReader = new CodePointReader("");
                int attrLength = 0;
                while (attrReader.hasNext()) {
                    int codePoint = attrReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    short[] keyTable = KeyTable.keys;
                    short tableKey = keyTable[attrLength % keyTable.length];
                    // At index i the value added is keys[i % keys.length] ^ (2 * attrKey + i *
                    // attrStep), which combines the table entry, a doubled key and a linear step.
                    int mask = tableKey ^ (attrKey + attrKey + attrLength * attrStep);
                    attrChars[attrLength] = codec.encode(mask + codec.decode(codePoint));
                    attrLength++;
                }
                // The attribute value comes from a different StringLookupE method and key than in
                // the other reorder case, so the two cases write different values.
                groupElt.setAttribute(new String(attrChars, 0, attrLength), StringLookupE.decode("", (short) (ConstantsC.value() ^ 0xffffdceb)));
                groupsElt.appendChild(groupElt);

                // The change reaches disk only here. Nothing else is saved by this case.
                XmlUtils.document2File(doc, configFile);
                return null;
            }
            // Codes whose remainder matches no case are ignored without error.
            default:
                return null;
        }
    }

    /**
     * Sends only the group, and the group cases read nothing beyond params[0].
     */
    public void addGroupToXML(GroupData group) {dispatchOperation(182477, group);}

    /**
     * Reaches the dispatcher with the group as its only argument. Which case runs depends on the
     * code's remainder at run time.
     */
    public void addGroupToUserMode(GroupData group) {dispatchOperation(172744, group);}

    /**
     * Reaches the dispatcher with the group as its only argument, like the other group wrappers.
     */
    public void removeGroupFromUserMode(GroupData group) {dispatchOperation(165448, group);}


    /**
     * Forwards any code and argument array unchanged, so a caller can reach every case directly.
     * The result is null on every path.
     */
    public Object invokeOperation(int operation, Object... params) {
        return dispatchOperation(operation, params);
    }

}
