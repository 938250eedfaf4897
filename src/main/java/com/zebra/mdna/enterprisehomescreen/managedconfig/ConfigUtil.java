/*
 * Writes link, application, group, service and admin-password entries into a DOM Document that the
 * caller supplies. Each public instance method finds the first element whose tag matches a name
 * decoded at run time, adds one child element per list item in list order, and returns the same
 * Document edited in place. A null document gives null, and a missing section leaves the document
 * unchanged. Tag and attribute names come from decodeString or from the xf lookup classes, keyed
 * by shorts built by XOR against provider values. The static add helpers take the document and the
 * parent element directly, so they can be called without an instance.
 */
package com.zebra.mdna.enterprisehomescreen.managedconfig;

import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.Crypto;
import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.icongrid.GridItem;
import com.zebra.mdna.enterprisehomescreen.icongrid.GroupData;
import com.zebra.mdna.enterprisehomescreen.icongrid.IconUtils;
import com.zebra.mdna.enterprisehomescreen.icongrid.LinkData;

import java.util.List;
import java.util.function.IntBinaryOperator;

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
import xf.ConstantsA;
import xf.StringLookupE;
import xf.KeyProviderG;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

public class ConfigUtil {
    /**
     * Resolved once when the class loads, from two 16-bit keys derived from ConstantsA.value().
     */
    public static final String TAG = StringLookupD.decode("",(short)(ConstantsA.value() ^ 0x388d),(short)(ConstantsA.value() ^ 0x5a31));

    /**
     * Set on the first getInstance call; the class holds no other instance fields, so all
     * instances act alike.
     */
    public static ConfigUtil configUtil;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ConfigUtil getInstance() {
        if(configUtil == null)
            configUtil  = new ConfigUtil();
        return configUtil;
    }

    // Decodes an encoded string one code point at a time; the transform gets the code point's value and its index.
    private static String decodeString(String encoded, IntBinaryOperator transform) {
        // encoded.length() counts chars, and a code point spans one or two chars, so this is an
        // upper bound and only the first index slots are filled.
        int[] codePoints = new int[encoded.length()];
        CodePointReader reader = new CodePointReader(encoded);
        int index = 0;
        while(reader.hasNext()) {
            int codePoint = reader.next();
            // The codec is chosen per code point, and the transform works on the codec's value
            // rather than on the raw code point; the result goes back through fromValue of the
            // same codec.
            CharCodec codec = CharCodec.forChar(codePoint);
            codePoints[index] = codec.fromValue(transform.applyAsInt(codec.toValue(codePoint), index));
            // index counts code points, not chars, so it is both the position passed to the
            // transform and the length of the result.
            index++;
        }
        return new String(codePoints, 0, index);
    }

    /**
     * linkList must be non-null, since forEach is called on it directly; an empty list leaves the
     * section untouched.
     */
    public Document setLinks(final Document doc, final List<LinkData> linkList) {
        if(doc == null)
            return null;
        // The cast keeps the low 16 bits of the XOR. The later linksKey + linksKey is computed in
        // int, so the doubled key is not truncated again.
        final short linksKey = (short)(ConstantsA.value() ^ 0x463b);
        // NodeList.item(0) is null when no element matches, so a missing section falls through to
        // the null check below.
        final Element links = (Element) doc.getElementsByTagName(decodeString("",
                (value, index) -> (KeyTable.keys[index % KeyTable.keys.length] ^ (linksKey + linksKey + index)) + value)).item(0);
        if(links == null)
            return doc;
        linkList.forEach((linkData -> addLink(doc,links,linkData)));
        return doc;
    }

