/*
 * Writes a record about the running package into a content provider through the ContentResolver,
 * and reports whether the insert returned a row URI. The constructor sets path and looks up the
 * package signature once. insertFile then goes through dispatch, whose selected case builds the
 * provider URI from a decoded prefix plus the package name. It fills ContentValues with a
 * signature entry, a path entry, a name entry and a boolean flag, then calls insert. Column names,
 * the log tag and messages are built at run time by per-character loops or decode helpers, keyed
 * with values derived from seed() calls.
 */
package com.zebra.mdna.enterprisehomescreen.ssm;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.support.ShortTable;
import app.support.StateRegistry;
import app.support.XorShiftRandom;
import app.support.CharTransform;
import app.support.StringDecoder;
import app.support.CharCursor;
import app.support.AppBootstrap;
import app.support.SeedGenerator;
import app.support.ShiftSeedGenerator;
import app.support.RandomGenerator;
import app.support.ReflectionUtil;
import app.support.ZipEntryVerifier;
import app.support.IntegrityChecker;
import app.support.RandomSource;
import app.support.SlotTable;

import com.zebra.mdna.enterprisehomescreen.util.EHSUtility;

public class SaveToSSM {
    /**
     * Set in the constructor and later joined with the authority string to form the value stored
     * under the path column.
     */
    public String path;
    public Context context;
    /**
     * Looked up once in the constructor; formatted together with the package name into the
     * signature column on each insert.
     */
    public String signature;

    public SaveToSSM(Context c){
        // Each loop of this shape walks a CharCursor over a source string, maps each code through
        // CharTransform, shifts its value and maps it back; the output length is the count of
        // codes read. Here the shift at position i is pathKey doubled plus i, so position 2
        // subtracts 2 * pathKey + 2.
        short pathKey = (short) (XorShiftRandom.seed() ^ 0xffff8061);
        int[] pathCodes = new int["".length()];
        CharCursor pathCursor = new CharCursor("");
        int pathLength = 0;
        while (pathCursor.hasNext()) {
            int code = pathCursor.next();
            CharTransform transform = CharTransform.of(code);
            pathCodes[pathLength] = transform.fromValue(transform.toValue(code) - (pathKey + pathKey + pathLength));
            pathLength++;
        }
        this.path = new String(pathCodes, 0, pathLength);
        this.context = c;
        // The given context's getPackageName decides whose signature is stored, so the context
        // must be non-null before this call.
        this.signature = EHSUtility.getSignatureForPackage(context, context.getPackageName());
    }

