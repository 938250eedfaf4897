/*
 * Reads and writes rows of a content provider whose authority, column names, selection text and
 * log tags are all rebuilt at runtime from encoded strings. Each is decoded by xf helpers, or by
 * the local decodeCodePoints, with keys made by xoring a provider value with a fixed mask. insert,
 * query and update each parse AUTHORITY into a Uri, while delete appends a decoded path to it.
 * insert and update also overwrite the shared private uri field, so that field holds whatever the
 * last of those calls parsed.
 */
package com.zebra.mdna.enterprisehomescreen.ssm

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import xf.KeyProviderA
import xf.CodePointReader
import xf.KeyProviderB
import xf.KeyTable
import xf.StringDecoderA
import xf.ConstantsD
import xf.StringLookupB
import xf.ConstantsC
import xf.StringLookupC
import xf.StringLookupD
import xf.KeyProviderE
import xf.ConstantsA
import xf.StringLookupE
import xf.KeyProviderG
import xf.StringDecoderB
import xf.ConstantsB
import xf.CharCodec

/**
 * Has no instance state; every member lives in the companion object and is called statically.
 */
class SSMHelper {
    companion object {
        //SSM DB Fields
        @JvmField
        val COLUMN_MULTI_INSTANCE_REQUIRED: String = StringLookupC.decodeTwoKeys(
            "", (ConstantsA.key() xor 0x3de7).toShort(), (ConstantsA.key() xor 0x4538).toShort()
        )
        /**
         * Each key is an xf provider value xored with a literal mask and cut to a Short, so the
         * decoded column name depends on both.
         */
        @JvmField
        val COLUMN_DATA_TYPE: String = StringLookupE.decode("", (ConstantsA.key() xor 0x10e2).toShort())
        @JvmField
        val COLUMN_DATA_VALUE: String = StringDecoderA.decode(
            "",
            (KeyProviderA.key() xor 0xffffcb7e.toInt()).toShort(),
            (KeyProviderA.key() xor 0xffff9d34.toInt()).toShort()
        )
        @JvmField
        val COLUMN_DATA_NAME: String = run {
            // The key is cut to 16 bits and sign-extended back to Int; an xor result whose low
            // half is 0x8000 becomes -32768.
            val key = (KeyProviderA.key() xor 0xffffe62f.toInt()).toShort().toInt()
            // Subtracts key plus position from each point; with key 5, the point at index 1 with
            // value 100 becomes 94.
            decodeCodePoints("") { value, index -> value - (key + index) }
        }
        @JvmField
        val COLUMN_DATA_PERSIST_REQUIRED: String =
            StringDecoderB.decode("", (KeyProviderB.key() xor 0xffffd6a1.toInt()).toShort())
        @JvmField
        val COLUMN_TARGET_APP_PACKAGE: String =
            StringLookupC.decode("", (KeyProviderA.key() xor 0xffffe269.toInt()).toShort())

        //SSM Content Provider Authority
        var AUTHORITY: String = run {
            // AUTHORITY is a public var read afresh by every method, so reassigning it redirects
            // later calls, while the uri field set at class load keeps the first value.
            val key = (KeyProviderA.key() xor 0xffffc0b7.toInt()).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (3 * key + index) }
        }

        //SSM CP URI
        private var uri: Uri = Uri.parse(AUTHORITY)

