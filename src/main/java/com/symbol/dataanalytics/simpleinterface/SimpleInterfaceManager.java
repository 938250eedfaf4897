/*
 * Packs a set of envelope values into an Intent and delivers it to another installed package. The
 * nested Builder collects the values, and build copies them into a new manager that also creates
 * its own ZDSPackageInfo. sendToZds adds each value as an extra under a key computed at run time.
 * It then asks ZDSPackageInfo whether the target is at version nine or above. If so, the intent
 * goes out as a broadcast with a read grant for the uri; otherwise it is addressed to a service
 * component and started.
 */
package com.symbol.dataanalytics.simpleinterface;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;

import xf.CodePointReader;
import xf.CharCodec;
import xf.ConstantsA;
import xf.ConstantsB;
import xf.ConstantsC;
import xf.ConstantsD;
import xf.KeyProviderA;
import xf.KeyProviderB;
import xf.KeyProviderC;
import xf.KeyProviderE;
import xf.KeyProviderG;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.StringDecoderB;
import xf.StringLookupB;
import xf.StringLookupC;
import xf.StringLookupD;
import xf.StringLookupE;

/**
 * This is an implementation of SimpleInterface in Android.
 * Using this class you can pass data to ZDS.
 */
public class SimpleInterfaceManager {

  public String schemeId;
  public String type;
  public String path;
  public String timeStamp;
  public String source;
  public String notificationReceiver;
  public String sender;
  public Bundle data;
  public Uri uri;
  /**
   * Device model string, used as the sender extra whenever sender is null or empty.
   */
  public static final String SENDER = Build.MODEL;
  /**
   * Created fresh for each manager; sendToZds queries it to choose between broadcast and service
   * delivery.
   */
  public final ZDSPackageInfo zdsPackageInfo;

  /**
   * Private, so instances come only from Builder.build. References are copied as they are, so the
   * Bundle and Uri are the same objects the builder holds, and later changes to them show up when
   * the intent is sent.
   */
  private SimpleInterfaceManager(Builder builder) {
    data = builder.data;
    notificationReceiver = builder.notificationReceiver;
    path = builder.path;
    schemeId = builder.schemeId;
    sender = builder.sender;
    source = builder.source;
    timeStamp = builder.timeStamp;
    type = builder.type;
    uri = builder.uri;
    zdsPackageInfo = new ZDSPackageInfo();
  }