    // Routes an operation id to its implementation; insertFile uses the id that selects case 1.
    private Object dispatch(int id, Object... args) {
        // The modulus is a constant XORed with RandomGenerator.seed(), so which case an id reaches
        // depends on that seed at run time; ids that do not land on 1 return null.
        switch (id % (0xa5de9c61 ^ RandomGenerator.seed())) {
            case 1: {
                short authorityKey = (short) (StateRegistry.seed() ^ 0xffff9038);
                int[] authorityCodes = new int["".length()];
                CharCursor authorityCursor = new CharCursor("");
                int authorityLength = 0;
                while (authorityCursor.hasNext()) {
                    int code = authorityCursor.next();
                    CharTransform transform = CharTransform.of(code);
                    short tableValue = ShortTable.values[authorityLength % ShortTable.values.length];
                    // Unlike the path loop, this shift mixes a ShortTable entry, chosen by
                    // position modulo the table length, with the key plus position, so the table
                    // wraps around for long strings.
                    authorityCodes[authorityLength] = transform.fromValue(transform.toValue(code) - (tableValue ^ (authorityKey + authorityLength)));
                    authorityLength++;
                }
                String authority = new String(authorityCodes, 0, authorityLength);

                short tagKey = (short) (XorShiftRandom.seed() ^ 0xffffd632);
                short tagStep = (short) (XorShiftRandom.seed() ^ 0xffffa48a);
                int[] tagCodes = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int code = tagCursor.next();
                    CharTransform transform = CharTransform.of(code);
                    // The shift at position i is i * tagStep XORed with tagKey, because
                    // multiplication binds tighter than XOR in Java.
                    tagCodes[tagLength] = transform.fromValue(transform.toValue(code) - (tagLength * tagStep ^ tagKey));
                    tagLength++;
                }
                String tag = new String(tagCodes, 0, tagLength);

                short uriKey = (short) (SeedGenerator.seed() ^ 0x2288);
                int[] uriCodes = new int["".length()];
                CharCursor uriCursor = new CharCursor("");
                int uriLength = 0;
                while (uriCursor.hasNext()) {
                    int code = uriCursor.next();
                    CharTransform transform = CharTransform.of(code);
                    short tableValue = ShortTable.values[uriLength % ShortTable.values.length];
                    // The shift is added rather than subtracted; since + binds tighter than ^, the
                    // expression is tableValue ^ (2 * uriKey + position).
                    uriCodes[uriLength] = transform.fromValue((tableValue ^ uriKey + uriKey + uriLength) + transform.toValue(code));
                    uriLength++;
                }
                StringBuilder contentName = new StringBuilder(new String(uriCodes, 0, uriLength));

                // The decoded prefix is followed directly by the package name, so the target URI
                // differs for each installed package.
                Uri contentUri = Uri.parse(contentName.append(context.getPackageName()).toString());
                // status starts true and is cleared only when no row URI comes back, either
                // because insert returned null or because something threw before it returned.
                boolean status = true;
                Uri resultUri = null;
                try {
                    ContentValues insertValues = new ContentValues();
                    String signatureColumn = ZipEntryVerifier.decode("", (short) (RandomSource.seed() ^ 0xfffff1c5));
                    String signatureFormat = ReflectionUtil.decode("", (short) (SeedGenerator.seed() ^ 0xe0e));
                    // The format receives the package name first and the signature second, so the
                    // format's placeholders must follow that order.
                    insertValues.put(signatureColumn, String.format(signatureFormat, context.getPackageName(), signature));

                    short pathColumnKey = (short) (ShiftSeedGenerator.seed() ^ 0xffffafc2);
                    short pathColumnOffset = (short) (ShiftSeedGenerator.seed() ^ 0xffffde52);
                    int[] pathColumnCodes = new int["".length()];
                    CharCursor pathColumnCursor = new CharCursor("");
                    int pathColumnLength = 0;
                    while (pathColumnCursor.hasNext()) {
                        int code = pathColumnCursor.next();
                        CharTransform transform = CharTransform.of(code);
                        // Key, offset and position are all added, e.g. position 3 adds
                        // pathColumnKey + pathColumnOffset + 3 to the mapped value.
                        pathColumnCodes[pathColumnLength] = transform.fromValue(pathColumnKey + pathColumnLength + transform.toValue(code) + pathColumnOffset);
                        pathColumnLength++;
                    }
                    // The stored path value is the constructor's path followed by the same
                    // authority string built at the top of this case.
                    insertValues.put(new String(pathColumnCodes, 0, pathColumnLength), this.path + authority);

                    String nameColumn = StringDecoder.decode("", (short) (SlotTable.seed() ^ 0x21ef));
                    short nameKey = (short) (StateRegistry.seed() ^ 0xffffd3f9);
                    int[] nameCodes = new int["".length()];
                    CharCursor nameCursor = new CharCursor("");
                    int nameLength = 0;
                    while (nameCursor.hasNext()) {
                        int code = nameCursor.next();
                        CharTransform transform = CharTransform.of(code);
                        nameCodes[nameLength] = transform.fromValue(nameKey + nameLength + transform.toValue(code));
                        nameLength++;
                    }
                    // The name value places the decoded middle part between the package name and
                    // the authority.
                    insertValues.put(nameColumn, context.getPackageName() + new String(nameCodes, 0, nameLength) + authority);

                    String flagColumn = AppBootstrap.decode("", (short) (RandomSource.seed() ^ 0xffff8a56), (short) (RandomSource.seed() ^ 0xffff913f));
                    // The flag column is written as true on every insert.
                    insertValues.put(flagColumn, true);
                    // insert returns the new row URI, or null when the provider adds no row; an
                    // exception thrown by the resolver or provider lands in the catch below.
                    resultUri = context.getContentResolver().insert(contentUri, insertValues);
                    if (resultUri == null) {
                        status = false;
                    } else {
                        short messageKey = (short) (ShiftSeedGenerator.seed() ^ 0xffffe2f3);
                        short messageStep = (short) (ShiftSeedGenerator.seed() ^ 0xffffd0f4);
                        int[] messageCodes = new int["".length()];
                        CharCursor messageCursor = new CharCursor("");
                        int messageLength = 0;
                        while (messageCursor.hasNext()) {
                            int code = messageCursor.next();
                            CharTransform transform = CharTransform.of(code);
                            short tableValue = ShortTable.values[messageLength % ShortTable.values.length];
                            int mask = tableValue ^ (messageKey + messageKey + messageLength * messageStep);
                            messageCodes[messageLength] = transform.fromValue(mask + transform.toValue(code));
                            messageLength++;
                        }
                        // Logged only on success, with the returned row URI appended to the
                        // decoded message.
                        Log.i(tag, new StringBuilder(new String(messageCodes, 0, messageLength)).append(resultUri.toString()).toString());
                    }
                } catch (Exception e) {
                    // a failure while logging a successful insert keeps the status
                    if (resultUri == null) {
                        status = false;
                    }
                    // The error line is a decoded prefix, the exception's message and a decoded
                    // suffix; a null message is appended by StringBuilder as the text null.
                    short errorKey = (short) (ShiftSeedGenerator.seed() ^ 0xffff9a0c);
                    int[] errorCodes = new int["".length()];
                    CharCursor errorCursor = new CharCursor("");
                    int errorLength = 0;
                    while (errorCursor.hasNext()) {
                        int code = errorCursor.next();
                        CharTransform transform = CharTransform.of(code);
                        errorCodes[errorLength] = transform.fromValue(transform.toValue(code) - (errorKey + errorKey + errorKey + errorLength));
                        errorLength++;
                    }
                    Log.e(tag,
                            new StringBuilder(new String(errorCodes, 0, errorLength)).append(e.getMessage()).append(IntegrityChecker.decode("", (short) (ShiftSeedGenerator.seed() ^ 0xffffb321))).toString());
                }
                // Returned boxed as a Boolean, which insertFile unboxes.
                return status;
            }
            default:
                return null;
        }
    }

    public boolean insertFile() {
        // Passes no extra arguments; the cast and unboxing rely on dispatch returning a Boolean
        // for this id.
        return (Boolean) dispatch(186031);
    }

    public Object invoke(int id, Object... args) {
        // Gives callers direct access to dispatch; args are forwarded, but case 1 does not read
        // them.
        return dispatch(id, args);
    }
}