        // Rebuilds an encoded string one code point at a time, each point mapped by transform(value, index)
        private inline fun decodeCodePoints(encoded: String, transform: (Int, Int) -> Int): String {
            // The array is sized by encoded.length and assumes the reader yields no more items
            // than that; only the first index entries become the string.
            val codePoints = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                // The codec picked for each point decodes it to a plain value; transform applies
                // the key and position, and the same codec encodes the result back.
                val codec = CharCodec.forCodePoint(codePoint)
                codePoints[index] = codec.encode(transform(codec.decode(codePoint), index))
                index++
            }
            return String(codePoints, 0, index)
        }

        ///////////////////////////////////////////////
        // Function: delete
        // Description:
        // Function to delete the target app's entries from the content provider
        // Input params:
        // mainContext - Context
        // targetAppPkgName  - String
        ///////////////////////////////////////////////
        @Throws(Exception::class)
        fun delete(mainContext: Context, targetAppPkgName: String): Int {
            // These two keys drive the path transform below, where each point loses (index *
            // pathStep) xor pathKey; with step 3 and key 1, index 2 subtracts 6 xor 1 = 7.
            val pathKey = (ConstantsD.key() xor 0x1126).toShort().toInt()
            val pathStep = (ConstantsD.key() xor 0x6549).toShort().toInt()
            // This local uri shadows the companion field, so delete leaves the shared uri
            // unchanged.
            var uri =
                Uri.parse(
                    AUTHORITY + decodeCodePoints("") { value, index -> value - ((index * pathStep) xor pathKey) }
                )

            val contentResolver: ContentResolver = mainContext.getContentResolver()

            //Delete based selection
            val selectionKey = (ConstantsB.key() xor 0xffffd640.toInt()).toShort().toInt()
            val selectionShift = (ConstantsB.key() xor 0xffff95cd.toInt()).toShort().toInt()
            // The selection joins a decoded prefix, the caller's own package name, a decoded
            // middle part, the target package and a closing quote, and passes no selection args;
            // the result is the provider's count of deleted rows, and any exception goes to the
            // caller.
            val counti: Int = contentResolver.delete(
                uri,
                decodeCodePoints("") { value, index -> value + selectionKey + index + selectionShift } +
                        mainContext.packageName + StringLookupD.decode(
                    "",
                    (KeyProviderE.key() xor 0xfffff2d4.toInt()).toShort(),
                    (KeyProviderE.key() xor 0xffffef5b.toInt()).toShort()
                ) + targetAppPkgName + '\'',
                null
            )
            return counti

        }

        ///////////////////////////////////////////////
        // Function: insert
        // Description:
        // Function to insert the target app's data into the content provider
        // Returns the inserted row id, or 4 if none was returned
        // Input params:
        // mainContext - Context
        // contentObj  - Content
        ///////////////////////////////////////////////
        @Throws(RuntimeException::class)
        fun insert(mainContext: Context, contentObj: Content): Int {
            // Stays 4 when the provider returns no Uri or a Uri without a last path segment.
            var iSuccess: Int = 4

            //Content provider URI
            val uriApplSettListStr: String = AUTHORITY

            // Overwrites the shared companion uri, which update also does.
            uri = Uri.parse(uriApplSettListStr)

            val uriTagKey = (KeyProviderG.key() xor 0x272d).toShort().toInt()
            // The tag key cycles through KeyTable.KEYS by index modulo its size; with size 4,
            // index 5 uses entry 1. The Uri is logged at error level.
            Log.e(
                decodeCodePoints("") { value, index ->
                    value - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (uriTagKey + index))
                },
                "" + uri
            )

            //Create the ContentProviderClient client to the content provider
            val contentProviderClient: ContentProviderClient? =
                mainContext.contentResolver.acquireContentProviderClient(uri)

            var values: ContentValues = ContentValues()

            //Construct ContentValues object
            val separatorKey = (ConstantsA.key() xor 0x4ac).toShort().toInt()
            val suffixKey = (ConstantsA.key() xor 0x3f6).toShort().toInt()
            val suffixStep = (ConstantsA.key() xor 0x4f6a).toShort().toInt()
            // The profile value joins a decoded prefix, the target package, a decoded separator,
            // the package signature and a decoded suffix, each piece decoded on its own and in
            // this order.
            val stringTargetAppProfile: String =
                StringLookupC.decrypt("", (KeyProviderB.key() xor 0xffffd8f3.toInt()).toShort()) + contentObj.targetPkgName +
                        decodeCodePoints("") { value, index -> 3 * separatorKey + index + value } + contentObj.targetPkgSignature +
                        decodeCodePoints("") { value, index ->
                            value - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (index * suffixStep + suffixKey))
                        }
            // These column keys are decoded again here with their own keys, separately from the
            // companion fields.
            values.put(
                StringDecoderA.decode(
                    "",
                    (ConstantsC.key() xor 0xffffc443.toInt()).toShort(),
                    (ConstantsC.key() xor 0xffffa838.toInt()).toShort()
                ),
                stringTargetAppProfile
            )
            // Each put pairs one decoded column name with one field of contentObj, so a wrong key
            // only shows up as a wrong column at the provider.
            values.put(StringLookupE.decode("", (KeyProviderA.key() xor 0xfffff7dd.toInt()).toShort()), contentObj.dataName)
            val dataValueKey = (KeyProviderA.key() xor 0xffffba32.toInt()).toShort().toInt()
            // Adds (dataValueKey xor index) to each point; with key 6, index 3 adds 5.
            values.put(decodeCodePoints("") { value, index -> (dataValueKey xor index) + value }, contentObj.dataValue)
            values.put(StringLookupB.decode("", (ConstantsB.key() xor 0xffffaf0b.toInt()).toShort()), contentObj.persistConfigValue)
            values.put(StringDecoderB.decrypt("", (KeyProviderG.key() xor 0x512).toShort()), contentObj.dataPersistRequired)
            val valuesTagKey = (KeyProviderA.key() xor 0xffffdc24.toInt()).toShort().toInt()
            val valuesTagStep = (KeyProviderA.key() xor 0xffff9cd5.toInt()).toShort().toInt()
            // Logs the whole ContentValues, including the data value, at error level.
            Log.e(
                decodeCodePoints("") { value, index ->
                    (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (2 * valuesTagKey + index * valuesTagStep)) + value
                },
                "" + values
            )

            //Insert the records through the content provider
            val returnInsertedUri = mainContext.contentResolver.insert(
                uri,
                values
            )
            // Logs the Uri returned by the insert, or null if the provider returned none.
            Log.i(
                StringLookupE.decrypt("", (ConstantsB.key() xor 0xffff896c.toInt()).toShort()),
                "" + returnInsertedUri
            )
            // For a returned Uri ending in /items/17 the result is 17; a non-numeric segment makes
            // parseInt throw NumberFormatException, a RuntimeException as declared.
            if (returnInsertedUri != null) {
                val lastPathSegment = returnInsertedUri.lastPathSegment
                if (lastPathSegment != null) {
                    iSuccess =
                        Integer.parseInt(lastPathSegment) //the last path segment holds the inserted row id
                }
            }
            return iSuccess
        }

        ///////////////////////////////////////////////
        // Function: query
        // Description:
        // Function to read one column of the matching rows, concatenated into one string
        // Input params:
        // mainContext - Context
        // projection  - String[]
        // selection  - String
        // columnDataValue  - String
        ///////////////////////////////////////////////
        fun query(
            mainContext: Context, projection: Array<String>?, selection: String, columnDataValue: String
        ): String {
            //Content provider URI
            val uriApplSettListStr: String = AUTHORITY

            //Create a URI for querying the SSM DB Content Provider
            val uri = Uri.parse(java.lang.String.valueOf(uriApplSettListStr))

            //Create the ContentProviderClient client to the content provider
            val contentProviderClient: ContentProviderClient? =
                mainContext.contentResolver.acquireContentProviderClient(uri)

            // Gathers the chosen column from every row, with no separator.
            val buffer: StringBuilder = StringBuilder()

            var c: Cursor? = null

            try {
                // The selection text goes to the provider as given, with no args and no sort
                // order, so row order is up to the provider.
                c = mainContext.contentResolver.query(uri, projection, selection, null, null)
                if (c != null) {

                    //Loop through the cursor
                    if (c.moveToFirst()) {

                        // moveToNext at the end of each pass ends the loop once the cursor moves
                        // past the last row.
                        while (!c.isAfterLast()) {

                            // getColumnIndex gives -1 for an unknown column, and getString then
                            // throws, which the catch below handles.
                            val index: Int = c.getColumnIndex(columnDataValue)
                            // A null cell is appended as the text "null".
                            val appPkgName: String? = c.getString(index)

                            //Append to the main data holder string
                            buffer.append(appPkgName)
                            // Logs the running buffer after each row, so it grows with every
                            // entry.
                            Log.i(
                                StringLookupD.decode(
                                    "",
                                    (KeyProviderA.key() xor 0xffffe2e1.toInt()).toShort(),
                                    (KeyProviderA.key() xor 0xffffb3ae.toInt()).toShort()
                                ), "" + buffer.toString()
                            )
                            c.moveToNext()
                        }
                        // Logs the final buffer once after the loop.
                        Log.i(
                            StringLookupD.decode(
                                "",
                                (KeyProviderA.key() xor 0xffffe2e1.toInt()).toShort(),
                                (KeyProviderA.key() xor 0xffffb3ae.toInt()).toShort()
                            ), "" + buffer.toString()
                        )
                    }
                }
            } catch (e1: Exception) {
                // Any failure is only logged at info level, with the message, a decoded separator
                // and the cause; the method then returns what it gathered before the failure.
                val causeKey = (ConstantsB.key() xor 0xfffff43c.toInt()).toShort().toInt()
                Log.i(
                    StringLookupD.decrypt(
                        "",
                        (KeyProviderG.key() xor 0x24ab).toShort(),
                        (KeyProviderG.key() xor 0x2089).toShort()
                    ),
                    StringBuilder().append("").append(e1.message)
                        .append(decodeCodePoints("") { value, index -> value + 2 * causeKey + index })
                        .append(e1.cause).toString()
                )
            } finally {
                // Closes the cursor on every path, including after an exception.
                c?.close()
            }

            // Rows "a" and "b" give "ab"; a null cursor or no rows gives an empty string.
            val dataNameQueried = buffer.toString()
            return dataNameQueried
        }

        ///////////////////////////////////////////////
        // Function: update
        // Description:
        // Function to update values in the content provider
        // Input params:
        // mainContext - Context
        // valuesUpdate  - ContentValues
        // selectionCriteria  - String
        // selectionArgs  - String[]
        ///////////////////////////////////////////////
        @Throws(Exception::class)
        fun update(
            mainContext: Context, valuesUpdate: ContentValues, selectionCriteria: String?, selectionArgs: Array<String>?
        ): Int {
            //Content provider URI
            val uriApplSettListStr: String = AUTHORITY
            // Overwrites the shared companion uri, as insert does.
            uri = Uri.parse(uriApplSettListStr)
            // Selection and args go through unchanged, and both may be null; exceptions from the
            // provider go to the caller.
            val iSuccessUpdate: Int = mainContext.contentResolver.update(
                uri,
                valuesUpdate,
                selectionCriteria,
                selectionArgs
            )
            // The provider's count of updated rows.
            return iSuccessUpdate
        }

    }
}
