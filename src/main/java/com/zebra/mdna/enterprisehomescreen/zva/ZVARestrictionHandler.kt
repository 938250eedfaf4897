/*
 * Turns a JSON managed-configuration string into a Bundle, runs it through AppRestrictionsResolver
 * and reports the outcome as a JSON Response string. parseRestrictions parses the JSON with Gson
 * and converts managedProperty with the recursive toBundle. It then gives the resolver the context
 * before processing against the manifest restrictions, and splits the feedback into error and
 * completion entries. Errors take priority over success, and when neither list has entries a
 * single fixed error is returned. Several strings are built at run time by per-character
 * arithmetic, with keys taken from value() calls on helper objects.
 */
package com.zebra.mdna.enterprisehomescreen.zva

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.enterprise.feedback.KeyedAppState

import app.support.AppBootstrap
import app.support.CharCursor
import app.support.CharTransform
import app.support.ReflectionUtil
import app.support.ShiftSeedGenerator
import app.support.XorShiftRandom
import app.support.StateRegistry
import app.support.SlotTable
import app.support.SeedGenerator
import app.support.TwisterRandom
import app.support.ShortTable
import app.support.StreamLoader
import app.support.RandomSource

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zebra.mdna.enterprisehomescreen.R
import com.zebra.mdna.enterprisehomescreen.managedconfig.AppRestrictionsResolver
import com.zebra.mdna.enterprisehomescreen.zva.data.Response
import com.zebra.mdna.enterprisehomescreen.zva.data.Restrictions

object ZVARestrictionHandler {

    /**
     * Builds the Bundle by walking the entries and recursing into nested lists. Null entries and
     * entries without a key are skipped. Each kept entry stores one value, the first non-null in
     * the order string, integer, boolean, nested list, and an entry with all four null is dropped.
     * Example: key "a" with valueString "x" and valueBool true stores only the string "x".
     */
    private fun toBundle(restrictions: List<Restrictions.Restriction>?): Bundle {
        val bundle = Bundle()
        // A null list fails before any entry is read; nested calls only ever get non-null lists,
        // because their branch checks valueBundle first.
        restrictions ?: throw EmptyRestrictionsException()
        restrictions.filterNotNull().filter { r -> r.key != null }.forEach {
            when {
                it.valueString != null -> bundle.putString(it.key, it.valueString)
                it.valueInteger != null -> bundle.putInt(it.key, it.valueInteger)
                it.valueBool != null -> bundle.putBoolean(it.key, it.valueBool)
                it.valueBundle != null -> {
                    // Create a new Bundle for the nested restriction
                    val nestedBundle = toBundle(it.valueBundle)
                    bundle.putBundle(it.key, nestedBundle)
                }
            }
        }
        return bundle
    }

