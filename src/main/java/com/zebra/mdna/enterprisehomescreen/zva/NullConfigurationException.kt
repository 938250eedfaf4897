/*
 * Defines an invalid-configuration exception whose default message and error code come from two
 * local decoders, with the error text from a shared keyed decoder. Because the init block runs on
 * every construction, a custom message still gets the same single error entry. Each key mixes a
 * runtime value with a constant and is cut to a short.
 */
package com.zebra.mdna.enterprisehomescreen.zva

import app.support.CharCursor
import app.support.CharTransform
import app.support.KeyedDecoder
import app.support.SeedGenerator
import app.support.ShortTable
import app.support.TwisterRandom
import app.support.XorShiftRandom

import com.zebra.mdna.enterprisehomescreen.zva.data.Response

// Decodes the default exception message using the shared short table.
private fun decodeDefaultMessage(): String {
    // Both are shorts, so they are sign-extended when widened to Int in the mask sum.
    val base = (SeedGenerator.value() xor 0x38e0).toShort()
    val step = (SeedGenerator.value() xor 0x6e1a).toShort()
    val raw = ""
    val decoded = IntArray(raw.length)
    val cursor = CharCursor(raw)
    var index = 0
    while (cursor.hasNext()) {
        val source = cursor.next()
        val transform = CharTransform.of(source)
        // Table entries are reused cyclically: with a 4-entry table, index 6 reads entry 2.
        val tableValue = ShortTable.values[index % ShortTable.values.size]
        // With base 10 and step 3, the masks for indexes 0, 1 and 2 are 20, 23 and 26.
        val mask = base + base + index * step
        decoded[index] = transform.transform(transform.offset(source) + (tableValue.toInt() xor mask))
        index++
    }
    return String(decoded, 0, index)
}

// Decodes the error code by shifting each character by the key plus its position.
private fun decodeErrorCode(): String {
    val key = (XorShiftRandom.value() xor 0xffff87f5.toInt()).toShort()
    val raw = ""
    val decoded = IntArray(raw.length)
    val cursor = CharCursor(raw)
    var index = 0
    while (cursor.hasNext()) {
        val source = cursor.next()
        val transform = CharTransform.of(source)
        // Index 0 is shifted by the key alone and index 1 by the key plus 1, each added to the
        // character's offset.
        decoded[index] = transform.transform(key + index + transform.offset(source))
        index++
    }
    return String(decoded, 0, index)
}

class NullConfigurationException(
    message: String = decodeDefaultMessage()
) : InvalidConfigurationException(message) {
    init {
        errorResponse.setError(
            listOf(
                Response.Error(
                    decodeErrorCode(),
                    KeyedDecoder.decodeShifted(
                        "",
                        (TwisterRandom.value() xor 0xffffecfe.toInt()).toShort(),
                        (TwisterRandom.value() xor 0xfffffe60.toInt()).toShort()
                    )
                )
            )
        )
    }
}
