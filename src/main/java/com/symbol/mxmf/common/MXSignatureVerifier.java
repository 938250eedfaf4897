/*
 * Reads the first signing certificate of a named package from the PackageManager and returns it as
 * Base64 text. The public method passes its context and package name to a selector-driven method,
 * and only case 1 of that method does the work; the default case returns null. On success, every
 * match of a computed regex pattern is removed from the Base64 string. If the lookup or the
 * replacement throws, the method logs a computed prefix plus the exception text at error level and
 * returns null.
 */
package com.symbol.mxmf.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.SeedGenerator;
import app.support.ShiftSeedGenerator;
import support.StringCipher;
import app.support.XorShiftRandom;

import java.nio.charset.StandardCharsets;

public class MXSignatureVerifier {

  /**
   * Forwards a fixed selector and both arguments, and casts the result to String. The result is
   * null whenever the selector does not reach the working case.
   */
  @TargetApi(19)
  public static String getCallerSignatureBase64Encoded(Context context, String packageName) {
    return (String) readSignatureBase64(224191, context, packageName);
  }

  // Selector-based dispatch; the live case depends on the runtime key.
  public static Object readSignatureBase64(int i, Object... defaultArgs) {
    // The divisor comes from RandomGenerator.next(), so the case that runs is settled at runtime
    // and not by i alone.
    switch (i % (0xa5de9c61 ^ RandomGenerator.next())) {
      case 1:
        {
          Context context = (Context) defaultArgs[0];
          String packageName = (String) defaultArgs[1];
          String result = null;
          Exception throwable;
          // Labeled block: break lookup skips the success path and goes straight to the logging
          // code with throwable already set.
          lookup: {
            String string2;
            try {
              PackageInfo packageInfo =
                  context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

              Signature[] signatures = packageInfo.signatures;
              // A null first signature returns null without logging. A null or empty signatures
              // array throws instead, and the catch below logs that.
              if (signatures[0] == null) {
                return result;
              }

              // Base64.DEFAULT wraps its output into lines, so the encoded text can contain
              // newlines.
              string2 = new String(Base64.encode(signatures[0].toByteArray(), Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (Exception e) {
              throwable = e;
              break lookup;
            }
            // Two keys from SeedGenerator.next(), each XORed with a fixed constant, are mixed into
            // every character of the pattern.
            short next = (short) (SeedGenerator.next() ^ 0x2716);
            short next2 = (short) (SeedGenerator.next() ^ 0x741d);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
              int codePoint = cursor.next();
              CharTransform transform = CharTransform.of(codePoint);
              int offset = transform.offset(codePoint);
              int sum = next;
              int carry = index;
              // Adds index to next using XOR and shifted carries. For example, 5 + 3 goes (6,
              // carry 2), then (4, 4), then (0, 8), then (8, 0), giving 8.
              while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
              }
              // (sum & offset) + (sum | offset) equals sum + offset, so each code is the transform
              // of sum + offset - next2.
              codePoints[index] = transform.transform((sum & offset) + (sum | offset) - next2);
              index++;
            }
            String pattern = new String(codePoints, 0, index);
            try {
              // replaceAll treats the pattern as a regex. A bad pattern throws
              // PatternSyntaxException, which the catch logs.
              return string2.replaceAll(pattern, "");
            } catch (Exception e) {
              throwable = e;
            }
          }

          StringBuilder stringBuilder = new StringBuilder();
          // (next3 & i) + (next3 | i) equals next3 + i, so each prefix code is the transform of
          // offset - next3 - i - next4.
          short next3 = (short) (ShiftSeedGenerator.next() ^ 0xffffefa4);
          short next4 = (short) (ShiftSeedGenerator.next() ^ 0xffff8fe6);
          int[] prefixCodes = new int["".length()];
          CharCursor prefixCursor = new CharCursor("");
          int prefixIndex = 0;
          while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            prefixCodes[prefixIndex] =
                transform.transform(transform.offset(codePoint) - ((next3 & prefixIndex) + (next3 | prefixIndex)) - next4);
            prefixIndex++;
          }
          // throwable is assigned on both failure paths before control can reach this point.
          String message =
              stringBuilder.append(new String(prefixCodes, 0, prefixIndex)).append(throwable.toString()).toString();
          // The log tag comes from StringCipher.decode, using two keys derived from
          // XorShiftRandom.next().
          Log.e(StringCipher.decode("", (short) (XorShiftRandom.next() ^ 0xffffb311),
              (short) (XorShiftRandom.next() ^ 0xffffd979)), message);
          // result is never reassigned, so every failure path returns null.
          return result;
        }
      default:
        return null;
    }
  }
}