    /**
     * Attributes are written only for non-null fields, so a link with both fields null is still
     * appended as an empty element.
     */
    public static void addLink(Document doc,Element links,LinkData linkData) {
        final short tagKey = (short)(KeyProviderB.value() ^ 0xfffffe00);
        Element link = doc.createElement(decodeString("",(value, index) -> value - (tagKey + tagKey + index)));
        String name = linkData.getLabelName();
        String url = linkData.getLinkURL();
        if(name != null)
            link.setAttribute(StringLookupC.unmask("" ,(short)(ConstantsD.value() ^ 0x5e03)),name);
        if(url != null) {
            final short urlKey = (short)(KeyProviderE.value() ^ 0xffffae25);
            final short urlStep = (short)(KeyProviderE.value() ^ 0xffff8364);
            link.setAttribute(decodeString("",
                    (value, index) -> value - (KeyTable.keys[index % KeyTable.keys.length] ^ (index * urlStep + urlKey))),url);
        }
        links.appendChild(link);
    }

    /**
     * Same lookup-then-append pattern as setLinks; each entry is built by addToolsApplication.
     */
    public Document setToolsApplications(final Document doc,final List<AppData> appList) {
        if(doc == null)
            return null;
        final Element tools = (Element) doc.getElementsByTagName(StringLookupC.decode(""
                ,(short)(KeyProviderA.value() ^ 0xffffb046))).item(0);
        if(tools == null)
            return doc;
        appList.forEach((appData -> addToolsApplication(doc,tools,appData)));
        return doc;
    }

    /**
     * Label, package and activity become three optional attributes, each skipped when its getter
     * returns null.
     */
    public static void addToolsApplication(Document doc,Element tools,AppData appData) {
        Element toolItem = doc.createElement(StringDecoderA.unmask(""
                ,(short)(ConstantsC.value() ^ 0xffff8dc2),(short)(ConstantsC.value() ^ 0xffffc650)));
        String labelName = appData.getLabelName();
        String packageName = appData.getPackageName();
        String classData = appData.getActivityName();
        if(labelName != null) {
            final short labelKey = (short)(KeyProviderA.value() ^ 0xffffab36);
            // Shifts each value by labelKey plus its position; with labelKey 3, the value 10 at
            // index 2 becomes 15.
            toolItem.setAttribute(decodeString("",(value, index) -> labelKey + index + value),labelName);
        }
        if(packageName != null) {
            final short packageKey = (short)(ConstantsA.value() ^ 0x7f4e);
            // The key is XORed with the index before the add, so the offset changes per position
            // instead of growing by one.
            toolItem.setAttribute(decodeString("",(value, index) -> (packageKey ^ index) + value),packageName);
        }
        if(classData != null) {
            final short classKey = (short)(KeyProviderA.value() ^ 0xffffb029);
            toolItem.setAttribute(decodeString("",(value, index) -> value - (classKey + index)),classData);
        }
        tools.appendChild(toolItem);
    }

    /**
     * Unlike the other sections, the entries go into a list element that is either reused or
     * created, rather than directly into the section.
     */
    public Document setALApplications(final Document doc,final List<AppData> appList) {
        if(doc == null)
            return null;
        final short sectionKey = (short)(KeyProviderA.value() ^ 0xffffa4ce);
        final Element autoLaunch = (Element) doc.getElementsByTagName(decodeString("",
                (value, index) -> sectionKey + sectionKey + index + value)).item(0);
        if(autoLaunch == null)
            return doc;
        final String listTag = StringLookupE.decode("",(short)(ConstantsC.value() ^ 0xffffcb01));
        // The search covers the whole document, not only autoLaunch, so any matching element is
        // reused wherever it sits.
        final Element existing = (Element) doc.getElementsByTagName(listTag).item(0);
        final boolean found = existing != null;
        // A new list stays detached while it is filled and is attached only after the loop.
        final Element allApps = found ? existing : doc.createElement(listTag);
        appList.forEach((appData -> {
            Element appItem = doc.createElement(StringLookupB.decode("",(short)(KeyProviderE.value() ^ 0xffff973b)));
            int delay = appData.getDelay();
            String packageName = appData.getPackageName();
            String classData = appData.getActivityName();
            // The delay is always written, including 0, because it is a primitive int with no null
            // case.
            appItem.setAttribute(StringLookupC.decode("",(short)(KeyProviderG.value() ^ 0x3cf9)),String.valueOf(delay));
            if(packageName != null)
                appItem.setAttribute(StringLookupC.unmask("",(short)(KeyProviderE.value() ^ 0xffffbdda)),packageName);
            if(classData != null) {
                final short classKey = (short)(KeyProviderA.value() ^ 0xffff9c8c);
                final short classStep = (short)(KeyProviderA.value() ^ 0xfffffd78);
                appItem.setAttribute(decodeString("",
                        (value, index) -> value - (KeyTable.keys[index % KeyTable.keys.length] ^ (index * classStep + classKey))),classData);
            }
            // Entries are appended to allApps in list order.
            allApps.appendChild(appItem);
        }));
        // an existing list is already attached to the section
        if(!found)
            autoLaunch.appendChild(allApps);
        return doc;
    }

