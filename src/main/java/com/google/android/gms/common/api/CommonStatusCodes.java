/*
 * Maps an integer status code to a text name through a two-level switch in dispatch.
 * getStatusCodeString passes a fixed method id, dispatch reduces it modulo a value mixed with
 * RandomGenerator.next(), and only remainder 1 reaches the status code switch. Each listed code
 * builds its text by walking a CharCursor over a literal. It shifts each code point by an amount
 * that depends on its position and on 16-bit keys from one generator class, then passes the
 * collected code points to new String(int[], int, int). Codes not listed get a decoded prefix
 * followed by the decimal code.
 */
package com.google.android.gms.common.api;

import app.support.AppBootstrap;
import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.RandomSource;
import app.support.ReflectionUtil;
import app.support.SeedGenerator;
import app.support.ShiftSeedGenerator;
import app.support.ShortTable;
import app.support.SlotTable;
import app.support.TwisterRandom;
import app.support.XorShiftRandom;
import app.support.ZipEntryVerifier;

public class CommonStatusCodes {

    /**
     * Returns the name built by routine 1 of dispatch. The cast is unchecked at compile time, so a
     * null from dispatch comes back as null and any non-String result would throw
     * ClassCastException here.
     */
    public static String getStatusCodeString(int statusCode) {
        // The id 226576 is positive, so Java's remainder in dispatch is zero or positive whatever
        // the sign of the divisor.
        return (String) dispatch(226576, statusCode);
    }

