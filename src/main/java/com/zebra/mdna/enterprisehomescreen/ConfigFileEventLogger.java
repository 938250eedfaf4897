/*
 * Appends timestamped lines to a log file and rolls that file over to a second path once its size,
 * in whole megabytes, reaches a limit passed in by the caller. The public appendLog and private
 * appendLogText methods both forward to one dispatch method, which picks a branch from a numeric
 * id. The size-check branch runs inside synchronized(this) and calls appendLogText for its header
 * lines and the final entry, so those writes happen while the monitor is held. The static TAG is
 * built once when the class loads, and each constructor call then extends it. File paths, date
 * patterns and messages are rebuilt on every call by per-character transforms keyed from seed
 * values.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

import xf.CodePointReader;
import xf.ConstantsB;
import xf.ConstantsC;
import xf.ConstantsD;
import xf.CharCodec;
import xf.KeyProviderB;
import xf.KeyProviderE;
import xf.KeyProviderG;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.StringDecoderB;
import xf.StringLookupB;
import xf.StringLookupD;
import xf.StringLookupE;

public class ConfigFileEventLogger {
    /**
     * Shared by all instances: the static block sets it once, then every constructor appends to
     * it, so later instances see the additions made by earlier ones.
     */
    public static String TAG;

    /**
     * Used only to read string resources (app name and the rollover notice) for the header lines.
     */
    public Context context;

    // Decodes the log tag
    static {
        TAG = "";
        // Each code point is shifted by (tagKey XOR its index) through CharCodec; with a key of 8,
        // the character at index 3 gets 8 ^ 3 = 11 added to its decoded value.
        short tagKey = (short) (KeyProviderG.seed() ^ 0xde0);
        // Sized from the source string length because each input code point yields exactly one
        // output entry; tagLength counts the filled slots and bounds the String built below.
        int[] tagCodePoints = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            tagCodePoints[tagLength] = codec.encode((tagKey ^ tagLength) + codec.decode(codePoint));
            tagLength++;
        }
        TAG = new String(tagCodePoints, 0, tagLength);
    }

    public ConfigFileEventLogger(Context context){
        this.context=context;
        // This runs on every construction, so creating two loggers appends EHS.UserIdentifier to
        // the shared tag twice.
        TAG += EHS.UserIdentifier;
    }

    /**
     * Passes the int as __args[0] and the text as __args[1], the order the size-check branch reads
     * them; the int is compared with the file size in whole megabytes, not used as a type.
     */
    public void appendLog(int logType, String logText){
        dispatch(53527, logType, logText);

    }

    /**
     * Passes the file as __args[0] and the text as __args[1], matching the casts in the writing
     * branch.
     */
    private void appendLogText(File logFile, String logText) {
        dispatch(206809, logFile, logText);
    }

    // Routes a call id to the matching log operation
    private Object dispatch(int __ctIdx, Object... __args) {
        try {
            // The id is reduced modulo a value derived from ConstantsB.seed(), so which case runs
            // depends on that seed; any remainder without a case returns null and does nothing.
            switch (__ctIdx % (0x164ebf11 ^ ConstantsB.seed())) {
                case 1:
                    String logText = (String) __args[1];
                    int logType = (int) __args[0];
                    // Serializes creation, the size check, rollover and the append for this
                    // instance only; two logger instances writing the same path hold different
                    // monitors and are not ordered against each other.
                    synchronized(this) {
                        short pathKey = (short) (KeyProviderB.seed() ^ 0xffffbf21);
                        short pathStep = (short) (KeyProviderB.seed() ^ 0xffffc68b);
                        int[] pathCodePoints = new int["".length()];
                        CodePointReader pathReader = new CodePointReader("");
                        int pathLength = 0;
                        while (pathReader.hasNext()) {
                            int codePoint = pathReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            int decoded = codec.decode(codePoint);
                            short[] keys = KeyTable.keys;
                            // The mask is keys[index mod table length] XOR (2*pathKey +
                            // index*pathStep); with pathKey 10, pathStep 3 and index 2, the right
                            // side is 20 + 6 = 26 before the XOR.
                            int mask = keys[pathLength % keys.length] ^ (pathKey + pathKey + pathLength * pathStep);
                            pathCodePoints[pathLength] = codec.encode(mask + decoded);
                            pathLength++;
                        }
                        // A one-element array holds the log File; every later step refers to it
                        // through index 0.
                        File[] _JavaHacker = new File[]{ new File(new String(pathCodePoints, 0, pathLength)) };
                        // Only a missing file gets created, opened for reading and writing by all
                        // users (ownerOnly false), and given a header line when EHS.EHS_VERSION is
                        // non-empty; the boolean results of these calls are ignored.
                        if (!_JavaHacker[0].exists()) {
                            try {
                                _JavaHacker[0] .createNewFile();
                                _JavaHacker[0] .setWritable(true, false);
                                _JavaHacker[0] .setReadable(true, false);
                                if (! EHS.EHS_VERSION.isEmpty()) {
                                    short versionKey = (short) (ConstantsB.seed() ^ 0xfffff223);
                                    int[] versionCodePoints = new int["".length()];
                                    CodePointReader versionReader = new CodePointReader("");
                                    int versionLength = 0;
                                    while (versionReader.hasNext()) {
                                        int codePoint = versionReader.next();
                                        CharCodec codec = CharCodec.of(codePoint);
                                        int decoded = codec.decode(codePoint);
                                        short[] keys = KeyTable.keys;
                                        int mask = keys[versionLength % keys.length] ^ (versionKey + versionKey + versionLength);
                                        versionCodePoints[versionLength] = codec.encode(mask + decoded);
                                        versionLength++;
                                    }
                                    appendLogText(_JavaHacker[0] , EHS.UserIdentifier + context.getString(R.string.app_name) + new String(versionCodePoints, 0, versionLength) + EHS.EHS_VERSION);
                                }
                            }
                            catch (IOException whaoops) {
                                // A creation failure is only logged, and execution still reaches
                                // the size check and the append below.
                                Log.d(TAG, whaoops.getMessage());
                            }
                        }

                        // Roll the log over to the backup file once it reaches the size limit in megabytes
                        if ((int)(_JavaHacker[0] .length() / 1048576D) >= logType)
                        {
                            // Worked case: a 5,500,000-byte file gives 5.24 MB, truncated to 5, so
                            // a limit of 5 triggers rollover; a limit of 0 or less triggers it on
                            // every call, even for an empty file. The backup path is rebuilt by
                            // subtracting (backupKey + index) and backupOffset from each decoded
                            // code point.
                            short backupKey = (short) (ConstantsB.seed() ^ 0xffff9e91);
                            short backupOffset = (short) (ConstantsB.seed() ^ 0xffffd76a);
                            int[] backupCodePoints = new int["".length()];
                            CodePointReader backupReader = new CodePointReader("");
                            int backupLength = 0;
                            while (backupReader.hasNext()) {
                                int codePoint = backupReader.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                backupCodePoints[backupLength] = codec.encode(codec.decode(codePoint) - (backupKey + backupLength) - backupOffset);
                                backupLength++;
                            }
                            File _JavaHacker2 = new File(new String(backupCodePoints, 0, backupLength));
                            // An old backup is deleted first so the rename does not collide with
                            // it; if the delete fails, that is only logged and the rename is still
                            // tried.
                            if (_JavaHacker2.exists()) {
                                if (_JavaHacker2.delete()) {
                                    Log.d(TAG, StringDecoderA.decode("", (short) (ConstantsB.seed() ^ 0xffffb4fb), (short) (ConstantsB.seed() ^ 0xffffb38d)));
                                } else {
                                    Log.d(TAG, StringDecoderB.decode("", (short) (KeyProviderE.seed() ^ 0xfffff099), (short) (KeyProviderE.seed() ^ 0xffffe2dd)));
                                }
                            }

                            // After the rename, the File object still names the original path, so
                            // createNewFile below recreates an empty log there; if the rename
                            // failed, createNewFile returns false and the notes are appended to
                            // the full file.
                            if (_JavaHacker[0] .renameTo(_JavaHacker2)) {
                                Log.d(TAG, StringDecoderB.decipher("", (short) (KeyProviderG.seed() ^ 0x66fd), (short) (KeyProviderG.seed() ^ 0x534f)));
                            } else {
                                Log.d(TAG, StringDecoderB.unscramble("", (short) (ConstantsC.seed() ^ 0xffff9f97), (short) (ConstantsC.seed() ^ 0xffffe65f)));
                            }

                            try {
                                _JavaHacker[0] .createNewFile();
                                _JavaHacker[0] .setWritable(true, false);
                                _JavaHacker[0] .setReadable(true, false);
                                // The rollover notice and a fresh header go into the new file
                                // before the caller's entry, all while the monitor is held.
                                appendLogText(_JavaHacker[0] , context.getString(R.string.info_rolling_over_to_new_logfile));
                                appendLogText(_JavaHacker[0] , EHS.UserIdentifier + context.getString(R.string.app_name) + StringLookupB.decode("", (short) (ConstantsC.seed() ^ 0xffff9b2f)) + EHS.EHS_VERSION);
                            }
                            catch (IOException whaoops) {
                                Log.d(TAG, StringLookupD.decode("", (short) (ConstantsC.seed() ^ 0xffff86ee)) + whaoops.getMessage());
                            }
                        }

                        // Reached on every path through this branch, after any creation or
                        // rollover, so the caller's text is always the last line written by this
                        // call.
                        appendLogText(_JavaHacker[0] , logText);
                    }

                    break;
                case 4:
                    File logFile = (File) __args[0];
                    logText = (String) __args[1];

                    // The close-error prefix is built before the try block so that the finally
                    // block can use it.
                    short closeKey = (short) (ConstantsD.seed() ^ 0x7498);
                    int[] closeCodePoints = new int["".length()];
                    CodePointReader closeReader = new CodePointReader("");
                    int closeLength = 0;
                    while (closeReader.hasNext()) {
                        int codePoint = closeReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        closeCodePoints[closeLength] = codec.encode(closeKey + closeLength + decoded);
                        closeLength++;
                    }
                    final String ___closeErrorMessage = new String(closeCodePoints, 0, closeLength);

                    Date ___date;
                    long ___now;
                    String ___strDate;

                    BufferedWriter ___bW = null;
                    FileWriter ___fW = null;
                    try {
                        ___now = System.currentTimeMillis();
                        ___date = new Date(___now);
                        // The timestamp comes from a SimpleDateFormat pattern rebuilt on each
                        // call, formatted in the default locale and time zone; java.sql.Date here
                        // just wraps the current milliseconds.
                        ___strDate = new SimpleDateFormat(StringLookupE.decode("", (short) (KeyProviderG.seed() ^ 0x5b29))).format(___date);
                        // Append mode keeps the existing content; FileWriter encodes with the
                        // platform default charset.
                        ___fW = new FileWriter(logFile , true);
                        ___bW = new BufferedWriter( ___fW);
                        short separatorKey = (short) (ConstantsB.seed() ^ 0xffffa93b);
                        int[] separatorCodePoints = new int["".length()];
                        CodePointReader separatorReader = new CodePointReader("");
                        int separatorLength = 0;
                        while (separatorReader.hasNext()) {
                            int codePoint = separatorReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            separatorCodePoints[separatorLength] = codec.encode(codec.decode(codePoint) - (separatorKey + separatorLength));
                            separatorLength++;
                        }
                        String ___separator = new String(separatorCodePoints, 0, separatorLength);
                        // Each entry is one line made of date, separator and text, followed by a
                        // platform line break, then flushed and closed.
                        ___bW.append(___strDate + ___separator + logText);
                        ___bW.newLine();
                        ___bW.flush();
                        // Closing an already closed writer does nothing, so the repeated close
                        // calls in the finally block do not throw on the normal path.
                        ___bW.close();
                    }
                    catch (IOException e) {
                        // Write failures are logged at error level and swallowed, so the caller is
                        // never told that an entry was lost.
                        short messageKey = (short) (KeyProviderB.seed() ^ 0xffffc508);
                        int[] messageCodePoints = new int["".length()];
                        CodePointReader messageReader = new CodePointReader("");
                        int messageLength = 0;
                        while (messageReader.hasNext()) {
                            int codePoint = messageReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            int decoded = codec.decode(codePoint);
                            // The mask is three times messageKey; it and the index are subtracted
                            // from each decoded code point.
                            int mask = messageKey + messageKey + messageKey;
                            messageCodePoints[messageLength] = codec.encode(decoded - (mask + messageLength));
                            messageLength++;
                        }
                        Log.e(TAG, new String(messageCodePoints, 0, messageLength) + e.getMessage());
                    }
                    finally {
                        try {
                            if (___bW != null) {
                                ___bW.close();
                            }
                            if (___fW != null) {
                                ___fW.close();
                            }
                        }
                        catch (IOException ex) {
                            // Only failures from the finally-block closes reach this log; the
                            // entry itself is already written or already reported.
                            Log.e(TAG, ___closeErrorMessage + ex.getMessage());
                        }
                    }

                    break;
                default:
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            // Any throwable, including checked ones, is thrown unchanged by rethrow; the throw
            // keyword only satisfies the compiler's need for a returned exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Public route into dispatch with any id and arguments, so outside code can reach either
     * branch directly.
     */
    public Object invoke(int __ctIdx, Object... __args) {
        return dispatch(__ctIdx, __args);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings(value = "unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // itself, with no wrapping.
        throw (T) thrown;
    }
}