    /**
     * doc is not declared final but is never reassigned, so the lambda can capture it.
     */
    public Document setUserModeApplications(Document doc,List<AppData> appList) {
        if(doc == null)
            return null;
        final Element appsToLaunch = (Element) doc.getElementsByTagName(StringLookupC.unmask(""
                ,(short)(ConstantsD.value() ^ 0x3d4c))).item(0);
        if(appsToLaunch == null)
            return doc;
        appList.forEach((appData -> addUserModeApplication(doc,appsToLaunch,appData)));
        return doc;
    }

    /**
     * Each field maps to its own decoded attribute name and is set only when non-null.
     */
    public static void addUserModeApplication(Document doc,Element appsToLaunch,AppData appData) {
        Element appItem = doc.createElement(StringDecoderB.unmask("",(short)(KeyProviderE.value() ^ 0xffff800e)));
        String labelName = appData.getLabelName();
        String packageName = appData.getPackageName();
        String classData = appData.getActivityName();
        if(labelName != null)
            appItem.setAttribute(StringDecoderA.unscramble("" ,(short)(KeyProviderE.value() ^ 0xffff81de),(short)(KeyProviderE.value() ^ 0xffffdd6b)),labelName);
        if(packageName != null)
            appItem.setAttribute(StringLookupE.unscramble("",(short)(ConstantsC.value() ^ 0xfffffdb6)),packageName);
        if(classData != null)
            appItem.setAttribute(StringDecoderB.decode("",(short)(KeyProviderB.value() ^ 0xffffb4a0),(short)(KeyProviderB.value() ^ 0xffff9839)),classData);
        appsToLaunch.appendChild(appItem);
    }

    /**
     * Same lookup-then-append pattern, with each entry built by addKioskApplication.
     */
    public Document setKioskApplication(final Document doc,final List<AppData> appsList){
        if(doc == null)
            return null;
        final Element appsToKiosk = (Element) doc.getElementsByTagName(StringDecoderA.unscramble(""
                ,(short)(ConstantsA.value() ^ 0x2424),(short)(ConstantsA.value() ^ 0x453c))).item(0);
        if(appsToKiosk == null)
            return doc;
        appsList.forEach((appData -> addKioskApplication(doc,appsToKiosk,appData)));
        return doc;
    }

    public static void addKioskApplication(Document doc,Element appsToKiosk,AppData appData) {
        final short tagKey = (short)(ConstantsD.value() ^ 0x186e);
        final short tagStep = (short)(ConstantsD.value() ^ 0x5daa);
        // The offset is (index*tagStep) XOR tagKey; for example, with step 2 and key 5, index 1
        // adds 7.
        Element appItem = doc.createElement(decodeString("",(value, index) -> ((index * tagStep) ^ tagKey) + value));
        String labelName = appData.getLabelName();
        String packageName = appData.getPackageName();
        String classData = appData.getActivityName();
        if(labelName != null)
            appItem.setAttribute(StringLookupB.unscramble("" ,(short)(KeyProviderB.value() ^ 0xffffbb37)),labelName);
        if(packageName != null)
            appItem.setAttribute(StringLookupE.decode(""
                    ,(short)(KeyProviderE.value() ^ 0xffff8507)),packageName);
        if(classData != null)
            appItem.setAttribute(StringLookupB.decode("",(short)(KeyProviderG.value() ^ 0x4efa)),classData);
        appsToKiosk.appendChild(appItem);
    }

