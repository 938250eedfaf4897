/*
 * Provides XML and file helpers: reading a file into a DOM Document, writing a Document back to a
 * file, stripping whitespace-only text nodes, and computing a hex digest of a file. Each public
 * static helper passes a fixed opcode and its arguments to dispatch. Dispatch picks a case from
 * the opcode's remainder against a value built from RandomGenerator.next(), and returns that
 * case's result or null. The checksum code calls convertHashToString, and the trim code calls
 * trimWhitespace, so both re-enter dispatch through the public methods. TAG and FILE_CHECKSUM_MD5
 * are set in the static initializer and read by the logging and digest code.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.util.Log;

import app.support.StateRegistry;
import app.support.XorShiftRandom;
import app.support.CharTransform;
import app.support.CharCursor;
import app.support.ShiftSeedGenerator;
import app.support.RandomGenerator;
import app.support.ZipEntryVerifier;
import app.support.StreamLoader;
import app.support.IntegrityChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {
    /**
     * Algorithm name passed to MessageDigest.getInstance in the checksum case. It is assigned at
     * class load, so a name the platform does not support makes every checksum come back empty.
     */
    public static String FILE_CHECKSUM_MD5 = "";
    /**
     * Log tag for every error logged here, assigned in the static initializer.
     */
    public static String TAG = "";

    public static Document file2Document(File file) {
        return (Document) dispatch(76324, file);
    }

    public static void document2File(Document document, File file) {
        dispatch(138333, document, file);
    }

    public static void trimWhitespace(Node node) {
        dispatch(140721, node);
    }

    public static String getMD5ChecksumOfFile(String filePath) {
        return (String) dispatch(4775, filePath);
    }

    public static String convertHashToString(byte[] md5Bytes) {
        return (String) dispatch(66782, md5Bytes);
    }

    // Routes each public helper to its implementation by opcode.
    public static Object dispatch(int opcode, Object... args) {
        // The divisor is computed at run time, so which case an opcode reaches depends on
        // RandomGenerator.next(). A remainder that matches no case falls through to the final
        // return null.
        switch (opcode % (0xa5de9c61 ^ RandomGenerator.next())) {
            case 2:
                byte[] md5Bytes = (byte[]) args[0];
                String returnVal = "";
                // (i & 1) + (i | 1) equals i + 1: for i = 4 it is 0 + 5 = 5, and for i = 5 it is 1
                // + 5 = 6.
                for (int i = 0; i < md5Bytes.length; i = (i & 1) + (i | 1)) {
                    // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded
                    // pair. Byte 0x0A gives 266, then "10a", then "0a"; byte -1 masks to 255,
                    // gives 511, then "1ff", then "ff".
                    returnVal += Integer.toString((md5Bytes[i] & 0xff) + 0x100, 16).substring(1);
                }
                // Upper-casing happens once at the end, so 16 input bytes yield 32 upper-case hex
                // digits.
                return returnVal.toUpperCase();
            case 3:
                Document document = (Document) args[0];
                File file = (File) args[1];
                DOMSource source = new DOMSource(document);
                try {
                    // The transformer copies the DOM unchanged; the two output properties set
                    // below control how it is serialised.
                    Transformer Transformer = TransformerFactory.newInstance().newTransformer();

                    // decode the first output property name
                    short nameShift = (short) (StateRegistry.next() ^ 0xffff8732);
                    short nameOffset = (short) (StateRegistry.next() ^ 0xffff925f);
                    int[] nameChars = new int["".length()];
                    CharCursor nameCursor = new CharCursor("");
                    int nameLength = 0;
                    while (nameCursor.hasNext()) {
                        int ch = nameCursor.next();
                        CharTransform transform = CharTransform.of(ch);
                        // Each output character is the decoded input character minus the shift and
                        // its own index, plus the offset, re-encoded by the same CharTransform.
                        nameChars[nameLength] = transform.encode(transform.decode(ch) - (nameShift + nameLength) + nameOffset);
                        nameLength++;
                    }
                    String propertyName = new String(nameChars, 0, nameLength);
                    String propertyValue = StreamLoader.decodeShifted("", (short) (StateRegistry.next() ^ 0xfffffccf), (short) (StateRegistry.next() ^ 0xffffdc69));
                    Transformer.setOutputProperty(propertyName, propertyValue);

                    // decode the second output property name
                    short secondShift = (short) (StateRegistry.next() ^ 0xffffd1fb);
                    short secondOffset = (short) (StateRegistry.next() ^ 0xffffeec7);
                    int[] secondChars = new int["".length()];
                    CharCursor secondCursor = new CharCursor("");
                    int secondLength = 0;
                    while (secondCursor.hasNext()) {
                        int ch = secondCursor.next();
                        CharTransform transform = CharTransform.of(ch);
                        // Uses the same scheme as the first name, except that the offset is
                        // subtracted instead of added.
                        secondChars[secondLength] = transform.encode(transform.decode(ch) - (secondShift + secondLength) - secondOffset);
                        secondLength++;
                    }
                    String secondPropertyName = new String(secondChars, 0, secondLength);
                    String secondPropertyValue = IntegrityChecker.decode("", (short) (RandomGenerator.next() ^ 0xffffce31), (short) (RandomGenerator.next() ^ 0xffff8eac));
                    Transformer.setOutputProperty(secondPropertyName, secondPropertyValue);

                    // Serialises the whole document into the file through a StreamResult. A
                    // TransformerException is caught and logged, and the case then returns null.
                    Transformer.transform(source, new StreamResult(file));
                } catch (TransformerException tfe) {
                    // decode the log message prefix
                    short prefixShift = (short) (XorShiftRandom.next() ^ 0xffffea58);
                    int[] prefixChars = new int["".length()];
                    CharCursor prefixCursor = new CharCursor("");
                    int prefixLength = 0;
                    while (prefixCursor.hasNext()) {
                        int ch = prefixCursor.next();
                        CharTransform transform = CharTransform.of(ch);
                        // Only the shift and the index are subtracted here; there is no offset
                        // term.
                        prefixChars[prefixLength] = transform.encode(transform.decode(ch) - (prefixShift + prefixLength));
                        prefixLength++;
                    }
                    Log.e(TAG, new String(prefixChars, 0, prefixLength) + tfe.getMessage());
                }
                break;
            case 4:
                File file2 = (File) args[0];

                // decode the prefix logged when closing the stream fails
                short closeShift = (short) (StateRegistry.next() ^ 0xffff974f);
                int[] closeChars = new int["".length()];
                CharCursor closeCursor = new CharCursor("");
                int closeLength = 0;
                while (closeCursor.hasNext()) {
                    int ch = closeCursor.next();
                    CharTransform transform = CharTransform.of(ch);
                    // The shift is subtracted twice here, together with the index.
                    closeChars[closeLength] = transform.encode(transform.decode(ch) - (closeShift + closeShift + closeLength));
                    closeLength++;
                }
                String closeErrorPrefix = new String(closeChars, 0, closeLength);

                // A null or missing file skips parsing and reaches the break, so the result is
                // null and nothing is logged.
                if (file2 != null && file2.exists()) {
                    DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
                    FileInputStream newDocumentBuilder = null;
                    try {
                        newDocumentBuilder = new FileInputStream(file2);
                        // The finally block still closes the stream when this return runs.
                        Document parse = newInstance.newDocumentBuilder().parse(newDocumentBuilder);
                        return parse;
                    } catch (Exception e2) {
                        // Any failure to open or parse is logged and falls through to return null.
                        Log.e(TAG, ZipEntryVerifier.decodeTable("", (short) (ShiftSeedGenerator.next() ^ 0xffff8541)) + e2.getMessage());
                    } finally {
                        if (newDocumentBuilder != null) {
                            try {
                                newDocumentBuilder.close();
                            } catch (IOException e3) {
                                Log.e(TAG, closeErrorPrefix + e3.getMessage());
                            }
                        }
                    }
                    return null;
                }
                break;
            case 5:
                String filePath = (String) args[0];
                // The file is read in 4096-byte chunks, so it is never held in memory as a whole.
                byte[] buffer = new byte[4096];
                String returnVal2 = "";
                InputStream is = null;
                try {
                    is = new FileInputStream(filePath);
                    // The algorithm name comes from FILE_CHECKSUM_MD5. An unsupported name throws,
                    // and the result stays empty.
                    MessageDigest complete = MessageDigest.getInstance(FILE_CHECKSUM_MD5);
                    int numRead = 0;
                    // read returns -1 at end of stream, which ends the loop. The numRead > 0 check
                    // keeps that -1, and any zero-length read, out of the digest.
                    while (numRead != -1) {
                        numRead = is.read(buffer);
                        if (numRead > 0) {
                            complete.update(buffer, 0, numRead);
                        }
                    }
                    // This goes back through the public converter, so the digest bytes become
                    // upper-case hex.
                    returnVal2 = convertHashToString(complete.digest());
                } catch (Exception e4) {
                    // an unreadable file yields an empty checksum
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e6) {
                        }
                    }
                }
                // Returns an empty string when the file cannot be opened or read, or when the
                // algorithm is unavailable.
                return returnVal2;
            case 6:
                NodeList nodes = ((Node) args[0]).getChildNodes();
                int i2 = 0;
                while (i2 < nodes.getLength()) {
                    Node child = nodes.item(i2);
                    // Node type 3 is a text node. Only text that trims to nothing is removed,
                    // while elements and non-blank text stay.
                    if (child.getNodeType() == (short) 3 && child.getTextContent().trim().length() == 0) {
                        child.getParentNode().removeChild(child);
                        // the live list has shifted, so this index now holds the next child
                        continue;
                    }
                    // Recurses into every kept child, so blank text is stripped at all depths.
                    trimWhitespace(child);
                    // Uses the same add-one idiom as the hex loop, and runs only when no child was
                    // removed at this index.
                    i2 = (i2 & 1) + (i2 | 1);
                }
                break;
        }
        // Reached by the write and trim cases, by a missing file, and by any remainder without a
        // case.
        return null;
    }

    static {
        TAG = "";
        String previousTag = TAG;
        // TAG is assigned once at class load, before any helper can log.
        TAG = StreamLoader.decodeString("", (short) (ShiftSeedGenerator.next() ^ 0xfffff763), (short) (ShiftSeedGenerator.next() ^ 0xffffa767));

        String previousChecksum = FILE_CHECKSUM_MD5;
        // The digest algorithm name is fixed here at class load.
        FILE_CHECKSUM_MD5 = ZipEntryVerifier.decodeTable("", (short) (RandomGenerator.next() ^ 0xfffff6b0));
    }
}
