/*
 * Receives the media scanner's callback once the exported config file has been scanned, and only
 * logs the scanned path under the activity's tag.
 */
package kp;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * Media scan of the exported config file finished.
 */
public class ExportScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ToolsActivity activity;

    public ExportScanListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The uri argument is ignored.
        Log.d(ToolsActivity.TAG, path);
    }
}