    /**
     * A null or empty password returns the document unchanged before any encryption or DOM lookup.
     */
    public Document saveAdminPassword(final Document doc,final String password) {
        if(doc == null || password == null || password.isEmpty()) {
            return doc;
        }
        // Read only after encrypt returns, since the catch branch returns early.
        String cipher = "";
        try {
            // Encryption runs before the DOM is touched, so a failure leaves the document exactly
            // as it was.
            cipher = Crypto.encrypt(password);
        } catch (Exception e) {
            Log.e(StringLookupD.unmask("" ,(short)(KeyProviderA.value() ^ 0xffffd4ea),(short)(KeyProviderA.value() ^ 0xffffb94a)),StringDecoderA.decode("" ,(short)(KeyProviderA.value() ^ 0xffffe187),(short)(KeyProviderA.value() ^ 0xffffc761))+e.getLocalizedMessage());
            return doc; // keep the stored password rather than write an empty one
        }
        final short sectionKey = (short)(ConstantsC.value() ^ 0xfffff131);
        final short sectionOffset = (short)(ConstantsC.value() ^ 0xffffd5eb);
        final Element passElement = (Element) doc.getElementsByTagName(decodeString("",
                (value, index) -> value - (sectionKey + index) + sectionOffset)).item(0);
        if(passElement == null) {
            return doc;
        }
        final String etaAdminPassword = StringLookupD.unscramble(""
                ,(short)(KeyProviderA.value() ^ 0xffffe3e2),(short)(KeyProviderA.value() ^ 0xffff9f5c));
        // The password tag is searched document-wide, and the count decides whether to replace or
        // to append.
        NodeList list = doc.getElementsByTagName(etaAdminPassword);
        // Built before the branch, because both paths attach the same new element carrying the
        // ciphertext.
        Element newElement = doc.createElement(etaAdminPassword);
        if(list.getLength() == 1) {
            final Element oldElement = (Element)(list.item(0));
            newElement.appendChild(doc.createTextNode(cipher));
            // replaceChild expects oldElement to be a direct child of passElement, or the DOM
            // raises an exception.
            passElement.replaceChild(newElement,oldElement);
        } else {
            // With zero or several matches, a new element is appended and any existing matches are
            // kept.
            newElement.appendChild(doc.createTextNode(cipher));
            passElement.appendChild(newElement);
        }
        return doc;
    }

    /**
     * Builds one group element per GroupData, fills it with converted grid items, and then
     * attaches it.
     */
    public Document setApplicationGroups(final Document doc,final List<GroupData> groupsToAdd ) {
        if(doc == null)
            return null;
        final Element groups = (Element) doc.getElementsByTagName(StringDecoderA.unmask(""
                ,(short)(ConstantsD.value() ^ 0x587c),(short)(ConstantsD.value() ^ 0x893))).item(0);
        if(groups == null)
            return doc;
        groupsToAdd.forEach((groupData) -> {
            Element group = doc.createElement(StringLookupE.unmask(""
                    ,(short)(ConstantsC.value() ^ 0xffff8a89)));
            final String groupId = groupData.getGroupId();
            final String role = groupData.getRole();
            final String title = groupData.getTitle();
            final short idKey = (short)(KeyProviderB.value() ^ 0xffff8f50);
            // Id, role and title are set unconditionally; only the application entries elsewhere
            // check for null.
            group.setAttribute(decodeString("",(value, index) -> (idKey ^ index) + value),groupId);
            group.setAttribute(StringLookupB.unmask(""
                    ,(short)(KeyProviderG.value() ^ 0x49)),role);
            final short titleKey = (short)(ConstantsC.value() ^ 0xfffff922);
            // Subtracts three times titleKey plus the index; with key 2, index 1 subtracts 7.
            group.setAttribute(decodeString("",(value, index) -> value - (titleKey + titleKey + titleKey + index)),title);
            List<GridItem<?>> itemsList = groupData.getItemList();
            // Each GridItem is converted through the IconUtils singleton and added in list order
            // before the group joins groups.
            itemsList.forEach((item)->{
                group.appendChild(IconUtils.getInstance().gridItemToElement(doc,item));
            });
            groups.appendChild(group);
        });
        return doc;
    }

