/*
 * Keeps a small attribute file in the app's internal storage, along with a timestamp file and a
 * directory whose presence the other operations check. Every public method hands a fixed opcode
 * and its arguments to fileOp, or to the static accessEhsDirAvailable. Those two dispatchers pick
 * a case from the remainder of the opcode divided by a divisor computed at run time. Inside each
 * case, paths, log texts and separators are built character by character. The static
 * ehsDirAvailable flag is set by the directory-creation case. On API 26 and later, the existence,
 * read and write cases use it to choose between that directory and the app files directory, so the
 * directory step has to run before them. Otherwise the flag keeps its default of false.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.support.ShortTable;
import app.support.StateRegistry;
import app.support.XorShiftRandom;
import app.support.CharTransform;
import app.support.StringDecoder;
import app.support.CharCursor;
import app.support.AppBootstrap;
import app.support.ShiftSeedGenerator;
import app.support.RandomGenerator;
import app.support.TwisterRandom;
import app.support.ReflectionUtil;
import app.support.ZipEntryVerifier;
import app.support.StreamLoader;
import app.support.IntegrityChecker;
import app.support.RandomSource;
import app.support.SlotTable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds the Context used to resolve internal-storage paths and an optional EHS that receives
 * user-visible log entries. All file work runs through the fileOp switch.
 */
public class EHSInternalDataFileManagement {

    /**
     * Used by getFilesDir and openFileInput in several cases, so it must be non-null before any of
     * those cases run.
     */
    public Context context = null;
    /**
     * May be null. Every use below is guarded by a null check, so the on-screen log entry is
     * simply skipped when it is absent.
     */
    public EHS ehs = null;
    /**
     * Returned by the string reader when no line carries the requested attribute. The boolean
     * reader compares against it, ignoring case, to decide whether to keep its default.
     */
    public static String VALUE_UNAVAILABLE = "";
    /**
     * Shared static log tag. It is set once at class load and extended by each constructor call.
     */
    public static String TAG = "";

    static
    {
        // Runs once when the class loads. The key arguments come from generator calls, so the
        // resulting strings depend on the generator state at that moment.
        VALUE_UNAVAILABLE = AppBootstrap.decodeWithKey("", (short)(RandomSource.next() ^ 0xCA22), (short)(RandomSource.next() ^ 0xA4AD));
        TAG = IntegrityChecker.decodeSimple("", (short)(RandomGenerator.next() ^ 0xBB30));
    }

    public EHSInternalDataFileManagement(Context context, EHS ehs)
    {
        this.ehs = ehs;
        this.context = context;

        // TAG is static, so this append changes the tag for every instance. Each new construction
        // appends the identifier again.
        TAG = TAG + EHS.UserIdentifier;
    }

    /**
     * Defaults to false until the directory case sets it. It is public, so code can also write it
     * directly without going through setEhsDirAvailable.
     */
    public static boolean ehsDirAvailable = false;


    /**
     * Reads the flag through the static dispatcher. The cast and unboxing assume the opcode
     * selects the case that returns the flag; a null result would throw NullPointerException here.
     */
    public static boolean isEhsDirAvailable() {
        Object __result = accessEhsDirAvailable(159805);
        return (Boolean) __result;
    }

    /**
     * The permission case returns true only when the file exists and the read, write and execute
     * calls all succeed for every user. The && chain stops at the first call that fails.
     */
    private boolean providePermissionToFile(File file){
        Object __result = fileOp(181271, file);
        return (Boolean) __result;
    }

    /**
     * Routes the write through the same dispatcher, which unboxes the argument into the static
     * field.
     */
    public static void setEhsDirAvailable(boolean ehsDirAvailable) {
        accessEhsDirAvailable(16707, ehsDirAvailable);
    }

    /**
     * Any result from fileOp is discarded; the timestamp-writing case returns null anyway.
     */
    public void createEHS_TempFileInDataFolder()
    {
        fileOp(133562);
    }

    /**
     * Unboxes the result, so a dispatch that lands on no case, and so returns null, throws
     * NullPointerException instead of returning false.
     */
    public boolean checkEHS_TempFileInDataFolder()
    {
        Object __result = fileOp(26236);
        return (Boolean) __result;
    }

