/*
 * Builds the error returned to callers that fail the signature check. The message passed to
 * ZVAException and the error code come from lookup helpers, and the description is decoded in
 * init. Init replaces errorResponse.error with a one-element list holding that code and
 * description.
 */
package com.zebra.mdna.enterprisehomescreen.zva

import com.zebra.mdna.enterprisehomescreen.zva.data.Response

import xf.CharCodec
import xf.CodePointReader
import xf.ConstantsD
import xf.KeyProviderE
import xf.KeyProviderG
import xf.StringLookupB

class UnauthorizedCallerException(msg: String? = StringLookupB.unmask(
    "",
    (ConstantsD.value() xor 0x1e66).toShort()
)) : ZVAException(msg) {
    init {
        val errorCode = StringLookupB.decode(
            "",
            (KeyProviderG.value() xor 0x3b8a).toShort()
        )
        // decodes the error description
        val mask = (KeyProviderE.value() xor 0xffff9626.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each value is shifted down by the mask xored with its position; position 3, for
            // example, subtracts mask xor 3.
            codes[length] = codec.encode(codec.decode(codePoint) - (mask.toInt() xor length))
            length++
        }
        this.errorResponse.error = listOf(
            Response.Error(
                errorCode,
                String(codes, 0, length)
            )
        )
    }
}