    /**
     * fgService picks which of two decoded section names is used; everything after that is shared.
     */
    public Document setServicesOrFgServicesAutoLaunch(final Document doc, final boolean fgService, final List<Config.ServiceData> list) {
        if(doc == null)
            return null;
        final Element autoLaunch = (Element) doc.getElementsByTagName(StringDecoderB.decode(""
                ,(short)(ConstantsC.value() ^ 0xffffd4a8),(short)(ConstantsC.value() ^ 0xffffd50a))).item(0);
        if(autoLaunch == null)
            return doc;
        final String sectionName;
        if(fgService) {
            final short sectionKey = (short)(KeyProviderA.value() ^ 0xffffd6e8);
            final short sectionStep = (short)(KeyProviderA.value() ^ 0xffffec2f);
            sectionName = decodeString("",(value, index) -> value - ((index * sectionStep) ^ sectionKey));
        } else {
            sectionName = StringLookupD.unmask("" ,(short)(ConstantsC.value() ^ 0xffffcc39),(short)(ConstantsC.value() ^ 0xffff9531));
        }
        // The search is document-wide, as in setALApplications, so a matching element anywhere is
        // reused.
        final Element existing = (Element) doc.getElementsByTagName(sectionName).item(0);
        final boolean found = existing != null;
        final Element autoServices = found ? existing : doc.createElement(sectionName);
        final short tagKey = (short)(ConstantsB.value() ^ 0xffffcb93);
        final short tagOffset = (short)(ConstantsB.value() ^ 0xffffcd7b);
        // Names are decoded once before the loop rather than once per service.
        final String serviceTag = decodeString("",(value, index) -> value - (tagKey + index) + tagOffset);
        final short delayKey = (short)(ConstantsC.value() ^ 0xffff94f0);
        final short delayStep = (short)(ConstantsC.value() ^ 0xffffcab0);
        // Position-dependent offset: index times delayStep, XORed with delayKey, added to the
        // value.
        final String delayAttr = decodeString("",(value, index) -> ((index * delayStep) ^ delayKey) + value);
        final String packageName = StringLookupB.unscramble("" ,(short)(ConstantsC.value() ^ 0xffffb76a));
        final String className = StringLookupE.decode("" ,(short)(KeyProviderG.value() ^ 0xcff));
        final String action = StringLookupB.decode("" ,(short)(ConstantsC.value() ^ 0xffff95a1));
        list.forEach((data) ->{
            final Element service = doc.createElement(serviceTag);
            final String delay = String.valueOf(data.getDelay());
            final String pack = data.getPackage();
            final String className1 = data.getClassname();
            final String actionStr = data.getAction();
            // The delay is always written; package, class and action are optional.
            service.setAttribute(delayAttr,delay);
            if(pack != null)
                service.setAttribute(packageName,pack);
            if(className1 != null)
                service.setAttribute(className,className1);
            if(actionStr != null)
                service.setAttribute(action,actionStr);
            autoServices.appendChild(service);
        });
        // an existing section is already attached to the parent
        if(!found)
            autoLaunch.appendChild(autoServices);
        return doc;
    }

}