    // Picks the routine from the id taken modulo a runtime value; routine 1 builds the status code name.
    public static Object dispatch(int methodId, Object... args)
    {
        // The divisor is 0xa5de9c61 XORed with a runtime value; if that XOR is zero the remainder
        // throws ArithmeticException before any switch runs.
        int iid = methodId%(0xa5de9c61 ^ RandomGenerator.next());
        // Only iid 1 has a case, so any other remainder falls through to the final return null.
        switch(iid){
            case 1:
                // Unboxes the first vararg as an int; a missing argument throws
                // ArrayIndexOutOfBoundsException and a non-Integer throws ClassCastException.
                int statusCode = (int) args[0];
                // Each case returns directly, so no case falls into the next one; codes 1, 9, 11
                // and 12 and all codes outside -1..18 go to default.
                switch(statusCode){
                    case -1: {
                        // Casting to short keeps only the low 16 bits of the XOR, so key lies in
                        // -32768..32767 and is sign-extended again when used in int arithmetic.
                        short key = (short) (XorShiftRandom.next() ^ 0xffffceb4);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        // Loop rule shared by the inline cases: len counts the code points already
                        // written, so it is both the next free slot in codes and the position used
                        // in the shift.
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // The shift grows by one per position, so with key 5 the first code
                            // point is shifted by 5, the second by 6, and so on.
                            codes[len] = transform.encode(value - (key + len));
                            len = len + 1;
                        }
                        // Only the first len entries become the string, since codes are passed as
                        // code points with offset 0 and count len.
                        return new String(codes, 0, len);
                    }
                    case 0: {
                        // Two next() calls on the same generator run in a fixed order; swapping
                        // these lines would swap which value becomes key and which becomes step.
                        short key = (short) (SeedGenerator.next() ^ 0x26a);
                        short step = (short) (SeedGenerator.next() ^ 0x635);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // Indexing with len modulo the table length cycles through the table,
                            // so position table.length reuses entry 0.
                            short tableValue = ShortTable.table[len % ShortTable.table.length];
                            int mixed = len * step + key;
                            // The table entry is XORed with the linear term len*step+key, so each
                            // position gets a different, non-linear shift.
                            codes[len] = transform.encode(value - (tableValue ^ mixed));
                            // (len & 1) + (len | 1) equals len + 1, because a&b plus a|b is a+b.
                            // For example len 2 gives 0 + 3 = 3 and len 3 gives 1 + 3 = 4.
                            len = (len & 1) + (len | 1);
                        }
                        return new String(codes, 0, len);
                    }
                    case 2: {
                        short key = (short) (TwisterRandom.next() ^ 0xffffeaf0);
                        short step = (short) (TwisterRandom.next() ^ 0xffff8de1);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // Subtracts both the position-dependent key+len and a fixed step, so
                            // position 0 is shifted back by key+step.
                            codes[len] = transform.encode(value - (key + len) - step);
                            len = (len & 1) + (len | 1);
                        }
                        return new String(codes, 0, len);
                    }
                    case 3: {
                        short key = (short) (RandomSource.next() ^ 0xffffc933);
                        short step = (short) (RandomSource.next() ^ 0xffffc791);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // Shifts forward by key+len and back by step; with key 10 and step 3,
                            // position 2 gets +9.
                            codes[len] = transform.encode((key + len) + value - step);
                            len = (len & 1) + (len | 1);
                        }
                        return new String(codes, 0, len);
                    }
                    case 4:
                        // Delegates decoding to AppBootstrap.decode with two 16-bit keys, drawn
                        // first and then second from SlotTable.
                        return AppBootstrap.decode("", (short) (SlotTable.next() ^ 0x25ba), (short) (SlotTable.next() ^ 0x5ecd));
                    case 5: {
                        short key = (short) (SeedGenerator.next() ^ 0x7ef6);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // Uses three times the key plus the position, so with key 4 the shift
                            // at position 1 is 13.
                            int tripled = key + key + key;
                            codes[len] = transform.encode(tripled + len + value);
                            len = len + 1;
                        }
                        return new String(codes, 0, len);
                    }
                    case 6:
                        // Delegates to ReflectionUtil.decodeXored with a single 16-bit key taken
                        // from XorShiftRandom.
                        return ReflectionUtil.decodeXored("", (short) (XorShiftRandom.next() ^ 0xffffee3e));
                    case 7: {
                        short key = (short) (SeedGenerator.next() ^ 0x32d9);
                        short step = (short) (SeedGenerator.next() ^ 0x4b83);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // Same cycling table lookup as code 0, but here the shift is added
                            // rather than subtracted.
                            short tableValue = ShortTable.table[len % ShortTable.table.length];
                            int mixed = key + key + len * step;
                            codes[len] = transform.encode((tableValue ^ mixed) + value);
                            len = len + 1;
                        }
                        return new String(codes, 0, len);
                    }
                    case 8: {
                        short key = (short) (SlotTable.next() ^ 0x1ae0);
                        short step = (short) (SlotTable.next() ^ 0x2c5d);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // Multiplication binds tighter than XOR, so this is (len*step) XOR
                            // key; at position 0 the shift is just key.
                            int mixed = (len * step ^ key);
                            codes[len] = transform.encode(mixed + value);
                            len = len + 1;
                        }
                        return new String(codes, 0, len);
                    }
                    case 10: {
                        short key = (short) (ShiftSeedGenerator.next() ^ 0xffff9b39);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            codes[len] = transform.encode(key + len + value);
                            len = len + 1;
                        }
                        return new String(codes, 0, len);
                    }
                    case 13: {
                        short key = (short) (SlotTable.next() ^ 0x7b27);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // With XOR in place of addition, the shift changes non-linearly with
                            // position; key 6 gives 6, 7, 4, 5 for positions 0 to 3.
                            codes[len] = transform.encode(value - (key ^ len));
                            len = len + 1;
                        }
                        return new String(codes, 0, len);
                    }
                    case 14: {
                        short key = (short) (RandomSource.next() ^ 0xffff864b);
                        short step = (short) (RandomSource.next() ^ 0xffffcc83);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            int mixed = key + len;
                            codes[len] = transform.encode(mixed + value + step);
                            // Adds key+len and step, and advances len by one through the same
                            // and/or identity as code 0.
                            len = (len & 1) + (len | 1);
                        }
                        return new String(codes, 0, len);
                    }
                    case 15: {
                        short key = (short) (SlotTable.next() ^ 0x453a);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // Mirrors code 13 with the shift added instead of subtracted.
                            codes[len] = transform.encode((key ^ len) + value);
                            len = len + 1;
                        }
                        return new String(codes, 0, len);
                    }
                    case 16: {
                        short key = (short) (XorShiftRandom.next() ^ 0xffffcc22);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // Doubles the key before adding position and value; key 3 at position
                            // 2 gives a shift of 8.
                            codes[len] = transform.encode(key + key + len + value);
                            len = len + 1;
                        }
                        return new String(codes, 0, len);
                    }
                    case 17: {
                        short key = (short) (RandomSource.next() ^ 0xffffb0bd);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // The table entry is XORed with twice the key plus the position, and
                            // the result is added to the value.
                            short tableValue = ShortTable.table[len % ShortTable.table.length];
                            int doubled = key + key;
                            codes[len] = transform.encode((tableValue ^ (doubled + len)) + value);
                            len = len + 1;
                        }
                        return new String(codes, 0, len);
                    }
                    case 18: {
                        short key = (short) (SeedGenerator.next() ^ 0x7a4e);
                        short step = (short) (SeedGenerator.next() ^ 0x4c93);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int len = 0;
                        while(cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.offset(codePoint);
                            // Mirrors code 8 with the XORed shift subtracted, so position 0 is
                            // moved back by key.
                            codes[len] = transform.encode(value - (len * step ^ key));
                            len = len + 1;
                        }
                        return new String(codes, 0, len);
                    }
                    default:
                        // A capacity of 32 only sizes the builder's first buffer; the decimal
                        // code, including a leading minus sign for negatives, is appended after
                        // the decoded prefix.
                        return (new StringBuilder(32)).append(ZipEntryVerifier.decodeText("", (short) (TwisterRandom.next() ^ 0xffffeaae))).append(statusCode).toString();
                }
        }
        // Reached only when the remainder is not 1, so callers such as getStatusCodeString must
        // handle null.
        return null;
    }

}
