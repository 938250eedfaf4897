/*
 * Receives a broadcast and, on each delivery, logs a message built at runtime, then passes the
 * delivering context to the AppRestrictionsResolver instance before asking it to resolve
 * restrictions. registerReceiver stores its context in getContext, builds the action for an
 * IntentFilter at runtime and registers this instance for it. unregisterReceiver uses that same
 * stored context, so it has to be called after registerReceiver. dispatch routes an integer code
 * to one of the three methods.
 */
package com.zebra.mdna.enterprisehomescreen.managedconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import support.SeedProvider;
import support.ShiftProvider;
import support.CharCodec;
import support.ClassNameDecoder;
import support.CodePointIterator;
import support.SignatureDecoder;
import support.ModifierProvider;
import support.ConstantProvider;
import support.SizeProvider;
import support.DescriptorDecoder;
import support.MethodNameDecoder;
import support.OffsetProvider;

public class AppRestrictionsReceiver extends BroadcastReceiver {

    public static final String TAG = ClassNameDecoder.decodeMasked("", (short) (ShiftProvider.seed() ^ (0x7353fb95 ^ 0x2ac0c37a ^ 0xa66c8d36)));
    /**
     * Set by registerReceiver and read by unregisterReceiver; before registration it is null, so
     * the unregister call throws inside its try block and the exception is only logged.
     */
    public Context getContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = DescriptorDecoder.decode("", (short) (SizeProvider.seed() ^ 0xffffcc09));
        // Each code point is decoded by the codec chosen for it, then shifted by the key XORed
        // with its position and re-encoded. For example, the value at position 3 gains key ^ 3.
        // length counts the filled slots, so the String is built from only those.
        short key = (short) (ConstantProvider.seed() ^ 0xffffd3a6);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            codePoints[length] = codec.encode((key ^ length) + value);
            length++;
        }
        Log.d(tag, new String(codePoints, 0, length));

        AppRestrictionsResolver resolver = AppRestrictionsResolver.getInstance();
        // Pass the context to the resolver before resolving restrictions
        resolver.setContext(context);
        resolver.resolveRestrictions();
    }

    public void unregisterReceiver() {
        // Every exception is caught, including the one Context.unregisterReceiver throws when this
        // receiver is not registered. The failure is logged with a prefix built at runtime, and
        // the caller is not told.
        try {
            getContext.unregisterReceiver(this);
        } catch (Exception e) {
            String message = SignatureDecoder.decodeShifted("", (short) (ShiftProvider.seed() ^ 0xffffeb0f), (short) (ShiftProvider.seed() ^ 0xffffa391)) + e.getMessage();
            Log.e(MethodNameDecoder.decodeShifted("", (short) (ModifierProvider.seed() ^ 0x7f66), (short) (ModifierProvider.seed() ^ 0x79eb)), message);
        }
    }

    public void registerReceiver(Context context) {
        getContext = context;
        IntentFilter filter = new IntentFilter();
        // offset and shift both come from the same seed, and both are added to every decoded value
        // below.
        short offset = (short) (SeedProvider.seed() ^ 0xffff9f25);
        short shift = (short) (SeedProvider.seed() ^ 0xffffe231);
        int[] actionCodePoints = new int["".length()];
        CodePointIterator actionIterator = new CodePointIterator("");
        int actionLength = 0;
        while (actionIterator.hasNext()) {
            int codePoint = actionIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            // The value at position 2, for example, rises by offset + 2 + shift before it is
            // re-encoded.
            actionCodePoints[actionLength] = codec.encode(offset + actionLength + value + shift);
            actionLength++;
        }
        filter.addAction(new String(actionCodePoints, 0, actionLength));
        // Registration uses the stored context, which is the same one unregisterReceiver later
        // uses, and it happens before the confirmation log.
        getContext.registerReceiver(this, filter);

        String tag = ClassNameDecoder.decodeOffset("", (short) (SeedProvider.seed() ^ 0xfffffe59));
        short messageOffset = (short) (OffsetProvider.seed() ^ 0x3427);
        int[] messageCodePoints = new int["".length()];
        CodePointIterator messageIterator = new CodePointIterator("");
        int messageLength = 0;
        while (messageIterator.hasNext()) {
            int codePoint = messageIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            // Here only messageOffset plus the position is added, with no second shift.
            messageCodePoints[messageLength] = codec.encode(messageOffset + messageLength + value);
            messageLength++;
        }
        Log.d(tag, new String(messageCodePoints, 0, messageLength));
    }

    // Runs the operation selected by the given code.
    public Object dispatch(int code, Object... args) {
        // The code is reduced modulo a seed-derived divisor. A remainder of 1 registers with
        // args[0] as the Context, 2 unregisters, and 5 forwards args[0] and args[1] to onReceive.
        // A negative code gives a negative remainder in Java, so it falls to default like any
        // other unmatched value. Every path returns null, and wrongly typed args throw
        // ClassCastException.
        switch (code % (0xa5de9c61 ^ SizeProvider.seed())) {
            case 1:
                registerReceiver((Context) args[0]);
                break;
            case 2:
                unregisterReceiver();
                break;
            case 5:
                onReceive((Context) args[0], (Intent) args[1]);
                break;
            default:
                return null;
        }
        return null;
    }
}
