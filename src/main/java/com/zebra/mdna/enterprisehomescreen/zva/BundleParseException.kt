/*
 * Defines an invalid-configuration exception whose default message and single error entry come
 * from decoded strings, each keyed by a runtime value xored with a fixed constant.
 */
package com.zebra.mdna.enterprisehomescreen.zva

import app.support.KeyedDecoder
import app.support.RandomSource
import app.support.StateRegistry
import app.support.StringDecoder
import app.support.TwisterRandom

import com.zebra.mdna.enterprisehomescreen.zva.data.Response

/**
 * The xor result is cut to a short, so only its low 16 bits form the key.
 */
class BundleParseException(
    message: String = StringDecoder.decodeString(
        "",
        (TwisterRandom.value() xor 0xffffed03.toInt()).toShort()
    )
) : InvalidConfigurationException(message) {
    init {
        // Sets errorResponse's errors to a one-entry list during construction, so every instance
        // carries them, even one built with a caller-supplied message.
        errorResponse.setError(
            listOf(
                Response.Error(
                    KeyedDecoder.decodeTagged(
                        "",
                        (RandomSource.value() xor 0xffffdf36.toInt()).toShort(),
                        (RandomSource.value() xor 0xffffd516.toInt()).toShort()
                    ),
                    StringDecoder.decodeOne("", (StateRegistry.value() xor 0xfffff266.toInt()).toShort())
                )
            )
        )
    }
}
