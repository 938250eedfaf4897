/*
 * Turns one grid item into an XML element for a config document, through a lazily created shared
 * instance.
 */
package com.zebra.mdna.enterprisehomescreen.icongrid;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class IconUtils {
    public static IconUtils iconUtils;

    public static IconUtils getInstance() {
        // Created on the first call and reused after that.
        if (iconUtils == null) {
            iconUtils = new IconUtils();
        }
        return iconUtils;
    }

    // Builds the config xml element of one item of a group; element and attribute names are hidden ("")
    public Element gridItemToElement(Document doc, GridItem item) {
        Element element = doc.createElement("");
        // App items carry label, package and activity; link items carry label and URL; any other
        // item yields an element with no attributes.
        if (item.getGridItem() instanceof AppData) {
            AppData appData = (AppData) item.getGridItem();
            element.setAttribute("", appData.getLabelName());
            element.setAttribute("", appData.getPackageName());
            element.setAttribute("", appData.getActivityName());
        } else if (item.getGridItem() instanceof LinkData) {
            LinkData linkData = (LinkData) item.getGridItem();
            element.setAttribute("", linkData.getLabelName());
            element.setAttribute("", linkData.getLinkURL());
        }
        return element;
    }
}
