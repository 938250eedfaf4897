/*
 * An exception whose constructor first passes the given details to its superclass. It then sets
 * the error of the response from getErrorResponse to a one-entry list, holding a code and a
 * message that are both decoded at runtime.
 */
package com.zebra.mdna.enterprisehomescreen.zva;

import com.zebra.mdna.enterprisehomescreen.zva.data.Response;

import kotlin.collections.CollectionsKt;

import xf.CharCodec;
import xf.CodePointReader;
import xf.ConstantsA;
import xf.KeyProviderE;
import xf.StringLookupC;

public class InvalidConfigurationException extends ZVAException {
    public InvalidConfigurationException(final String errorDetails) {
        super(errorDetails);
        Response errorResponse = getErrorResponse();

        // decode the error code text
        short key = (short) (ConstantsA.get() ^ 0xffffcee7);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // Each decoded code point has 2*key plus its position subtracted, since key & key and
            // key | key both equal key.
            codePoints[index] = codec.encode(codec.decode(codePoint) - ((key & key) + (key | key) + index));
            index++;
        }
        // Only the filled entries, up to index, form the string.
        String errorCode = new String(codePoints, 0, index);
        String errorMessage = StringLookupC.decode("", (short) (KeyProviderE.get() ^ 0x22c4));

        errorResponse.setError(CollectionsKt.listOf(
                new Response.Error(errorCode, errorMessage)));
    }

}
