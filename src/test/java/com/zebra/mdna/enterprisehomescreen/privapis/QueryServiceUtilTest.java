/*
 * Tests QueryServiceUtil's package queries with and without a bound MX proxy service. setUp clears
 * the static instances, each test builds the util with getInstance(app, null), and waitFor then
 * lets the main looper deliver the service connection. With MXProxyServiceStandIn bound, a
 * launcher query must list the installed launcher activities. With nothing bound,
 * iSystemQueryService stays null and each query returns null. bindMXStandIn and waitFor are static
 * and package-visible so that PrivilegedAPIAccessUtilTest reuses them.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.symbol.mxmf.common.ConnectToMXProxyService;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.MXProxyServiceStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QueryServiceUtilTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConnectToMXProxyService.instance = null;
        // Cleared so that getInstance creates a new util and binds again instead of returning one
        // left by an earlier test.
        QueryServiceUtil.queryServiceUtilInstance = null;
    }

    /** Maps the MX proxy service intent (hidden action and package: "") to the stand-in. */
    static void bindMXStandIn(Application app) {
        Intent intent = new Intent("");
        intent.setPackage("");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("", ""), new MXProxyServiceStandIn(app));
    }

    /**
     * Polls condition and idles the main looper between checks so that posted work such as a
     * service connection runs, sleeping 10 ms each round. It returns on success or once millis
     * have passed, without failing, so callers must assert afterwards; with 800 ms and a condition
     * that never holds, it loops about 80 times.
     */
    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Registers packageName/packageName.Main as an activity with a MAIN + LAUNCHER filter, so a
     * launcher intent resolves to it; for "org.example.notes" the entry is
     * "org.example.notes/org.example.notes.Main".
     */
    private void installLauncherApp(String packageName) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void launcherActivitiesComeFromTheSystemQueryService() throws Exception {
        bindMXStandIn(app);
        installLauncherApp("org.example.notes");
        installLauncherApp("org.example.scanner");
        QueryServiceUtil util = QueryServiceUtil.getInstance(app, null);
        // Waits up to 3 s for the connection to set iSystemQueryService; querying earlier would
        // find no service.
        waitFor(() -> util.iSystemQueryService != null, 3000);

        List<ResolveInfo> list = util.getResolveInfoListFromMx(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);

        assertNotNull(list);
        // Keys are package/class strings, and containsAll is used instead of equality because the
        // package manager may list further launcher activities.
        Set<String> packages = new TreeSet<>();
        for (ResolveInfo info : list) {
            packages.add(info.activityInfo.packageName + "/" + info.activityInfo.name);
        }
        assertTrue(packages.containsAll(Set.of("org.example.notes/org.example.notes.Main",
                "org.example.scanner/org.example.scanner.Main")));
    }

    @Test
    public void withoutTheServiceQueriesAnswerNothing() throws Exception {
        installLauncherApp("org.example.notes");
        QueryServiceUtil util = QueryServiceUtil.getInstance(app, null);
        // The condition never holds, so this always waits the full 800 ms and gives any pending
        // connection its chance before the null checks.
        waitFor(() -> false, 800);

        assertNull(util.iSystemQueryService);
        // Without the service the queries return null instead of throwing, even for a package the
        // local package manager knows.
        assertNull(util.getResolveInfoListFromMx(new Intent(Intent.ACTION_MAIN), 0));
        assertNull(util.getLaunchIntentForPackageFromMx("org.example.notes"));
    }
}