    /**
     * Returns JSON text rather than a Bundle. Malformed JSON throws BundleParseException, and a
     * null parse result or null managedProperty throws NullConfigurationException.
     */
    fun parseRestrictions(restrictionsAsJsonString: String, context: Context): String {
        // Built once and used as the tag for every log call in this method.
        val TAG = AppBootstrap.decodeTag(
            "",
            (SlotTable.value() xor 0xffffc4cf.toInt()).toShort(),
            (SlotTable.value() xor 0xffffe60f.toInt()).toShort()
        )

        val restrictions: Restrictions? =
            try {
                // Gson gives null for empty input instead of throwing, so that case falls through
                // to the managedProperty check below.
                Gson().fromJson(restrictionsAsJsonString, Restrictions::class.java)
            } catch (e: JsonSyntaxException) {
                // decode the embedded log text character by character
                val prefix = run {
                    // Each output code is the input code minus (key + index); with key 5, the
                    // character at index 2 is lowered by 7. Only the first index slots of codes
                    // become the string.
                    val key = (SlotTable.value() xor 0xffffe284.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val transform = CharTransform.of(ch)
                        codes[index] = transform.encode(transform.decode(ch) - (key + index))
                        index++
                    }
                    String(codes, 0, index)
                }
                Log.e(TAG, prefix + e.message)
                // The JsonSyntaxException is only logged, not attached as a cause.
                throw BundleParseException()
            }
        val managedProperty = restrictions?.managedProperty ?: throw NullConfigurationException()

        val bundle: Bundle = toBundle(managedProperty)

        Log.d(TAG, run {
            // Each code gets ((index * step) xor base) added; with step 3, base 1 and index 2 that
            // is 6 xor 1 = 7.
            val base = (XorShiftRandom.value() xor 0xffff802c.toInt()).toShort().toInt()
            val step = (XorShiftRandom.value() xor 0xffff90e9.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val transform = CharTransform.of(ch)
                codes[index] = transform.encode(((index * step) xor base) + transform.decode(ch))
                index++
            }
            String(codes, 0, index)
        })
        //process the bundle
        val process = AppRestrictionsResolver.getInstance()
        // The context is set on the instance from getInstance before processRestrictions is called
        // below.
        process.setContext(context)
        Log.d(
            TAG,
            StreamLoader.decodeMasked(
                "",
                (TwisterRandom.value() xor 0xffff8060.toInt()).toShort(),
                (TwisterRandom.value() xor 0xfffff8cd.toInt()).toShort()
            )
        )

        // Compares the bundle with the manifest restrictions and returns feedback entries, which
        // are split by severity below.
        val emmf = process.processRestrictions(bundle, process.getManifestRestrictions())

        //collect errors & success messages
        val errorList = emmf.filter { it.severity == KeyedAppState.SEVERITY_ERROR }
        // Counts as success only with INFO severity and a message equal to the localized
        // task-completed string; other INFO entries fall into neither list.
        val successList =
            emmf.filter { it.severity == KeyedAppState.SEVERITY_INFO && it.message == context.getString(R.string.emm_feedback_msg_task_completed) }

        Log.d(
            TAG,
            ReflectionUtil.decodeText("", (ShiftSeedGenerator.value() xor 0xffffdbef.toInt()).toShort()) + errorList
        )
        val successPrefix = run {
            // Adds the key three times plus the index; key 2 at index 1 adds 7.
            val key = (RandomSource.value() xor 0x238e).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val transform = CharTransform.of(ch)
                codes[index] = transform.encode(key + key + key + index + transform.decode(ch))
                index++
            }
            String(codes, 0, index)
        }
        Log.d(TAG, successPrefix + successList)

        // Used only in the error responses; the success response is built without it.
        val signature = AppBootstrap.decodeLabel(
            "",
            (SeedGenerator.value() xor 0xffff88d6.toInt()).toShort(),
            (SeedGenerator.value() xor 0xffffc2b2.toInt()).toShort()
        )

        // Any error wins, even when a completion message is also present.
        if (errorList.isNotEmpty()) {
            val errors = errorList.map {
                Response.Error(code = it.key, message = it.message)
            }
            return Response(signature, errors).toJson()
        } else if (successList.isNotEmpty()) {
            val data = run {
                // Adds (offset + index) - shift; offset 4, shift 1 and index 2 add 5.
                val offset = (RandomSource.value() xor 0x1a0c).toShort().toInt()
                val shift = (RandomSource.value() xor 0x2401).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val transform = CharTransform.of(ch)
                    codes[index] = transform.encode((offset + index) + transform.decode(ch) - shift)
                    index++
                }
                String(codes, 0, index)
            }
            return Response(data).toJson()
        }
        // Reached when the feedback held neither errors nor a completion message, which includes
        // empty feedback.
        val errorCode = run {
            // Subtracts (offset + index) and then shift; offset 4, shift 1 and index 2 subtract 7.
            val offset = (StateRegistry.value() xor 0x2433).toShort().toInt()
            val shift = (StateRegistry.value() xor 0x6d3).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val transform = CharTransform.of(ch)
                codes[index] = transform.encode(transform.decode(ch) - (offset + index) - shift)
                index++
            }
            String(codes, 0, index)
        }
        val errorMessage = run {
            val base = (XorShiftRandom.value() xor 0xffffcf97.toInt()).toShort().toInt()
            val step = (XorShiftRandom.value() xor 0xffffc271.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val transform = CharTransform.of(ch)
                // The mask cycles through ShortTable.table by index modulo its size, and the code
                // loses mask xor (index * step + base); with index 1, step 2, base 3 and mask 4,
                // that is 4 xor 5 = 1.
                val mask = ShortTable.table[index % ShortTable.table.size].toInt()
                codes[index] = transform.encode(transform.decode(ch) - (mask xor (index * step + base)))
                index++
            }
            String(codes, 0, index)
        }
        return Response(
            signature,
            listOf(
                Response.Error(
                    code = errorCode,
                    message = errorMessage
                )
            )
        ).toJson()
    }

}