    /**
     * Any result from fileOp is discarded. The directory case reports its outcome through
     * ehsDirAvailable and the logs.
     */
    public void createInternalFolderEHS_IfNotExists()
    {
        fileOp(2388);
    }

    /**
     * Unboxes fileOp's result into a primitive, so a null result would throw here.
     */
    public boolean isInternalDataFileAvailable()
    {
        Object __result = fileOp(71554);
        return (Boolean) __result;
    }

    /**
     * Arguments are passed in the order filename, attribute name, default. The boolean case builds
     * on readValueFromInternalDataFile, so both resolve the file the same way.
     */
    public Boolean readBooleanValueFromInternalDataFile(final String filename, final String attribName, Boolean defaultResult)
    {
        Object __result = fileOp(207500, filename, attribName, defaultResult);
        return (Boolean) __result;
    }

    /**
     * Returns a String, possibly empty, rather than throwing. Read failures are logged and produce
     * an empty string instead of VALUE_UNAVAILABLE.
     */
    public String readValueFromInternalDataFile(final String filename, final String attribName)
    {
        Object __result = fileOp(88251, filename, attribName);
        return (String) __result;
    }




    /**
     * attr is a whole line. The write case takes the attribute name from the text before its
     * separator and replaces or appends that line.
     */
    public void writeToInternalDataFile(final String filename, final String attr)
    {
        fileOp(93022, filename, attr);
    }


    /**
     * The divisor is a constant XORed with RandomGenerator.next(), so the case chosen depends on
     * that generator's value at call time. Any remainder without a matching case returns null.
     * Cases read their inputs from args by position, so callers must keep the order shown by the
     * public wrappers.
     */
    private Object fileOp(int opcode, Object... args) {
        switch (opcode % (0xA5DE9C61 ^ RandomGenerator.next())) {
            // Existence check for a file under the app files directory. It only tests File.exists
            // and never creates anything.
            case 1: {
                String path = context.getFilesDir().getPath() + StreamLoader.decodeRotated("", (short)(XorShiftRandom.next() ^ 0x9EF4), (short)(XorShiftRandom.next() ^ 0xE344));
                // decode the trailing path part
                short key = (short)(SlotTable.next() ^ 0x3C16);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.next();
                    CharTransform transform = CharTransform.of(code);
                    // Each character is shifted down by three times the key plus its position. For
                    // example, with key k the character at index 2 loses 3k+2.
                    chars[index] = transform.fromValue(transform.toValue(code) - (key + key + key + index));
                    index++;
                }
                // Boxed into the Object return, which the caller unboxes to boolean.
                return new File (path + new String(chars, 0, index)).exists();
            }
            // Writes the current date and time into a file under the files directory, but only if
            // that file does not exist yet. An existing file keeps its original timestamp because
            // createNewFile returns false. Returns null.
            case 2: {
                FileWriter fWriter = null;
                // decode the log prefix
                short prefixKey = (short)(TwisterRandom.next() ^ 0xDB53);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.next();
                    CharTransform transform = CharTransform.of(code);
                    // The shift runs upward here, adding three times the prefix key plus the
                    // position, unlike the subtracting loops elsewhere.
                    chars[index] = transform.fromValue(prefixKey + prefixKey + prefixKey + index + transform.toValue(code));
                    index++;
                }
                final String logPrefix = new String(chars, 0, index);

                String filePath = context.getFilesDir().getPath() + AppBootstrap.decodeWithKey("", (short)(XorShiftRandom.next() ^ 0xBB9E), (short)(XorShiftRandom.next() ^ 0xCF65));
                short nameKey = (short)(RandomGenerator.next() ^ 0xEB87);
                short nameOffset = (short)(RandomGenerator.next() ^ 0xC7F0);
                chars = new int["".length()];
                cursor = new CharCursor("");
                index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.next();
                    CharTransform transform = CharTransform.of(code);
                    // The shift adds the key and the position and then removes the offset. For
                    // example, at index 3 the code grows by nameKey+3-nameOffset.
                    chars[index] = transform.fromValue(nameKey + index + transform.toValue(code) - nameOffset);
                    index++;
                }
                filePath = filePath + new String(chars, 0, index);
                File myFile = new File(filePath);

