/*
 * Robolectric test of Config's user app list: isAppDataDuplicate matches by package and activity
 * while ignoring the label, and removeFromUserAppList removes an entry matched the same way.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void userAppListHoldsEachAppOnceAndRemovesItByPackageAndActivity() {
        // A fresh Config starts with an empty user app list, so the first check finds no
        // duplicate.
        Config config = new Config(RuntimeEnvironment.getApplication());
        AppData mail = new AppData("Mail", "com.example.mail", "com.example.mail.Main");
        assertFalse(config.isAppDataDuplicate(mail));
        config.user_app_list.add(mail);

        // the same app under another label is a duplicate, another activity of the package is not
        assertTrue(config.isAppDataDuplicate(new AppData("Post", "com.example.mail", "com.example.mail.Main")));
        assertFalse(config.isAppDataDuplicate(new AppData("Mail", "com.example.mail", "com.example.mail.Compose")));

        // Removing with a different label still empties the list, so removal ignores the label
        // too.
        config.removeFromUserAppList(new AppData("Post", "com.example.mail", "com.example.mail.Main"));
        assertEquals(0, config.user_app_list.size());
    }
}