  /**
   * Sends out an intent with the data provided through the builder.
   *
   * @param context Context to be used to send the intent
   */
  public void sendToZds(Context context) throws Exception {
    Intent intent = new Intent();
    // This package name is reused later for the explicit uri grant and the service ComponentName,
    // so all three must stay the same value.
    String zdsPackage = StringLookupC.lookup("",
            (short) (KeyProviderA.value() ^ 0xffffec78), (short) (KeyProviderA.value() ^ 0xffffde97));
    intent.setPackage(zdsPackage);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(StringDecoderA.decode("",
            (short) (KeyProviderE.value() ^ 0xffff9552), (short) (KeyProviderE.value() ^ 0xffffab8b)), path);
    // Falls back to SENDER for both null and empty input; for example, a sender of "" is sent as
    // Build.MODEL.
    String senderParam = sender;
    if (sender == null || sender.isEmpty()) {
      senderParam = SENDER;
    }
    // Decodes the extra key for the sender
    short senderKeySeed = (short) (KeyProviderA.value() ^ 0xffffbe4a);
    // The array is sized by the input's char count, and senderKeyLength counts the entries
    // actually written, so only that prefix becomes the key. Each read value is shifted by the
    // seed plus its index before being mapped back: at index 2, value v becomes v + seed + 2.
    int[] senderKeyCodes = new int["".length()];
    CodePointReader senderKeyReader = new CodePointReader("");
    int senderKeyLength = 0;
    while (senderKeyReader.hasNext()) {
      int codePoint = senderKeyReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      int value = codec.toValue(codePoint);
      senderKeyCodes[senderKeyLength] = codec.toCodePoint(senderKeySeed + senderKeyLength + value);
      senderKeyLength++;
    }
    intent.putExtra(new String(senderKeyCodes, 0, senderKeyLength), senderParam);
    String sourceParam = source;
    intent.putExtra(StringDecoderB.decodeString("",
            (short) (KeyProviderA.value() ^ 0xffff97f2)), sourceParam);
    // Unlike the other fields, schemeId is only added when it is non-empty, so a null or "" value
    // leaves this extra absent rather than set to null.
    if (schemeId != null && !schemeId.isEmpty()) {
      String schemeIdParam = schemeId;
      intent.putExtra(StringLookupB.lookupIndexed("",
              (short) (ConstantsC.value() ^ 0xffffb9d5)), schemeIdParam);
    }
    String timeStampParam = timeStamp;
    intent.putExtra(StringDecoderB.decodeValue("",
            (short) (ConstantsD.value() ^ 0x2324)), timeStampParam);
    String uriParam;
    // Without a uri, a substitute string is computed. Index i combines KeyTable entry i modulo the
    // table length, XORed with twice the seed plus i times the step, and adds that to the read
    // value. With a four-entry table, index 5 uses entry 1.
    if (uri == null) {
      // Decodes the value sent when no uri is set
      short uriSeed = (short) (KeyProviderE.value() ^ 0xffffff5c);
      short uriStep = (short) (KeyProviderE.value() ^ 0xffffd437);
      int[] uriCodes = new int["".length()];
      CodePointReader uriReader = new CodePointReader("");
      int uriLength = 0;
      while (uriReader.hasNext()) {
        int codePoint = uriReader.next();
        CharCodec codec = CharCodec.of(codePoint);
        int value = codec.toValue(codePoint);
        short[] table = KeyTable.values;
        short tableKey = table[uriLength % table.length];
        int key = tableKey ^ (uriSeed + uriSeed + uriLength * uriStep);
        uriCodes[uriLength] = codec.toCodePoint(key + value);
        uriLength++;
      }
      uriParam = new String(uriCodes, 0, uriLength);
    } else {
      // With a uri present, its string form is sent, and the Uri object itself is used again later
      // for the permission grant or as intent data.
      uriParam = uri.toString();
    }
    intent.putExtra(StringLookupE.extraUri("",
            (short) (ConstantsA.value() ^ 0x7da6)), uriParam);
    String packageNameParam = context.getApplicationInfo().packageName;
    // Decodes the extra key for the package name
    short packageKeySeed = (short) (ConstantsB.value() ^ 0xfffff898);
    short packageKeyOffset = (short) (ConstantsB.value() ^ 0xffffd15a);
    int[] packageKeyCodes = new int["".length()];
    CodePointReader packageKeyReader = new CodePointReader("");
    int packageKeyLength = 0;
    while (packageKeyReader.hasNext()) {
      int codePoint = packageKeyReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      // Each value has the seed plus its index subtracted, and then the offset as well; at index 0
      // that is seed plus offset.
      packageKeyCodes[packageKeyLength] =
              codec.toCodePoint(codec.toValue(codePoint) - (packageKeySeed + packageKeyLength) - packageKeyOffset);
      packageKeyLength++;
    }
    intent.putExtra(new String(packageKeyCodes, 0, packageKeyLength), packageNameParam);
    // Decodes the extra key for the notification receiver
    short receiverKeySeed = (short) (ConstantsD.value() ^ 0x7264);
    short receiverKeyStep = (short) (ConstantsD.value() ^ 0x5bbb);
    int[] receiverKeyCodes = new int["".length()];
    CodePointReader receiverKeyReader = new CodePointReader("");
    int receiverKeyLength = 0;
    while (receiverKeyReader.hasNext()) {
      int codePoint = receiverKeyReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      // Java binds * before ^, so index times step is XORed with the seed and the result is
      // subtracted; at index 0 only the seed itself is subtracted.
      receiverKeyCodes[receiverKeyLength] =
              codec.toCodePoint(codec.toValue(codePoint) - (receiverKeyLength * receiverKeyStep ^ receiverKeySeed));
      receiverKeyLength++;
    }
    // notificationReceiver has no builder setter, so this is null unless the public field was
    // assigned directly.
    intent.putExtra(new String(receiverKeyCodes, 0, receiverKeyLength), notificationReceiver);
    Bundle bundleParam = data;
    intent.putExtra(StringLookupD.extraData("",
            (short) (KeyProviderG.value() ^ 0x3c9f), (short) (KeyProviderG.value() ^ 0x714d)), bundleParam);
    String typeParam = type;
    intent.putExtra(StringLookupD.extraType("",
            (short) (ConstantsB.value() ^ 0xffffc50a), (short) (ConstantsB.value() ^ 0xffff82f6)), typeParam);
    // This flag travels with the intent, and the broadcast path also grants read access to the
    // target package explicitly.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    // ZDS version 9 and above receives a broadcast, older versions get their service started
    String tag = StringLookupD.tag("",
            (short) (KeyProviderB.value() ^ 0xffffbbb8), (short) (KeyProviderB.value() ^ 0xffff912d));
    boolean useBroadcast = false;
    if (context != null) {
      try {
        WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        // Failures from the version check are printed and rethrown, so no intent is sent and the
        // caller sees the exception.
        useBroadcast = zdsPackageInfo.isZDSVersionNineAndAbove(contextWeakReference);
      } catch (Exception e) {
        e.printStackTrace();
        throw e;
      }
      if (useBroadcast) {
        short messageSeed = (short) (ConstantsA.value() ^ 0x62f8);
        int[] messageCodes = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
          int codePoint = messageReader.next();
          CharCodec codec = CharCodec.of(codePoint);
          // Subtracts the seed XORed with the index, so index 0 subtracts the seed unchanged.
          messageCodes[messageLength] = codec.toCodePoint(codec.toValue(codePoint) - (messageSeed ^ messageLength));
          messageLength++;
        }
        String message = new String(messageCodes, 0, messageLength);
        try {
          Log.i(tag, message);
        } catch (Exception e) {
          e.printStackTrace();
          throw e;
        }
        // The computed name becomes the broadcast action that the target's receiver matches on.
        String receiverName = StringLookupB.lookupName("",
                (short) (KeyProviderG.value() ^ 0x495c));
        try {
          intent.setAction(receiverName);
          // The grant is made through the application context and only when a uri exists, giving
          // the target package read access for the broadcast.
          if (uri != null) {
            context.getApplicationContext().grantUriPermission(zdsPackage, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
          }
          context.sendBroadcast(intent);
        } catch (Exception e) {
          e.printStackTrace();
          throw e;
        }
      } else {
        short messageSeed = (short) (ConstantsB.value() ^ 0xffff8c0f);
        int[] messageCodes = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
          int codePoint = messageReader.next();
          CharCodec codec = CharCodec.of(codePoint);
          int value = codec.toValue(codePoint);
          // Subtracts twice the seed plus the index from each value.
          messageCodes[messageLength] = codec.toCodePoint(value - (messageSeed + messageSeed + messageLength));
          messageLength++;
        }
        String message = new String(messageCodes, 0, messageLength);
        try {
          Log.i(tag, message);
          // In the service path the uri becomes the intent's data; if it is null, no data is set.
          intent.setData(uri);
        } catch (Exception e) {
          e.printStackTrace();
          throw e;
        }
        short serviceSeed = (short) (ConstantsD.value() ^ 0x6aa1);
        int[] serviceCodes = new int["".length()];
        CodePointReader serviceReader = new CodePointReader("");
        int serviceLength = 0;
        while (serviceReader.hasNext()) {
          int codePoint = serviceReader.next();
          CharCodec codec = CharCodec.of(codePoint);
          int value = codec.toValue(codePoint);
          // Adds three times the seed plus the index to each value to form the service class name.
          serviceCodes[serviceLength] = codec.toCodePoint(serviceSeed + serviceSeed + serviceSeed + serviceLength + value);
          serviceLength++;
        }
        String serviceClassName = new String(serviceCodes, 0, serviceLength);
        try {
          // An explicit component is needed because startService is given no action to resolve
          // against.
          intent.setComponent(new ComponentName(zdsPackage, serviceClassName));
          try {
            // Any exception from this check is swallowed, so the service is started whether or not
            // it passes.
            KeyProviderC.check();
          } catch (Exception e) {
            // failures of this check are ignored
          }
          context.startService(intent);
        } catch (Exception e) {
          e.printStackTrace();
          throw e;
        }
      }
    } else {
      // Nothing is delivered on this branch; the only effect is a log entry.
      Log.i(tag, StringLookupB.lookup("", (short) (ConstantsC.value() ^ 0xffffca73)));
    }
  }

  /**
   * A builder class for the SimpleInterface envelope data.
   */
  public static class Builder {
    /**
     * Setters store values as given, with no validation. schemeId and notificationReceiver have no
     * setter and are set only by assigning the public fields.
     */
    public String schemeId;
    public String type;
    public String path;
    public String timeStamp;
    public String source;
    public String notificationReceiver;
    public String sender;
    public Bundle data;
    public Uri uri;

    public Builder setUri(Uri uri) {
      this.uri = uri;
      return this;
    }

    public Builder setData(Bundle data) {
      this.data = data;
      return this;
    }

    public Builder setType(String type) {
      this.type = type;
      return this;
    }

    public Builder setPath(String path) {
      this.path = path;
      return this;
    }

    public Builder setTimeStamp(String timeStamp) {
      this.timeStamp = timeStamp;
      return this;
    }

    public Builder setSource(String source) {
      this.source = source;
      return this;
    }

    public Builder setSender(String sender) {
      this.sender = sender;
      return this;
    }

    /**
     * Each call creates a new manager from the builder's current values, so one builder can
     * produce several envelopes.
     */
    public SimpleInterfaceManager build() {
      return new SimpleInterfaceManager(this);
    }
  }
}
