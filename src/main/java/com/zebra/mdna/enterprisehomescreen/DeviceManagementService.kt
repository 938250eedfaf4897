/*
 * Serves a bound IZVAService binder. Each request is logged, then the calling app's signing
 * certificate is checked. A caller that passes has its JSON handed to ZVARestrictionHandler. A
 * caller that fails gets an unauthorized-caller error as JSON. Exceptions from logging or parsing
 * come back as error JSON rather than escaping to the client. Log texts are rebuilt from encoded
 * literals on every request by per-character loops, so each call pays for that decoding.
 */
package com.zebra.mdna.enterprisehomescreen

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.zebra.mdna.enterprisehomescreen.zva.UnauthorizedCallerException
import com.zebra.mdna.enterprisehomescreen.zva.ZVAException
import com.zebra.mdna.enterprisehomescreen.zva.ZVARestrictionHandler
import com.zebra.security.Signaturecheck.VerifyAPKSigningCertificates
import com.zebra.valueadd.IZVAService

import xf.CharCodec
import xf.CodePointReader
import xf.ConstantsA
import xf.ConstantsB
import xf.ConstantsD
import xf.KeyProviderA
import xf.KeyTable
import xf.StringLookupD

class DeviceManagementService : Service() {
    /**
     * Created once per service instance and returned by every onBind, so all clients share this
     * stub. For calls from another process, it runs on a binder thread, where Binder.getCallingUid
     * names the remote caller.
     */
    private val iBinder = object : IZVAService.Stub() {
        override fun processZVARequest(
            jsonRequest: String,
        ): String {
            // decodes the log tag
            val tagSeed = (ConstantsA.value() xor 0xffffc1c2.toInt()).toShort()
            val tagStep = (ConstantsA.value() xor 0xffffc69f.toInt()).toShort()
            // The array is sized by the encoded string's char count. Each code point fills one
            // slot and takes at least one char, so tagLength never overruns it.
            val tagCodes = IntArray("".length)
            val tagReader = CodePointReader("")
            var tagLength = 0
            while (tagReader.hasMore()) {
                val codePoint = tagReader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.decode(codePoint)
                // The key cycles through KeyTable.keys, and the mask grows by tagStep per
                // position. For example, position 2 uses key xor (2*tagSeed + 2*tagStep).
                val key = KeyTable.keys[tagLength % KeyTable.keys.size]
                tagCodes[tagLength] = codec.encode(
                    (key.toInt() xor (tagSeed + tagSeed + tagLength * tagStep)) + value
                )
                tagLength++
            }
            val tag = String(tagCodes, 0, tagLength)

            // decodes the message logged on every request
            val entrySeed = (ConstantsB.value() xor 0xffff9718.toInt()).toShort()
            val entryCodes = IntArray("".length)
            val entryReader = CodePointReader("")
            var entryLength = 0
            while (entryReader.hasMore()) {
                val codePoint = entryReader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.decode(codePoint)
                val key = KeyTable.keys[entryLength % KeyTable.keys.size]
                // Unlike the tag loop, the mask here grows by 1 per position, not by a step
                // constant.
                entryCodes[entryLength] = codec.encode(
                    (key.toInt() xor (entrySeed + entrySeed + entryLength)) + value
                )
                entryLength++
            }
            Log.d(
                tag,
                String(entryCodes, 0, entryLength)
            )
            // The caller check comes after the entry log, so every request is logged whether it is
            // accepted or not.
            return if (isValidCaller()) {
                // decodes the message logged for an accepted caller
                val acceptedBase = (ConstantsD.value() xor 0x285f).toShort()
                val acceptedOffset = (ConstantsD.value() xor 0x1a22).toShort()
                val acceptedCodes = IntArray("".length)
                val acceptedReader = CodePointReader("")
                var acceptedLength = 0
                while (acceptedReader.hasMore()) {
                    val codePoint = acceptedReader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // No key table is used here: each value is shifted down by acceptedBase plus
                    // its position, then by acceptedOffset.
                    acceptedCodes[acceptedLength] = codec.encode(
                        codec.decode(codePoint) - (acceptedBase + acceptedLength) - acceptedOffset
                    )
                    acceptedLength++
                }
                val acceptedMessage = String(acceptedCodes, 0, acceptedLength)
                // A ZVAException supplies its own errorResponse. Any other Exception is wrapped in
                // a new ZVAException that carries its message.
                try {
                    Log.d(
                        tag,
                        acceptedMessage
                    )
                    ZVARestrictionHandler.parseRestrictions(
                        jsonRequest,
                        baseContext
                    )
                } catch (e: ZVAException) {
                    e.errorResponse.toJson()
                } catch (e: Exception) {
                    ZVAException(e.message).errorResponse.toJson()
                }
            } else {
                // The request JSON is never parsed for a rejected caller; it gets the same fixed
                // error every time.
                Log.e(
                    tag,
                    StringLookupD.lookup(
                        "",
                        (KeyProviderA.value() xor 0x40ac).toShort(),
                        (KeyProviderA.value() xor 0x32a0).toShort()
                    )
                )
                UnauthorizedCallerException().errorResponse.toJson()
            }
        }
    }

    /**
     * Must run inside the binder call, or Binder.getCallingUid returns this process's own UID.
     * Because of ||, the platform-key check runs only if the first check fails.
     */
    private fun isValidCaller(): Boolean {
        val validCaller = VerifyAPKSigningCertificates().isZebraPrivilegedKeySigned(
            packageManager,
            packageManager?.getNameForUid(Binder.getCallingUid())
        ) || VerifyAPKSigningCertificates().isPlatformKeySigned(
            packageManager,
            packageManager?.getNameForUid(Binder.getCallingUid())
        )
        return validCaller
    }

    /**
     * The intent is ignored; every binding gets the same stub.
     */
    override fun onBind(intent: Intent?): IBinder {
        return iBinder
    }
}
