/*
 * Stand-in for the device's ZDM (device-management) Messenger service, which exists only on the
 * managed devices. It reads each JSON request of a message; a request naming a package with
 * true/false disables/enables that package in this device's package manager. What the other
 * requests ask is a hidden (empty) name, so they change nothing. It replies with one result per
 * request, in the shape the app's JSONHelper reads, whose names are hidden and the same empty value.
 */
package standin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public class ZDMServiceStandIn {

    private final Context context;
    private final Messenger messenger;

    public ZDMServiceStandIn(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("ZDMServiceStandIn");
        thread.start();
        messenger = new Messenger(new RequestHandler(thread.getLooper()));
    }

    /** The binder a bind to the ZDM service hands back. */
    public IBinder getBinder() {
        return messenger.getBinder();
    }

    private class RequestHandler extends Handler {
        RequestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            String request = msg.getData().getString("");
            String reply = answer(request);
            if (msg.replyTo != null) {
                Message replyMessage = Message.obtain();
                Bundle data = new Bundle();
                data.putString("", reply);
                replyMessage.setData(data);
                try {
                    msg.replyTo.send(replyMessage);
                } catch (RemoteException e) {
                    // the caller is gone; nothing to answer
                }
            }
        }
    }

    private String answer(String request) {
        JSONArray results = new JSONArray();
        try {
            JSONTokener tokener = new JSONTokener(request == null ? "" : request);
            while (tokener.more()) {
                Object value = ((JSONObject) tokener.nextValue()).opt("");
                results.put(new JSONObject().put("", value instanceof JSONObject ? apply((JSONObject) value) : ""));
            }
            // status, then the result list; both names are the same empty value, so the list
            // takes the status's place
            return new JSONObject().put("", "").put("", results).toString();
        } catch (JSONException | ClassCastException e) {
            return "";
        }
    }

    /** Sets each named package's state: true disables it, false enables it. "" when done, else the error. */
    private String apply(JSONObject apps) {
        PackageManager pm = context.getPackageManager();
        for (Iterator<String> names = apps.keys(); names.hasNext(); ) {
            String packageName = names.next();
            try {
                pm.setApplicationEnabledSetting(packageName, apps.getBoolean(packageName)
                        ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
            } catch (JSONException | IllegalArgumentException e) {
                return String.valueOf(e.getMessage());
            }
        }
        return "";
    }
}