                String dateFormat = ReflectionUtil.decodeKeyed("", (short) (ShiftSeedGenerator.next() ^ 0xF5D5), (short)(ShiftSeedGenerator.next() ^ 0x95A9));
                try {
                    // Only IOException is caught below. An exception from this constructor for an
                    // unusable pattern would leave fileOp uncaught.
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                    String dateTime = sdf.format(new Date());        //get the current date_time

                    // createNewFile is atomic, so two callers cannot both create and write the
                    // file.
                    if (myFile.createNewFile()) {
                        fWriter = new FileWriter(myFile);
                        fWriter.append(dateTime);
                        fWriter.flush();
                        fWriter.close();
                    }

                } catch (IOException e)
                {
                    Log.d(TAG, logPrefix + e.getMessage());
                } finally {
                    // Covers the path where append or flush throws before the close inside the
                    // try. A second close of an already closed writer is also passed through here.
                    try {
                        if (fWriter != null) {
                            fWriter.close();
                        }
                    } catch (IOException e) {
                        Log.d(TAG, logPrefix + e.getMessage());
                    }
                }
                return null;
            }
            // Creates a directory at a standalone absolute path, not under getFilesDir, and
            // records the result in ehsDirAvailable. mkdir creates only the last path segment, so
            // the parent must already exist. Returns null.
            case 3: {
                short pathKey = (short)(TwisterRandom.next() ^ 0xA992);
                short pathStep = (short)(TwisterRandom.next() ^ 0xEE7A);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.next();
                    CharTransform transform = CharTransform.of(code);
                    short[] table = ShortTable.values;
                    // The table is cycled with index modulo its length. Each character loses that
                    // table entry XORed with index*step+key.
                    chars[index] = transform.fromValue(transform.toValue(code) - (table[index % table.length] ^ (index * pathStep + pathKey)));
                    index++;
                }
                final String filePath = new String(chars, 0, index);
                File ehsDir = new File(filePath);

                if (!ehsDir.exists()) {
                    if (ehsDir.mkdir()) {
                        Log.d(TAG, ZipEntryVerifier.decodeNote("", (short)(RandomGenerator.next() ^ 0xB8DC)));
                        if (ehs != null)
                            ehs.writeLog(ehs.getString(R.string.create_ehs_internal_folder));

                        // The boolean from the permission call is ignored, so the flag becomes
                        // true even if some permission bits could not be set.
                        providePermissionToFile(ehsDir);
                        setEhsDirAvailable(true);

                    } else {
                        // A failed mkdir clears the flag. Later reads and writes on API 26 and
                        // later then fall back to the files-directory path.
                        setEhsDirAvailable(false);
                        short errorKey = (short)(ShiftSeedGenerator.next() ^ 0x9010);
                        chars = new int["".length()];
                        cursor = new CharCursor("");
                        index = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.next();
                            CharTransform transform = CharTransform.of(code);
                            chars[index] = transform.fromValue(transform.toValue(code) - (errorKey + errorKey + index));
                            index++;
                        }
                        Log.d(TAG, new String(chars, 0, index));
                        if (ehs != null)
                            ehs.writeLog(ehs.getString(R.string.error_ehs_folder_creation));
                    }
                } else
                    {
                        // An existing directory is accepted as available without granting
                        // permissions again.
                        setEhsDirAvailable(true);
                        final String fName = ZipEntryVerifier.decodeMasked("", (short)(TwisterRandom.next() ^ 0xA93E));
                        Log.d(TAG, fName);
                        if (ehs != null)
                            ehs.writeLog(ehs.getString(R.string.detect_ehs_internal_folder));
                    }

                return null;
            }
            // Reports whether the data file exists. The path comes from the standalone directory
            // only when the API level is 26 or higher and the flag is set; otherwise it is the
            // files directory plus two built parts.
            case 4: {
                String path;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&  isEhsDirAvailable()) {
                    short key = (short)(StateRegistry.next() ^ 0xC060);
                    short step = (short)(StateRegistry.next() ^ 0xA14B);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.next();
                        CharTransform transform = CharTransform.of(code);
                        chars[index] = transform.fromValue(transform.toValue(code) - ((index * step) ^ key));
                        index++;
                    }
                    path = new String(chars, 0, index);
                }
                else {
                    String filesDir = context.getFilesDir().getPath();
                    short key = (short)(XorShiftRandom.next() ^ 0x9B02);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.next();
                        CharTransform transform = CharTransform.of(code);
                        short[] table = ShortTable.values;
                        // The table entry XORed with twice the key plus the position is added to
                        // each character code.
                        chars[index] = transform.fromValue((table[index % table.length] ^ (key + key + index)) + transform.toValue(code));
                        index++;
                    }
                    path = filesDir + new String(chars, 0, index) + ZipEntryVerifier.decodeText("", (short)(ShiftSeedGenerator.next() ^ 0x880F));
                }
                return new File (path).exists();
            }
            // Falls back to the supplied default when the stored value is null, empty, or equal to
            // VALUE_UNAVAILABLE ignoring case.
            case 5: {
                final String internalDataFilename = (String) args[0];
                final String attribName = (String) args[1];
                Boolean defaultResult = (Boolean) args[2];

                final String strBool = readValueFromInternalDataFile(internalDataFilename, attribName);
                if (strBool != null && !strBool.isEmpty())
                {
                    if (!strBool.equalsIgnoreCase(VALUE_UNAVAILABLE))
                        defaultResult = Boolean.parseBoolean(strBool);
                }

                String logMessage = ReflectionUtil.decodeXored("", (short)(XorShiftRandom.next() ^ 0xEC63)) + defaultResult;
                Log.d(TAG, logMessage);
                return defaultResult;
            }
            // Finds the stored value for an attribute. It scans every line, keeps those whose
            // first field matches the attribute name ignoring case, then takes the text after the
            // separator up to a second pattern.
            case 6: {
                short prefixKey = (short)(ShiftSeedGenerator.next() ^ 0xFCB7);
                short prefixOffset = (short)(ShiftSeedGenerator.next() ^ 0xC9D9);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.next();
                    CharTransform transform = CharTransform.of(code);
                    // Both the key and the offset are added along with the position. The string is
                    // used only as the log prefix for close failures.
                    chars[index] = transform.fromValue(prefixKey + index + transform.toValue(code) + prefixOffset);
                    index++;
                }
                String partialPath = new String(chars, 0, index);

                final String fileName = (String) args[0]; ///filename.txt
                final String internalAttribute = (String) args[1];

                BufferedReader reader = null;
                // Starts empty. Any exception below leaves it that way, so callers receive an
                // empty string rather than VALUE_UNAVAILABLE.
                String attrValue = "";
                FileInputStream fStream = null;

                try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&  isEhsDirAvailable()) // include the internal EHS
                    {
                        StringBuilder path = new StringBuilder();
                        short dirKey = (short)(SlotTable.next() ^ 0x3817);
                        chars = new int["".length()];
                        cursor = new CharCursor("");
                        index = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.next();
                            CharTransform transform = CharTransform.of(code);
                            // Each character loses the key XORed with its position, so consecutive
                            // positions flip different low bits of the key.
                            chars[index] = transform.fromValue(transform.toValue(code) - (dirKey ^ index));
                            index++;
                        }
                        path.append(new String(chars, 0, index));
                        File file = new File (path + fileName);
                        fStream = new FileInputStream(file);
                    }
                    else {
                        // openFileInput resolves the name inside the files directory and rejects
                        // names containing a path separator. That rejection lands in the generic
                        // catch below.
                        fStream = context.openFileInput(fileName);
                    }

                    InputStreamReader iReader = new InputStreamReader(fStream);
                    reader = new BufferedReader(iReader);

                    StringBuffer buffer = new StringBuffer();
                    String line;
                    String matchRegex;

                    // the separator is decoded again for every line read
                    while (true)
                    {
                        line = reader.readLine();
                        // Runs again after the final null read. The variable keeps the last value
                        // built, which the split at 357 relies on.
                        matchRegex = StringDecoder.decodeString("", (short)(ShiftSeedGenerator.next() ^ 0xD1E1));
                        if (line == null)
                            break;
                        // Matching ignores case and uses only the first field, so "Mode" and
                        // "mode" lines both count.
                        if (line.split(matchRegex)[0].equalsIgnoreCase(internalAttribute))
                            buffer.append(line);
                    }

                    // toString never returns null, so the real test is the length. An empty buffer
                    // means no line matched.
                    if (buffer.toString() != null && buffer.length() > 0)
                    {
                        // split drops trailing empty fields, so a matching line with nothing after
                        // the separator has no index 1. That case throws
                        // ArrayIndexOutOfBoundsException, which the generic catch turns into an
                        // empty result.
                        String rawValue = buffer.toString().split(matchRegex)[1];
                        final String property = AppBootstrap.decodeWithSeed("", (short)(XorShiftRandom.next() ^ 0xE52B), (short)(XorShiftRandom.next() ^ 0x821C));
                        // Keeps only the text before the first match of the second pattern. If the
                        // pattern does not occur, the whole raw value is kept.
                        attrValue = rawValue.split(property)[0];

                        short logKey = (short)(RandomSource.next() ^ 0x98A5);
                        short logStep = (short)(RandomSource.next() ^ 0xC162);
                        chars = new int["".length()];
                        cursor = new CharCursor("");
                        index = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.next();
                            CharTransform transform = CharTransform.of(code);
                            short[] table = ShortTable.values;
                            chars[index] = transform.fromValue((table[index % table.length] ^ (logKey + logKey + index * logStep)) + transform.toValue(code));
                            index++;
                        }
                        Log.d(TAG,  new StringBuilder().append(new String(chars, 0, index)).append(attrValue).toString());
                    }
                    else
                        attrValue = VALUE_UNAVAILABLE;  //default result
                }
                catch(IOException ex)
                {
                    // FileNotFoundException is an IOException, so a missing file is logged here
                    // and also reported to EHS when present.
                    Log.d(TAG, new StringBuilder().append(IntegrityChecker.decodeSimple("", (short)(SlotTable.next() ^ 0x3DAF))).append(ex.getMessage()).toString());
                    if (ehs != null)
                        ehs.writeLog(ehs.getString(R.string.ehs_internal_data_file_reading_fail) + ex.getMessage());
                } catch (Exception e) {
                    Log.d(TAG,  new StringBuilder().append(ReflectionUtil.decodeLabel("", (short)(StateRegistry.next() ^ 0xBC7D))).append(e.getMessage()).toString());
                    if (ehs != null)
                        ehs.writeLog(ehs.getString(R.string.ehs_internal_data_file_reading_fail) + e.getMessage());
                } finally
                {
                    try
                    {
                        // Closing the BufferedReader also closes the stream beneath it, so the
                        // later fStream close acts on an already closed stream.
                        if (reader != null) {
                            reader.close();
                        }
                        if (fStream != null) {
                            fStream.close();
                        }
                    }
                    catch(IOException ex)
                    {
                        // Close failures are only logged. The value already read is still
                        // returned.
                        Log.d(TAG, partialPath + ex.getMessage());
                        if (ehs != null)
                            ehs.writeLog(ehs.getString(R.string.ehs_internal_data_file_reading_fail) + ex.getMessage());
                    }
                }
                return attrValue;
            }
            // Inserts or updates one attribute line. The name before the separator picks the first
            // line containing it, which is replaced by the full line. The file is rewritten only
            // when something actually changed, and null is returned.
            case 7: {
                String m_logTag = AppBootstrap.decodeWithKey("", (short) (StateRegistry.next() ^ 0xBB8A), (short) (StateRegistry.next() ^ 0xBAE8));

                final String internalDataFileName = (String) args[0];
                final String intAttribute = (String) args[1];

                final String m_closeLogTag = StreamLoader.decodeMixed("", (short) (StateRegistry.next() ^ 0x97A0), (short) (StateRegistry.next() ^ 0xC72B));
                ArrayList<String> lines = new ArrayList<>();

                short regexKey = (short) (TwisterRandom.next() ^ 0xC20F);
                short regexOffset = (short) (TwisterRandom.next() ^ 0x970C);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.next();
                    CharTransform transform = CharTransform.of(code);
                    // The position and the key are subtracted, then the offset. For example, at
                    // index 1 the code drops by regexKey+1+regexOffset.
                    chars[index] = transform.fromValue(transform.toValue(code) - (regexKey + index) - regexOffset);
                    index++;
                }
                String regex = new String(chars, 0, index);
                String[] splitAttribute = intAttribute.split(regex);

                // If the separator does not occur, the whole trimmed line serves as the attribute
                // name.
                String attrNameFile = splitAttribute[0].trim();


                File file = null;
                String fullPath = "";
                boolean flag = false;
                boolean changed = false;
                FileReader fReader = null;
                FileWriter fWriter = null;
                BufferedReader br = null;
                BufferedWriter bw = null;
                String processedLine = "";

                // Uses the same path choice as the existence and read cases, so a value written
                // here is read back from the same place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&  isEhsDirAvailable()) {
                    fullPath = IntegrityChecker.decodePair("", (short)(RandomGenerator.next() ^ 0xE84B), (short)(RandomGenerator.next() ^ 0xA363));
                    fullPath += internalDataFileName;
                }
                else
                    {
                        String filesDir = context.getFilesDir().getPath();
                        short dirKey = (short)(RandomSource.next() ^ 0xD9D3);
                        chars = new int["".length()];
                        cursor = new CharCursor("");
                        index = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.next();
                            CharTransform transform = CharTransform.of(code);
                            // Each character loses the key plus its position before the filename
                            // is appended.
                            chars[index] = transform.fromValue(transform.toValue(code) - (dirKey + index));
                            index++;
                        }
                        fullPath = filesDir + new String(chars, 0, index) + internalDataFileName;
                    }

                try {
                    // The File object is assigned before createNewFile can throw. If creation
                    // fails, the read below still runs and will probably raise
                    // FileNotFoundException.
                    file = new File(fullPath);
                    if (file.createNewFile())
                        providePermissionToFile(file);

                    //with the provided permissions can be it become possible to read and write files
                }
                catch (IOException ex)
                {
                    short errorKey = (short)(TwisterRandom.next() ^ 0xE41F);
                    chars = new int["".length()];
                    cursor = new CharCursor("");
                    index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.next();
                        CharTransform transform = CharTransform.of(code);
                        chars[index] = transform.fromValue(transform.toValue(code) - (errorKey + errorKey + index));
                        index++;
                    }
                    Log.d(TAG, new StringBuilder().append(new String(chars, 0, index)).append(ex.getMessage()).toString());
                }

                try
                {
                    fReader = new FileReader(file);
                    br = new BufferedReader(fReader);

                    while ((processedLine = br.readLine()) != null)
                    {
                        // contains is a case-sensitive substring test. A name of mode also matches
                        // a line for modeX, whichever comes first. Only the first hit is replaced,
                        // and later hits are copied unchanged.
                        if (!flag && processedLine.contains(attrNameFile))
                        {
                            flag = true;
                            if (!processedLine.equals(intAttribute)) {
                                // Replacing the whole line with intAttribute amounts to assigning
                                // it. changed stays false when the line already matches exactly,
                                // which avoids a rewrite.
                                processedLine = processedLine.replace(processedLine, intAttribute);
                                changed = true;
                            }
                        }

                        lines.add(processedLine);
                    }

                    // Reached only if the whole file was read without error, so an unreadable file
                    // never gets the line appended.
                    if (!flag)
                    {
                        lines.add(intAttribute);
                        changed = true;
                    }
                }
                catch (FileNotFoundException e)
                {
                    short errorKey = (short)(ShiftSeedGenerator.next() ^ 0xA89F);
                    short errorStep = (short)(ShiftSeedGenerator.next() ^ 0xF465);
                    chars = new int["".length()];
                    cursor = new CharCursor("");
                    index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.next();
                        CharTransform transform = CharTransform.of(code);
                        chars[index] = transform.fromValue(transform.toValue(code) - ((index * errorStep) ^ errorKey));
                        index++;
                    }
                    Log.d(TAG, new String(chars, 0, index) + e.getMessage());
                }
                catch (IOException e1)
                {
                    Log.d(TAG,  new StringBuilder().append(ZipEntryVerifier.decodeMasked("", (short)(SlotTable.next() ^ 0x7165))).append(e1.getMessage()).toString());
                }
                finally
                {
                    try {
                        if (br != null)
                        {
                            br.close();
                        }
                    } catch (IOException e) {
                        Log.d(TAG,  new StringBuilder().append(m_logTag).append(e.getMessage()).toString());
                    }
                }

                // the file is rewritten only when its content changed
                if (changed) {
                    try {
                        // FileWriter truncates the file at once. An IOException part way through
                        // the loop leaves only the lines written so far.
                        fWriter = new FileWriter(file);
                        bw = new BufferedWriter(fWriter);

                        // Always true when reached, because every path that sets changed also adds
                        // a line.
                        if (!lines.isEmpty())
                        {
                            for (String line : lines) {
                                StringBuilder appendLine = new StringBuilder().append(line);
                                short suffixKey = (short)(TwisterRandom.next() ^ 0xD67F);
                                chars = new int["".length()];
                                cursor = new CharCursor("");
                                index = 0;
                                while (cursor.hasNext()) {
                                    int code = cursor.next();
                                    CharTransform transform = CharTransform.of(code);
                                    short[] table = ShortTable.values;
                                    chars[index] = transform.fromValue((table[index % table.length] ^ (suffixKey + suffixKey + index)) + transform.toValue(code));
                                    index++;
                                }
                                // Each line is followed by the built suffix, which acts as the
                                // line terminator between lines in the rewritten file.
                                appendLine.append(new String(chars, 0, index));
                                bw.write(appendLine.toString());
                            }
                        }

                        bw.flush();
                        // Closing the BufferedWriter also closes fWriter, so the next close and
                        // the finally closes act on closed writers.
                        bw.close();
                        fWriter.close();
                      }
                    catch (IOException e) {
                        Log.d(TAG,  new StringBuilder().append(ZipEntryVerifier.decodeText("", (short)(TwisterRandom.next() ^ 0xF421))).append(e.getMessage()).toString());
                    } finally {
                        try {
                            if (bw != null)
                                bw.close();
                        } catch (IOException e) {
                            Log.d(TAG,  new StringBuilder().append(m_closeLogTag).append(e.getMessage()).toString());
                        }

                        try {
                            if (fWriter != null)
                                fWriter.close();
                        } catch (IOException e) {
                            Log.d(TAG,  new StringBuilder().append(m_closeLogTag).append(e.getMessage()).toString());
                        }
                    }
                }
                return null;
            }
            case 11: {
                final File mFile = (File) args[0];
                // Gives read, write and execute to every user, not just the owner, because
                // ownerOnly is false. Short-circuiting means a missing file returns false without
                // any permission change.
                boolean result = mFile.exists() && mFile.setReadable(true, false)
                        && mFile.setWritable(true, false)
                        && mFile.setExecutable(true, false);
                return result;
            }
            default:
                return null;
        }
    }

    /**
     * Shares fileOp's divisor scheme but works only on the static flag, so it needs no instance.
     * The set case unboxes args[0], so passing null throws NullPointerException.
     */
    public static Object accessEhsDirAvailable(int opcode, Object... args) {
        switch (opcode % (0xA5DE9C61 ^ RandomGenerator.next())) {
            case 10:
                return ehsDirAvailable;
            case 12:
                EHSInternalDataFileManagement.ehsDirAvailable = (Boolean) args[0];
                return null;
            default:
                return null;
        }
    }

    /**
     * Exposes the dispatcher with any opcode and arguments. The caller gets whatever the matched
     * case returns, or null when no case matches.
     */
    public Object invokeOp(int opcode, Object... args) {
        return fileOp(opcode, args);
    }

}
