/*
 * Builds a configuration exception whose text and error code are produced at runtime from
 * key-derived values, then records that pair as the single error in errorResponse.
 */
package com.zebra.mdna.enterprisehomescreen.zva

import com.zebra.mdna.enterprisehomescreen.zva.data.Response
import vo.CharDecoder
import vo.CodePointIterator
import vo.KeySource
import vo.SeedProviderA
import vo.StringDecoder
import vo.StringDecoderC

class EmptyRestrictionsException(message : String = StringDecoderC.decode("", (KeySource.value() xor 0xffff9b85.toInt()).toShort())) : InvalidConfigurationException(message) {
    init {
        // Both offsets come from KeySource, so the rebuilt characters depend on it.
        val first = (KeySource.value() xor 0xffff9c06.toInt()).toShort().toInt()
        val second = (KeySource.value() xor 0xffffc5e9.toInt()).toShort().toInt()
        // Rebuilds the obfuscated text one code point at a time.
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // (first and index) + (first or index) equals first + index; for example, first 3 and
            // index 1 gives 1 + 3 = 4, so each character shifts by its position.
            codePoints[index] = decoder.encode(decoder.decode(codePoint) - ((first and index) + (first or index)) + second)
            index++
        }
        // Only the first index slots are used, matching the number of code points read.
        val errorMessage = String(codePoints, 0, index)
        val errorCode = StringDecoder.decode("",
            (SeedProviderA.value() xor 0x1aef).toShort(), (SeedProviderA.value() xor 0x60aa).toShort())
        // This replaces any earlier error list rather than appending to it.
        errorResponse.error = listOf(
            Response.Error(
                errorCode,
                errorMessage
            )
        )
    }
}
