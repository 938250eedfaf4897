/*
 * Stand-in for the device's MX proxy service (its system-query service and its privileged API),
 * which exists only on the managed devices. It answers from this device's package manager; where
 * the request's hidden (empty) names leave it unable to tell what is asked, it gives the failure
 * answer the app's code expects ("" or null).
 */
package standin;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.util.Base64;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.symbol.mxmf.proxyframework.ISystemQueryService;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;
import com.zebra.mdna.enterprisehomescreen.model.CustomIntent;
import com.zebra.mdna.enterprisehomescreen.model.ParamsItem;
import com.zebra.mdna.enterprisehomescreen.model.QueryPkgMgrMain;
import com.zebra.mdna.enterprisehomescreen.util.CharSequenceTypeAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One binder for both interfaces: both descriptors are hidden and the same empty value.
 */
public class MXProxyServiceStandIn extends Binder implements ISystemQueryService, IZebraPrivAPI {

    private final Context context;
    // Under Robolectric each framework object carries its shadow in an extra field; the answer leaves it
    // out, and the class loader of a Bundle (metaData), which is no data either.
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(CharSequence.class, new CharSequenceTypeAdapter())
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getName().startsWith("__robo") || field.getDeclaredClass() == ClassLoader.class;
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            }).create();

    public MXProxyServiceStandIn(Context context) {
        this.context = context;
        attachInterface(this, "");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The request's parameters, read by what their values look like: an intent, a number, a name. */
    private static class Request {
        Intent intent;
        Integer flags;
        String name;
        int count;
    }

    private Request parse(String json) {
        Request request = new Request();
        try {
            QueryPkgMgrMain main = gson.fromJson(json, QueryPkgMgrMain.class);
            if (main == null || main.queryPkgMgr == null || main.queryPkgMgr.params == null) {
                return request;
            }
            for (ParamsItem item : main.queryPkgMgr.params) {
                request.count++;
                String value = item.value;
                if (value == null) {
                    continue;
                }
                if (value.startsWith("{")) {
                    request.intent = toIntent(gson.fromJson(value, CustomIntent.class));
                } else if (value.matches("-?\\d+")) {
                    request.flags = Integer.valueOf(value);
                } else {
                    request.name = value;
                }
            }
        } catch (JsonSyntaxException e) {
            request.count = -1;
        }
        return request;
    }

    private static Intent toIntent(CustomIntent customIntent) {
        Intent intent = new Intent();
        if (customIntent.mAction != null) {
            intent.setAction(customIntent.mAction);
        }
        if (customIntent.mCategories != null) {
            for (String category : customIntent.mCategories) {
                intent.addCategory(category);
            }
        }
        if (customIntent.mComponent != null) {
            intent.setComponent(new ComponentName(customIntent.mComponent.mPackage, customIntent.mComponent.mClass));
        }
        return intent;
    }

    /**
     * Queries that answer a string: an intent and flags give the matching activities; a package
     * name and flags give that application's info; an intent alone gives its activity's icon
     * (Base64 PNG). Anything else (e.g. a package name alone, which several queries send): "".
     */
    @Override
    public String queryPackageManager(String json) {
        Request request = parse(json);
        PackageManager pm = context.getPackageManager();
        if (request.count == 2 && request.intent != null && request.flags != null) {
            return gson.toJson(pm.queryIntentActivities(request.intent, request.flags));
        }
        if (request.count == 2 && request.name != null && request.flags != null) {
            try {
                return gson.toJson(pm.getApplicationInfo(request.name, request.flags));
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
        if (request.count == 1 && request.intent != null) {
            try {
                return toBase64Png(pm.getActivityIcon(request.intent));
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
        return "";
    }

    private static String toBase64Png(Drawable drawable) {
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Queries that answer a list: an intent and flags give the matching services; flags alone give
     * the installed applications. Anything else: null.
     */
    @Override
    public List queryPackageManagerListMethods(String json) {
        Request request = parse(json);
        PackageManager pm = context.getPackageManager();
        if (request.count == 2 && request.intent != null && request.flags != null) {
            return new ArrayList<ResolveInfo>(pm.queryIntentServices(request.intent, request.flags));
        }
        if (request.count == 1 && request.flags != null) {
            return new ArrayList<ApplicationInfo>(pm.getInstalledApplications(request.flags));
        }
        return null;
    }

    @Override
    public String queryShortcut(ShortcutInfo shortcutInfo, int flags, String type) {
        return "";
    }

    @Override
    public ResolveInfo resolveActivity(Intent intent, int flags, String type) {
        return context.getPackageManager().resolveActivity(intent, flags);
    }

    @Override
    public ResolveInfo resolveService(Intent intent, int flags, String type) {
        return context.getPackageManager().resolveService(intent, flags);
    }

    /** The package's enabled state as the package manager holds it; -1 for an unknown package. */
    @Override
    public int getAppCurrentState(String packageName) {
        try {
            return context.getPackageManager().getApplicationEnabledSetting(packageName);
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    @Override
    public String getBluetoothAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null ? adapter.getAddress() : "";
    }

    /** Which identifier is asked for is a hidden name, so the answer is the empty value. */
    @Override
    public String getDeviceID(String which) {
        return "";
    }

    @Override
    public ComponentName getForegroundActivity() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity;
    }

    /** true disables the package, false enables it. */
    @Override
    public void enableDisableApp(String packageName, boolean disable) {
        context.getPackageManager().setApplicationEnabledSetting(packageName,
                disable ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
    }
}
