package com.zebra.mdna.enterprisehomescreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import xf.ConstantsB;
import xf.KeyProviderB;
import xf.KeyProviderE;
import xf.StringLookupB;
import xf.StringLookupC;
import xf.StringLookupE;

/**
 * Class used for user roles/index file.
 */

public class EHSIndex {

    //Meant for the roles
    public static List<EHSRole> rolesList = new ArrayList<EHSRole>();

    // Read user role file from the location specified
    public static void readRoleIndexFile() {
        // Clear out existing role values.
        rolesList.clear();

        String filePath = StringLookupB.decode("",
                (short) (KeyProviderE.getKey() ^ 0xffffe31e));
        File file = new File(filePath);
        Document docIndex = XmlUtils.file2Document(file);

        if (docIndex != null) {
            NodeList nodeIndexList = docIndex.getElementsByTagName(StringLookupE.decode("",
                    (short) (KeyProviderE.getKey() ^ 0xffff8051)));

            if (nodeIndexList.getLength() != 0) {
                // Read the list of role data once assured of the presence of the file.
                for (int i = 0; i < nodeIndexList.getLength(); i++) {
                    Element el = (Element) nodeIndexList.item(i);
                    // Store the role and the initial password for the corresponding file.
                    String userRole = el.getAttribute(StringLookupB.unmask("",
                            (short) (KeyProviderB.getKey() ^ 0xffffc858)));
                    String rolePassword = el.getAttribute(StringLookupC.decode("",
                            (short) (KeyProviderE.getKey() ^ 0xffffbee4)));
                    String fileName = el.getAttribute(StringLookupC.unmask("",
                            (short) (ConstantsB.getKey() ^ 0xffff8561)));

                    EHSRole role = new EHSRole();
                    role.setRole(userRole);
                    role.setFileName(fileName);
                    role.setPassword(rolePassword);
                    rolesList.add(role);
                }

                // Write the document back to the role index file.
                XmlUtils.document2File(docIndex, file);
            }
        }
    }

}
