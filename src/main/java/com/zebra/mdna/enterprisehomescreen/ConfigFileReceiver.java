/*
 * Handles a broadcast that asks the app to take in a configuration file. onReceive, readFile and
 * copyFile each pass a fixed id and their arguments to handle, and handle picks a branch from the
 * id. The branch that takes a Context and Intent checks the action and reads a file reference from
 * the extras. If the name ends with a required suffix, it opens the referenced content and copies
 * it into a file under EHS's config folder. Each outcome is logged under TAG, and checked
 * exceptions leave handle unchanged through sneakyThrow.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.KeyDecoder;
import app.support.MaskedDecoder;
import app.support.NameDecoder;
import app.support.PairDecoder;
import app.support.RandomGenerator;
import app.support.RandomSource;
import app.support.SeedGenerator;
import app.support.ShiftSeedGenerator;
import app.support.ShortTable;
import app.support.SlotTable;
import app.support.TextDecoder;
import app.support.TwisterRandom;
import app.support.XorShiftRandom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConfigFileReceiver extends BroadcastReceiver {

    /**
     * Log tag for every message from this receiver; it is the class's simple name.
     */
    public static final String TAG = ConfigFileReceiver.class.getSimpleName();

    /**
     * Selects a case from the remainder of i by a divisor computed at run time from
     * RandomGenerator.value(), so the branch depends on both. A remainder with no case returns
     * null. Any Throwable, including the IOException from opening the content, is rethrown as is,
     * which lets readFile's caller catch it.
     */
    private Object handle(int i, Object... args) {
        try {
            switch (i % (0xa5de9c61 ^ RandomGenerator.value())) {
                case 5: {
                    Context context = (Context) args[0];
                    Intent intent = (Intent) args[1];

                    // A null intent ends the branch with no log and a null result.
                    if (intent == null) {
                        break;
                    }

                    String action = intent.getAction();

                    // Decode the string in place
                    short actionKey = (short) (SeedGenerator.value() ^ 0x42f2);
                    int[] actionChars = new int["".length()];
                    CharCursor actionCursor = new CharCursor("");
                    int actionLength = 0;
                    while (actionCursor.hasNext()) {
                        int codePoint = actionCursor.next();
                        CharTransform transform = CharTransform.of(codePoint);
                        actionChars[actionLength] = transform.encode(transform.decode(codePoint) + actionKey + actionKey + actionLength);
                        actionLength++;
                    }

                    // Intents with any other action are ignored without logging.
                    if (action.equals(new String(actionChars, 0, actionLength)))
                    {
                        Bundle cmdBundle = intent.getExtras();

                        // Name of the extra that carries the file reference, derived by KeyDecoder
                        // from the literal and a key.
                        String keyConfigFile = KeyDecoder.decode(
                                "",
                                (short) (XorShiftRandom.value() ^ 0x2742));

                        String configFile;

                        // Falls to the error log below if the intent has no extras or lacks this
                        // key. The value of any type is taken through toString().
                        if (cmdBundle != null && cmdBundle.containsKey(keyConfigFile)) {
                            configFile = cmdBundle.get(keyConfigFile).toString();

                            // Required file-name suffix; references without it are skipped
                            // silently.
                            String keyConfigExtenstion = MaskedDecoder.decode(
                                    "",
                                    (short) (XorShiftRandom.value() ^ 0x2869),
                                    (short) (XorShiftRandom.value() ^ 0x506f));

                            try {
                                if ( configFile.endsWith(keyConfigExtenstion) ) {

                                    // Goes through handle to the copy branch. A failure to open
                                    // the source or the destination surfaces here as an
                                    // IOException.
                                    readFile(context, configFile );
                                }
                            } catch (IOException e) {
                                // Builds a log prefix by subtracting key XOR position from each
                                // code point; the exception message is appended to it.
                                short key = (short) (RandomGenerator.value() ^ 0xffff9f25);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int codePoint = cursor.next();
                                    CharTransform transform = CharTransform.of(codePoint);
                                    chars[index] = transform.encode(transform.decode(codePoint) - (key ^ index));
                                    index++;
                                }
                                Log.e(TAG, new String(chars, 0, index) + e.getMessage());
                            }
                        } else {
                            // Logged when no file reference was supplied.
                            short key = (short) (TwisterRandom.value() ^ 0xfffff127);
                            int[] chars = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                CharTransform transform = CharTransform.of(codePoint);
                                chars[index] = transform.encode(transform.decode(codePoint) + key + index);
                                index++;
                            }
                            Log.e(TAG, new String(chars, 0, index) );
                        }
                    }
                    break;
                }
                case 4: {
                    Context context1 = (Context) args[0];
                    String filePath = (String) args[1];
                    // Destination is the config folder path plus a derived fixed name. Each call
                    // writes to the same file, and FileOutputStream truncates it before the copy.
                    File file = new File( (EHS.getInstance().getConfigFolderPath() + NameDecoder.decode("", (short) (SlotTable.value() ^ 0xffffe11d)) ) );

                    boolean fileCopyStatus = false;

                    FileInputStream fis = (FileInputStream)context1.getContentResolver().openInputStream(Uri.parse(filePath));

                    //If copy failed delete the file
                    if( !(fileCopyStatus = copyFile( fis, new FileOutputStream(file) ) == 0) )
                    {
                        short key = (short) (XorShiftRandom.value() ^ 0x1137);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharTransform transform = CharTransform.of(codePoint);
                            short[] table = ShortTable.VALUES;
                            chars[index] = transform.encode(transform.decode(codePoint) - (table[index % table.length] ^ key + index));
                            index++;
                        }
                        Log.d(TAG, new String(chars, 0, index));
                        if( file.exists() )
                        {
                            file.delete();
                        }

                    }

                    // Logs success or failure; both cases reach break and return null.
                    if( fileCopyStatus )
                    {

                        Log.d(TAG, PairDecoder.decode("", (short) (RandomSource.value() ^ 0xffffdbae), (short) (RandomSource.value() ^ 0xffffc774)));
                    }
                    else
                    {
                        short key = (short) (SeedGenerator.value() ^ 0xd13);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharTransform transform = CharTransform.of(codePoint);
                            short[] table = ShortTable.VALUES;
                            chars[index] = transform.encode((table[index % table.length] ^ (key + key + index)) + transform.decode(codePoint));
                            index++;
                        }
                        Log.d(TAG, new String(chars, 0, index));
                    }
                    break;
                }
                // Copies 1024 bytes per pass until read returns -1. A 2500-byte source gives
                // writes of 1024, 1024 and 452. Any exception stops the copy, logs its message and
                // turns the result into -1, so copy failures never propagate.
                case 3: {
                    FileInputStream fis = (FileInputStream) args[0];
                    FileOutputStream fos = (FileOutputStream) args[1];
                    byte[] buff = new byte[1024];
                    int length = 0;
                    int result = 0;
                    try {
                        while ((length = fis.read(buff)) > 0) {
                            fos.write(buff, 0, length);
                        }
                    } catch (Exception e) {
                        result = -1;
                        Log.d(TAG, TextDecoder.decode("", (short) (ShiftSeedGenerator.value() ^ 0xfffff8b7)) + e.getMessage());
                    }
                    return result;
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unboxes the Integer that handle returns from the copy branch.
     */
    private int copyFile(FileInputStream fis, FileOutputStream fos ) {
        return (Integer) handle( 97788, fis, fos );
    }

    /**
     * The IOException declaration lets the caller catch failures that handle rethrows unchecked.
     */
    private void readFile( Context context, String file ) throws IOException
    {
        handle(54859, context, file );
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        handle(109715, context, intent);
    }

    /**
     * Public entry that forwards any id and arguments to handle.
     */
    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown without being
     * declared. The return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
