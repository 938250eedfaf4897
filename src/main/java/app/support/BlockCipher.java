/*
 * Encrypts and decrypts data two words at a time with a schedule of round keys derived from a byte
 * key; every helper class and method is found at runtime from a name rebuilt in code and then
 * invoked through reflection. The constructor fills roundKeys by invoking a method that takes the
 * key as a byte[], and expand shows how a schedule is built from a key whose length is one of the
 * sizes Config accepts. Both transform methods read two words from the input, change them once per
 * round key, and write both words to the output. Config supplies the word width, round count,
 * mode, rate and total that every method reads. reset changes the shared roundKeys in place, so it
 * affects every transform that follows.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

public class BlockCipher implements Transform {

    /**
     * Holds one int per round. transformForward walks it from the last index down, and
     * transformInverse walks it from index 0 up. The reference is final, but reset overwrites the
     * entries in place.
     */
    public final int[] roundKeys;
    /**
     * Supplies blockSize (the number of bytes per word, since the key is split into key.length /
     * blockSize words), rounds, mode, rate and total. Every method below reads it.
     */
    public final Config config;

    /**
     * Any exception thrown by the reflectively invoked method is unwrapped and rethrown as itself,
     * which is why the constructor declares Throwable.
     */
    public BlockCipher(byte[] key, Config config) throws Throwable {
        this.config = config;
        // The key for the class name is a generator value XORed with a seed, and that seed is
        // another generator value XORed with a fixed constant.
        int classSeed = ShiftSeedGenerator.next() ^ 0xa29040c8;
        Class<?> expanderClass = Class.forName(ReflectionUtil.decodeXored("", (short) (RandomSource.next() ^ classSeed)));
        // The lookup below needs exactly one byte[] parameter, and the key is passed as that one
        // argument, so these two arrays must stay in step.
        Class<?>[] types = {byte[].class};
        Object[] args = {key};
        short base = (short) (RandomSource.next() ^ (0x7cf0aa14 ^ 0x2c057cd5 ^ 0xaf0a6b51));
        short salt = (short) (RandomSource.next() ^ (0x4294c4f5 ^ 0x13e6fd64 ^ 0xae8dd543));
        // The literal is rebuilt one code at a time into codes. len counts the entries actually
        // written, so only that prefix becomes the method name.
        int[] codes = new int["".length()];
        CharIterator chars = new CharIterator("");
        int len = 0;
        while (chars.hasNext()) {
            int ch = chars.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            // Each code is shifted by base, salt and its own position, so repeated characters come
            // out differently. At position 2 with code c, the stored value is fromCode(base + 2 +
            // c + salt), with the sum computed in int.
            codes[len] = codec.fromCode(base + len + code + salt);
            len++;
        }
        // The key schedule is built through a method resolved by its encoded name.
        Method expandMethod = expanderClass.getDeclaredMethod(new String(codes, 0, len), types);
        Object result;
        try {
            // getDeclaredMethod can return a private method, and without setAccessible(true) the
            // invoke call would fail with IllegalAccessException.
            expandMethod.setAccessible(true);
            // Invoked on this with the key as the only argument. The result must be an int[], or
            // the cast into roundKeys throws ClassCastException.
            result = expandMethod.invoke(this, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller sees the invoked method's own
            // exception.
            throw e.getCause();
        }
        this.roundKeys = (int[]) result;
    }

    /**
     * Rotates within a width of blockSize * 8 bits. With blockSize 4 this is a full 32-bit
     * rotation, e.g. rotateRight(0x00000001, 1) = 0x80000000. A shift of 0 returns the value
     * unchanged, because Java masks a left shift of 32 down to 0, and value | value = value.
     */
    private int rotateRight(int value, int shift) {
        return (value >>> shift) | (value << ((config.blockSize * 8) - shift));
    }

    /**
     * The mirror of rotateRight within the same width. With blockSize 4, rotateLeft(0x80000000, 1)
     * = 0x00000001.
     */
    private int rotateLeft(int value, int shift) {
        return (value << shift) | (value >>> ((config.blockSize * 8) - shift));
    }

    /**
     * Builds a schedule only when key.length equals one of the sizes in the layout array read from
     * config; otherwise it throws IllegalArgumentException listing those sizes. On a match, the
     * key's last word seeds schedule[0] and the other words fill a rolling ring of words. Each
     * further entry then combines the previous entry with a freshly updated ring word, so
     * schedule[i + 1] always depends on schedule[i].
     */
    private int[] expand(byte[] key) throws Throwable {
        Config cfg = config;
        Class<?> configClass = Class.forName(StringDecoder.decodeCodes("",
                (short) (SeedGenerator.next() ^ (0x48a35022 ^ 0x40682ef0 ^ 0x8cb508f))));
        Class<?>[] noTypes = new Class<?>[0];
        Object[] noArgs = new Object[0];
        short nameBase = (short) (StateRegistry.next() ^ (0x7b53c340 ^ 0x84ac46f0));
        int[] nameCodes = new int["".length()];
        CharIterator nameChars = new CharIterator("");
        int nameLength = 0;
        while (nameChars.hasNext()) {
            int ch = nameChars.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            nameCodes[nameLength] = codec.fromCode(nameBase + nameLength + code);
            nameLength++;
        }
        // getMethod finds a public no-argument method on the config's class, inherited ones
        // included. It is invoked on cfg and must return an int[] whose entries are compared with
        // key.length as byte counts.
        Method layoutGetter = configClass.getMethod(new String(nameCodes, 0, nameLength), noTypes);
        Object layoutResult;
        try {
            layoutGetter.setAccessible(true);
            layoutResult = layoutGetter.invoke(cfg, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int[] layout = (int[]) layoutResult;
        int layoutCount = layout.length;
        int index = 0;
        // The first layout entry equal to key.length returns from inside the loop. An empty
        // layout, or no match at all, falls through to the exception after the loop.
        while (index < layoutCount) {
            int keySize = layout[index];
            if (key.length == keySize) {
                int blockSize = config.blockSize;
                // blockSize must be non-zero, or this division throws ArithmeticException. A
                // 16-byte key with blockSize 4 gives wordCount 4.
                int wordCount = key.length / blockSize;
                int rounds = config.rounds;
                // One entry per round plus wordCount - 2. With 12 rounds and 4 words that is 14
                // entries.
                int[] schedule = new int[rounds + wordCount - 2];
                // The byte offset of the key's final word: (4 - 1) * 4 = 12 in the example above.
                int lastOffset = (wordCount - 1) * blockSize;
                short classBase = (short) (RandomSource.next() ^ (0x2ae7bb7 ^ 0xfd51e948));
                short classStep = (short) (RandomSource.next() ^ (0x5daa9372 ^ 0xa255043e));
                int[] classCodes = new int["".length()];
                CharIterator classChars = new CharIterator("");
                int classLength = 0;
                while (classChars.hasNext()) {
                    int ch = classChars.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    int mask = classLength * classStep ^ classBase;
                    classCodes[classLength] = codec.fromCode(mask + code);
                    classLength++;
                }
                Class<?> readerClass = Class.forName(new String(classCodes, 0, classLength));
                Class<?>[] readTypes = {byte[].class, int.class, int.class};
                Object[] readArgs = {key, lastOffset, blockSize};
                // The reader is called statically (the receiver is null) with the byte array, an
                // offset and a width, and must return the word as an Integer.
                Method readMethod = readerClass.getDeclaredMethod(MethodNameDecoder.decodeMasked("",
                        (short) (ValueProvider.next() ^ (0x23069d84 ^ 0x2a297ef5 ^ 0xf6d04a27)),
                        (short) (ValueProvider.next() ^ (0x211a7ccd ^ 0x55cc36ec ^ 0x8b29804c))), readTypes);
                Object readResult;
                try {
                    readMethod.setAccessible(true);
                    readResult = readMethod.invoke(null, readArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The key's last word seeds the schedule before any mixing happens.
                schedule[0] = (Integer) readResult;

                // Only the first wordCount - 1 slots are filled from the key. The last slot stays
                // 0 until the mixing loop writes it.
                int[] words = new int[wordCount];
                int w = 0;
                // Reads the remaining key words backwards, skipping the last word already used.
                // With wordCount 4, passes w = 0, 1 and 2 read offsets 8, 4 and 0, so words[0]
                // holds the word just before the final one.
                while (w < wordCount - 1) {
                    int remaining = wordCount - w;
                    // The class and method are looked up again on every pass, so resolution
                    // happens once per key word rather than once per key.
                    Class<?> wordClass = Class.forName(ReflectionUtil.decodeAlt("",
                            (short) (ShiftSeedGenerator.next() ^ (0x7d67dc3d ^ 0x829821a4))));
                    Class<?>[] wordTypes = {byte[].class, int.class, int.class};
                    Object[] wordArgs = {key, (remaining - 2) * blockSize, blockSize};
                    short wordBase = (short) (ValueProvider.next() ^ (0x16b2f332 ^ 0x71e066a7 ^ 0x98ad78b2));
                    int[] wordCodes = new int["".length()];
                    CharIterator wordChars = new CharIterator("");
                    int wordLength = 0;
                    while (wordChars.hasNext()) {
                        int ch = wordChars.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        int code = codec.toCode(ch);
                        wordCodes[wordLength] = codec.fromCode(wordBase + wordBase + wordBase + wordLength + code);
                        wordLength++;
                    }
                    Method wordMethod = wordClass.getDeclaredMethod(new String(wordCodes, 0, wordLength), wordTypes);
                    Object wordResult;
                    try {
                        wordMethod.setAccessible(true);
                        wordResult = wordMethod.invoke(null, wordArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    words[w] = (Integer) wordResult;
                    w++;
                }

                // i runs from 0 to schedule.length - 2, and each pass fills schedule[i + 1], so
                // the schedule is complete exactly when the method returns here.
                int i = 0;
                while (true) {
                    if (i >= schedule.length - 1) {
                        return schedule;
                    }
                    // target is the ring slot one behind i. With wordCount 4, i = 0 reads words[0]
                    // and writes words[3], and i = 3 later reads that same words[3].
                    int target = (i + wordCount - 1) % wordCount;
                    int word = words[i % wordCount];
                    int mode = config.mode;
                    Class<?> mixClass = Class.forName(AppBootstrap.decodeRotated("",
                            (short) (RandomSource.next() ^ (0x32a76e24 ^ 0xcd58d2e8)),
                            (short) (RandomSource.next() ^ (0x4fa348d7 ^ 0x47df89f7 ^ 0xf7832fda))));
                    Class<?>[] mixTypes = {int.class, int.class};
                    // The selected ring word and config.mode go to an int-to-int helper invoked on
                    // this.
                    Object[] mixArgs = {word, mode};
                    Method mixMethod = mixClass.getDeclaredMethod(MethodNameDecoder.decodeFlipped("",
                            (short) (SeedGenerator.next() ^ (0x7e0c0c1d ^ 0x16000fb8 ^ 0x680c4867)),
                            (short) (SeedGenerator.next() ^ (0xb6505a9 ^ 0xb650b37))), mixTypes);
                    Object mixResult;
                    try {
                        mixMethod.setAccessible(true);
                        mixResult = mixMethod.invoke(this, mixArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int mixed = (Integer) mixResult;
                    // Adding schedule[i] and then XORing with the round index ties each updated
                    // word to the previous entry and to its position. At i = 1 the stored word is
                    // (mixed + schedule[1]) ^ 1, and int overflow wraps.
                    mixed += schedule[i];
                    words[target] = mixed ^ i;
                    int next = i + 1;
                    int current = schedule[i];
                    int rate = config.rate;
                    Class<?> spreadClass = Class.forName(ReflectionUtil.decodeUsingPolicy("",
                            (short) (BaseProvider.next() ^ (0x2d51ec81 ^ 0xd2ae65d9)),
                            (short) (BaseProvider.next() ^ (0x453eb63b ^ 0x4de7487e ^ 0xf72622ef))));
                    Class<?>[] spreadTypes = {int.class, int.class};
                    // The previous schedule entry goes, together with config.rate, to a second
                    // int-to-int helper invoked on this.
                    Object[] spreadArgs = {current, rate};
                    short spreadBase = (short) (OffsetProvider.next() ^ (0x1ab20865 ^ 0x1ab24887));
                    short spreadStep = (short) (OffsetProvider.next() ^ (0x7abeec7f ^ 0x1cae1f7e ^ 0x66109bd7));
                    int[] spreadCodes = new int["".length()];
                    CharIterator spreadChars = new CharIterator("");
                    int spreadLength = 0;
                    while (spreadChars.hasNext()) {
                        int ch = spreadChars.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        int code = codec.toCode(ch);
                        // The modulo wraps positions past the table's length, so names longer than
                        // MaskTable.values reuse its entries from the start.
                        short[] table = MaskTable.values;
                        spreadCodes[spreadLength] = codec.fromCode(code
                                - (table[spreadLength % table.length] ^ (spreadLength * spreadStep + spreadBase)));
                        spreadLength++;
                    }
                    Method spreadMethod = spreadClass.getDeclaredMethod(new String(spreadCodes, 0, spreadLength), spreadTypes);
                    Object spreadResult;
                    try {
                        spreadMethod.setAccessible(true);
                        spreadResult = spreadMethod.invoke(this, spreadArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // XORs the helper's output with the word just stored at target, so
                    // schedule[next] depends on both the previous entry and the current ring word.
                    schedule[next] = ((Integer) spreadResult).intValue() ^ words[target];
                    i++;
                }
            }
            // Reached only when this layout entry did not equal the key length.
            index++;
        }

        // The message is a rebuilt prefix, then the accepted sizes as Arrays.toString formats them
        // (for example "[16, 24]"), then a rebuilt suffix.
        StringBuilder builder = new StringBuilder();
        short prefixBase = (short) (ValueProvider.next() ^ (0xb5ef627 ^ 0x3867ceae ^ 0xccc6d5d5));
        int[] prefixCodes = new int["".length()];
        CharIterator prefixChars = new CharIterator("");
        int prefixLength = 0;
        while (prefixChars.hasNext()) {
            int ch = prefixChars.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            prefixCodes[prefixLength] = codec.fromCode(code - (prefixBase + prefixLength));
            prefixLength++;
        }
        StringBuilder withLayout = builder.append(new String(prefixCodes, 0, prefixLength)).append(Arrays.toString(layout));
        short suffixBase = (short) (ShiftSeedGenerator.next() ^ (0x2ac9c5b9 ^ 0x623427c2 ^ 0xb7027173));
        int[] suffixCodes = new int["".length()];
        CharIterator suffixChars = new CharIterator("");
        int suffixLength = 0;
        while (suffixChars.hasNext()) {
            int ch = suffixChars.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            suffixCodes[suffixLength] = codec.fromCode(code - (suffixBase + suffixBase + suffixLength));
            suffixLength++;
        }
        String message = withLayout.append(new String(suffixCodes, 0, suffixLength)).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Replaces every round key with itself XORed by a fresh value from an unseeded Random. The old
     * keys are not kept, so blocks processed afterwards no longer correspond to the original key,
     * and this object cannot restore them.
     */
    @Override
    public void reset() {
        Random r = new Random();
        for (int i = 0; i < roundKeys.length; i++) {
            roundKeys[i] ^= r.nextInt();
        }
    }

    /**
     * Reads two words from in, at offset and at offset + blockSize, and walks roundKeys from the
     * last index down to 0. It then writes the results to out at outOff and outOff + blockSize and
     * returns the byte count, blockSize * 2. Any failure, checked or not, leaves through rethrow
     * unchanged.
     */
    @Override
    public int transformForward(byte[] in, int offset, byte[] out, int outOff) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int blockSize = config.blockSize;
            int classSeed = RandomSource.next() ^ 0xe3ac38f1;
            Class<?> firstReaderClass = Class.forName(ZipEntryVerifier.decodeText("", (short) (RandomSource.next() ^ classSeed)));
            Class<?>[] firstTypes = new Class<?>[3];
            firstTypes[0] = byte[].class;
            firstTypes[1] = int.class;
            // The index of the third slot is computed from a generator value. A result outside
            // 0..2 would throw ArrayIndexOutOfBoundsException.
            firstTypes[StateRegistry.next() ^ (0x545ace35 ^ 0xbee452a5)] = int.class;
            // The argument count is computed too, and it must be at least 3, because slots 0 to 2
            // are filled just below.
            Object[] firstArgs = new Object[RandomSource.next() ^ (0x2f12da27 ^ 0x3341736f)];
            firstArgs[0] = in;
            firstArgs[1] = offset;
            firstArgs[2] = blockSize;
            int nameSeed = StateRegistry.next() ^ 0xeabed09b;
            int nameSalt = BaseProvider.next() ^ (0x4e74e080 ^ 0x3e767d2d);
            Method firstRead = firstReaderClass.getDeclaredMethod(MethodNameDecoder.decodeSalted("",
                    (short) (OffsetProvider.next() ^ nameSeed), (short) (OffsetProvider.next() ^ nameSalt)), firstTypes);
            Object firstResult;
            try {
                firstRead.setAccessible(true);
                // The reader is static, so the receiver is null.
                firstResult = firstRead.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int first = (Integer) firstResult;

            Class<?> secondReaderClass = Class.forName(StringDecoder.decodeUnits("",
                    (short) (ShiftSeedGenerator.next() ^ (0x65c3adcc ^ 0x9a3c7046))));
            Class<?>[] secondTypes = {byte[].class, int.class, int.class};
            // The second word starts one word width later in the input.
            Object[] secondArgs = {in, offset + blockSize, blockSize};
            Method secondRead = secondReaderClass.getDeclaredMethod(ZipEntryVerifier.decodeBytes("",
                    (short) (SeedGenerator.next() ^ (0x73333265 ^ 0x73332f58))), secondTypes);
            Object secondResult;
            try {
                secondRead.setAccessible(true);
                secondResult = secondRead.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int second = (Integer) secondResult;

            // One round per key, from the highest index down. Both words change in every round and
            // carry into the next round.
            for (int i = roundKeys.length - 1; i >= 0; i--) {
                // The input to the first update is first ^ second, taken before second is changed
                // in this round.
                int sub = first ^ second;
                int rate = config.rate;
                short mixBase = (short) (ValueProvider.next() ^ (0x9818401 ^ 0xf67e3e25));
                int[] mixCodes = new int["".length()];
                CharIterator mixChars = new CharIterator("");
                int mixLength = 0;
                while (mixChars.hasNext()) {
                    int ch = mixChars.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    int mask = mixBase ^ mixLength;
                    mixCodes[mixLength] = codec.fromCode(mask + code);
                    mixLength++;
                }
                Class<?> mixClass = Class.forName(new String(mixCodes, 0, mixLength));
                Class<?>[] mixTypes = {int.class, int.class};
                Object[] mixArgs = {sub, rate};
                Method mixMethod = mixClass.getDeclaredMethod(AppBootstrap.decodeMirrored("",
                        (short) (ShiftSeedGenerator.next() ^ (0x497f3900 ^ 0xb680bbf4)),
                        (short) (ShiftSeedGenerator.next() ^ (0x7ccdd6fa ^ 0xa92c96 ^ 0x839b2551))), mixTypes);
                Object mixResult;
                try {
                    mixMethod.setAccessible(true);
                    mixResult = mixMethod.invoke(this, mixArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                first = (Integer) mixResult;

                // Uses the new first, so the two updates must stay in this order. For example,
                // roundKey 5, second 3 and new first 2 give (5 ^ 3) - 2 = 6 - 2 = 4, with int
                // overflow wrapping.
                int rest = (roundKeys[i] ^ second) - first;
                int mode = config.mode;
                short spreadBase = (short) (BaseProvider.next() ^ (0x4b07bd1a ^ 0xed69b29 ^ 0xba2ef6d8));
                int[] spreadCodes = new int["".length()];
                CharIterator spreadChars = new CharIterator("");
                int spreadLength = 0;
                while (spreadChars.hasNext()) {
                    int ch = spreadChars.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    spreadCodes[spreadLength] = codec.fromCode(codec.toCode(ch) - (spreadBase ^ spreadLength));
                    spreadLength++;
                }
                Class<?> spreadClass = Class.forName(new String(spreadCodes, 0, spreadLength));
                Class<?>[] spreadTypes = {int.class, int.class};
                Object[] spreadArgs = {rest, mode};
                Method spreadMethod = spreadClass.getDeclaredMethod(StringDecoder.decodeChars("",
                        (short) (StateRegistry.next() ^ (0x13ced0aa ^ 0x66f9d54c ^ 0x8ac88f7f))), spreadTypes);
                Object spreadResult;
                try {
                    spreadMethod.setAccessible(true);
                    spreadResult = spreadMethod.invoke(this, spreadArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // second becomes the helper's result for rest and config.mode, and is used as-is
                // in the next round.
                second = (Integer) spreadResult;
            }

            Class<?> firstWriterClass = Class.forName(AppBootstrap.decodeShifted("",
                    (short) (ValueProvider.next() ^ (0x3bae63b4 ^ 0xc451b2c1)),
                    (short) (ValueProvider.next() ^ (0xcbb6c59 ^ 0x72db69d6 ^ 0x819feda6))));
            Class<?>[] firstWriteTypes = {int.class, byte[].class, int.class, int.class};
            // first goes to out at outOff.
            Object[] firstWriteArgs = {first, out, outOff, blockSize};
            Method firstWrite = firstWriterClass.getDeclaredMethod(MethodNameDecoder.decodeMasked("",
                    (short) (BaseProvider.next() ^ (0x3458b88a ^ 0xcba75713)),
                    (short) (BaseProvider.next() ^ (0x3ee0bbac ^ 0x3c5a0dc4 ^ 0xfd45584c))), firstWriteTypes);
            try {
                firstWrite.setAccessible(true);
                firstWrite.invoke(null, firstWriteArgs);
                // Advanced only after the first write returns normally, so the second word lands
                // blockSize bytes later.
                outOff += blockSize;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> secondWriterClass = Class.forName(ReflectionUtil.decodeAlt("",
                    (short) (OffsetProvider.next() ^ (0x4fc61410 ^ 0x4fc63711))));
            Class<?>[] secondWriteTypes = {int.class, byte[].class, int.class, int.class};
            Object[] secondWriteArgs = {second, out, outOff, blockSize};
            Method secondWrite = secondWriterClass.getDeclaredMethod(TextDecoder.decodeIndexed("",
                    (short) (StateRegistry.next() ^ (0x7157dd57 ^ 0x4c20d8db ^ 0xc288efb4))), secondWriteTypes);
            try {
                secondWrite.setAccessible(true);
                secondWrite.invoke(null, secondWriteArgs);
                // Two words of blockSize bytes each have been written.
                return blockSize * 2;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            // rethrow lets checked exceptions from the invoked methods pass unchanged while the
            // throws clause stays short. The throw keyword tells the compiler that this path ends.
            throw rethrow(t);
        }
    }

    /**
     * Reads words the same way as transformForward, but walks roundKeys from index 0 upward and
     * updates second before first in each round. It then writes first and second to out at outOff
     * and outOff + blockSize and returns blockSize * 2.
     */
    @Override
    public int transformInverse(byte[] in, int offset, byte[] out, int outOff) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int blockSize = config.blockSize;
            Class<?> firstReaderClass = Class.forName(AppBootstrap.decodeRotated("",
                    (short) (RandomGenerator.next() ^ (0x3c640e58 ^ 0xc39be7d4)),
                    (short) (RandomGenerator.next() ^ (0x6dcd0a37 ^ 0xf2583e5 ^ 0x9d172c58))));
            // Both array lengths and the index of the third argument are computed from generator
            // values. Each length must be at least 3, and the index must fall in 0..2.
            Class<?>[] firstTypes = new Class<?>[RandomGenerator.next() ^ (0x3b40ed0f ^ 0x9e9e783c)];
            firstTypes[0] = byte[].class;
            firstTypes[1] = int.class;
            firstTypes[2] = int.class;
            Object[] firstArgs = new Object[RandomGenerator.next() ^ (0x28711ded ^ 0x8daf88de)];
            firstArgs[0] = in;
            firstArgs[1] = offset;
            firstArgs[StateRegistry.next() ^ 0xeabe9c90] = blockSize;
            int nameSalt = SeedGenerator.next() ^ 0xb83fccad;
            Method firstRead = firstReaderClass.getDeclaredMethod(MethodNameDecoder.decodeFlipped("",
                    (short) (StateRegistry.next() ^ (0x66dff870 ^ 0x64503d8a ^ 0xfd705bf6)),
                    (short) (StateRegistry.next() ^ nameSalt)), firstTypes);
            Object firstResult;
            try {
                firstRead.setAccessible(true);
                firstResult = firstRead.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int first = (Integer) firstResult;
            // offset now points at the second word, which is read next.
            offset += blockSize;

            short classBase = (short) (ValueProvider.next() ^ (0x716185eb ^ 0x8e9e757d));
            short classSalt = (short) (ValueProvider.next() ^ (0x16dfc0e7 ^ 0x21194faa ^ 0xc8392034));
            int[] classCodes = new int["".length()];
            CharIterator classChars = new CharIterator("");
            int classLength = 0;
            while (classChars.hasNext()) {
                int ch = classChars.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                // Each code is reduced by base plus its position, then by the salt.
                classCodes[classLength] = codec.fromCode(code - (classBase + classLength) - classSalt);
                classLength++;
            }
            Class<?> secondReaderClass = Class.forName(new String(classCodes, 0, classLength));
            Class<?>[] secondTypes = {byte[].class, int.class, int.class};
            Object[] secondArgs = {in, offset, blockSize};
            short nameBase = (short) (StateRegistry.next() ^ (0x770ef026 ^ 0x6ae459de ^ 0xe2154def));
            short nameStep = (short) (StateRegistry.next() ^ (0x1c202185 ^ 0xe3dfb92f));
            int[] nameCodes = new int["".length()];
            CharIterator nameChars = new CharIterator("");
            int nameLength = 0;
            while (nameChars.hasNext()) {
                int ch = nameChars.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                short[] table = MaskTable.values;
                short mask = table[nameLength % table.length];
                nameCodes[nameLength] = codec.fromCode(code - (mask ^ (nameLength * nameStep + nameBase)));
                nameLength++;
            }
            Method secondRead = secondReaderClass.getDeclaredMethod(new String(nameCodes, 0, nameLength), secondTypes);
            Object secondResult;
            try {
                secondRead.setAccessible(true);
                secondResult = secondRead.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int second = (Integer) secondResult;

            // A local copy of the reference; the entries are only read here, never changed.
            int[] keys = roundKeys;
            for (int i = 0; i < keys.length; i++) {
                int roundKey = keys[i];
                int mode = config.mode;
                short mixClassBase = (short) (OffsetProvider.next() ^ (0x5a7c1555 ^ 0x37fedcaf ^ 0x6d82fc73));
                int[] mixClassCodes = new int["".length()];
                CharIterator mixClassChars = new CharIterator("");
                int mixClassLength = 0;
                while (mixClassChars.hasNext()) {
                    int ch = mixClassChars.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    mixClassCodes[mixClassLength] = codec.fromCode(codec.toCode(ch) - (mixClassBase + mixClassLength));
                    mixClassLength++;
                }
                Class<?> mixClass = Class.forName(new String(mixClassCodes, 0, mixClassLength));
                Class<?>[] mixTypes = {int.class, int.class};
                Object[] mixArgs = {second, mode};
                short mixNameBase = (short) (RandomSource.next() ^ (0x21f3a545 ^ 0x508ed11f ^ 0x8e82959e));
                int[] mixNameCodes = new int["".length()];
                CharIterator mixNameChars = new CharIterator("");
                int mixNameLength = 0;
                while (mixNameChars.hasNext()) {
                    int ch = mixNameChars.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    mixNameCodes[mixNameLength] = codec.fromCode(codec.toCode(ch) - (mixNameBase + mixNameBase + mixNameLength));
                    mixNameLength++;
                }
                Method mixMethod = mixClass.getDeclaredMethod(new String(mixNameCodes, 0, mixNameLength), mixTypes);
                Object mixResult;
                try {
                    mixMethod.setAccessible(true);
                    mixResult = mixMethod.invoke(this, mixArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int mixed = (Integer) mixResult;
                // first still holds the previous round's value here. For example, helper result 4,
                // first 2 and roundKey 5 give (4 + 2) ^ 5 = 6 ^ 5 = 3.
                second = (mixed + first) ^ roundKey;

                int rate = config.rate;
                Class<?> spreadClass = Class.forName(ZipEntryVerifier.decodeText("",
                        (short) (OffsetProvider.next() ^ (0x24047d4 ^ 0x2501af39 ^ 0x2741d56b))));
                Class<?>[] spreadTypes = {int.class, int.class};
                Object[] spreadArgs = {first, rate};
                Method spreadMethod = spreadClass.getDeclaredMethod(MethodNameDecoder.decodeSalted("",
                        (short) (ShiftSeedGenerator.next() ^ (0x9631bfe ^ 0x476db007 ^ 0xb1f14733)),
                        (short) (ShiftSeedGenerator.next() ^ (0x11e75b76 ^ 0xee188e80))), spreadTypes);
                Object spreadResult;
                try {
                    spreadMethod.setAccessible(true);
                    spreadResult = spreadMethod.invoke(this, spreadArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // first is updated last and XORs in the new second, so swapping the two updates
                // would change every later round.
                first = ((Integer) spreadResult).intValue() ^ second;
            }

            short writerBase = (short) (BaseProvider.next() ^ (0x5f5c146e ^ 0xa0a385dd));
            int[] writerCodes = new int["".length()];
            CharIterator writerChars = new CharIterator("");
            int writerLength = 0;
            while (writerChars.hasNext()) {
                int ch = writerChars.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                short[] table = MaskTable.values;
                int mask = table[writerLength % table.length] ^ (writerBase + writerBase + writerLength);
                writerCodes[writerLength] = codec.fromCode(mask + code);
                writerLength++;
            }
            Class<?> firstWriterClass = Class.forName(new String(writerCodes, 0, writerLength));
            Class<?>[] firstWriteTypes = {int.class, byte[].class, int.class, int.class};
            // first is written at outOff before outOff moves on for second.
            Object[] firstWriteArgs = {first, out, outOff, blockSize};
            short writeNameBase = (short) (RandomGenerator.next() ^ (0x376947e9 ^ 0xc896edb3));
            int[] writeNameCodes = new int["".length()];
            CharIterator writeNameChars = new CharIterator("");
            int writeNameLength = 0;
            while (writeNameChars.hasNext()) {
                int ch = writeNameChars.next();
                CharCodec codec = CharCodec.forChar(ch);
                writeNameCodes[writeNameLength] = codec.fromCode(writeNameBase + writeNameBase + writeNameLength + codec.toCode(ch));
                writeNameLength++;
            }
            Method firstWrite = firstWriterClass.getDeclaredMethod(new String(writeNameCodes, 0, writeNameLength), firstWriteTypes);
            try {
                firstWrite.setAccessible(true);
                firstWrite.invoke(null, firstWriteArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Runs only when the first write returned normally, because a failure has already left
            // through the catch.
            outOff += blockSize;

            short secondWriterBase = (short) (SeedGenerator.next() ^ (0x2b55c82c ^ 0x63ade37e ^ 0x48f80ace));
            int[] secondWriterCodes = new int["".length()];
            CharIterator secondWriterChars = new CharIterator("");
            int secondWriterLength = 0;
            while (secondWriterChars.hasNext()) {
                int ch = secondWriterChars.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                int mask = secondWriterBase ^ secondWriterLength;
                secondWriterCodes[secondWriterLength] = codec.fromCode(mask + code);
                secondWriterLength++;
            }
            Class<?> secondWriterClass = Class.forName(new String(secondWriterCodes, 0, secondWriterLength));
            Class<?>[] secondWriteTypes = {int.class, byte[].class, int.class, int.class};
            Object[] secondWriteArgs = {second, out, outOff, blockSize};
            short secondNameBase = (short) (BaseProvider.next() ^ (0x2a3e4ec9 ^ 0x276c4f56 ^ 0xf2addec7));
            short secondNameSalt = (short) (BaseProvider.next() ^ (0x1250f6a9 ^ 0x4d94ffad ^ 0xa03be68c));
            int[] secondNameCodes = new int["".length()];
            CharIterator secondNameChars = new CharIterator("");
            int secondNameLength = 0;
            while (secondNameChars.hasNext()) {
                int ch = secondNameChars.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                secondNameCodes[secondNameLength] = codec.fromCode(secondNameBase + secondNameLength + code + secondNameSalt);
                secondNameLength++;
            }
            Method secondWrite = secondWriterClass.getDeclaredMethod(new String(secondNameCodes, 0, secondNameLength), secondWriteTypes);
            try {
                secondWrite.setAccessible(true);
                secondWrite.invoke(null, secondWriteArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return blockSize * 2;
        } catch (Throwable t) {
            // As in transformForward, every failure leaves through rethrow as its original type.
            throw rethrow(t);
        }
    }

    /**
     * Returns config.total as stored; nothing is computed from the key or the round count here.
     */
    @Override
    public int size() {
        return this.config.total;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(t), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
