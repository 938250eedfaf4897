/*
 * Tests AppRepository.removeDisabledUninstalledDuplicateItems on lists of GridItem apps and
 * groups. filter stores the items as EHS's static app list, runs the removal with a
 * QueryServiceUtil and reads the list back. An app counts as installed only when app() put a
 * bitmap for it in the query's activityIconMap. Tests can therefore choose what is installed
 * without a package manager.
 */
package com.zebra.mdna.enterprisehomescreen.icongrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.privapis.QueryServiceUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {
    EHS ehs;
    QueryServiceUtil query;
    AppRepository repository = new AppRepository();

    @Before
    public void setUp() {
        ehs = (EHS) RuntimeEnvironment.getApplication();
        // Built with null as the second argument; these tests only fill its activityIconMap.
        query = new QueryServiceUtil(ehs, null);
    }

    // An app whose activity icon is in the icon cache counts as installed
    GridItem<AppData> app(String pkg, boolean installed) {
        if (installed) {
            // The key is built from the package and its .Main activity name, and a 1×1 bitmap is
            // enough to mark the app installed.
            query.activityIconMap.put(pkg + "" + pkg + ".Main", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }
        return new GridItem<AppData>(new AppData(pkg, pkg, pkg + ".Main", false));
    }

    GridItem<GroupData> group(GridItem<?>... items) {
        GroupData groupData = new GroupData("Group", "", "1");
        groupData.setItemList(new ArrayList<>(Arrays.asList(items)));
        return new GridItem<GroupData>(groupData);
    }

    ArrayList<GridItem> filter(GridItem... items) {
        EHS.setAppList(new ArrayList<>(Arrays.asList(items)));
        repository.removeDisabledUninstalledDuplicateItems(ehs, query, ehs);
        return EHS.getAppList();
    }

    @Test
    public void anUninstalledAppIsDropped() {
        GridItem<AppData> installed = app("com.example.a", true);
        assertEquals(Arrays.asList(installed), filter(installed, app("com.example.gone", false)));
    }

    @Test
    public void aGroupOfOneGivesUpItsItemOnlyOnce() {
        GridItem<AppData> a = app("com.example.a", true);
        // The same item appears at top level and as the group's only member, and the result must
        // keep a single entry, the app itself.
        assertEquals(Arrays.asList(a), filter(a, group(a)));
    }

    @Test
    public void aGroupWithTwoAvailableAppsStaysFirst() {
        GridItem<AppData> a = app("com.example.a", true);
        GridItem<AppData> b = app("com.example.b", true);
        // Two installed apps plus a group of both: three entries remain, with the group first and
        // still holding both apps.
        ArrayList<GridItem> result = filter(a, b, group(a, b));
        assertEquals(3, result.size());
        assertEquals(2, ((GroupData) result.get(0).getGridItem()).getItemList().size());
    }
}
