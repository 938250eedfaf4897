/*
 * Carries out privileged device operations by binding to a separate service and exchanging
 * Messenger messages with it. Each public method, the connection callbacks and the static setter
 * pass an integer id to a dispatcher, which takes the id modulo a divisor derived from AlphaKey
 * and runs the matching case. In the request path, one case builds a request text and hands it to
 * callZDM. A synchronized case connects if mService is null, starts a worker thread and blocks
 * until that worker opens resultConditionVariable. The worker case sends the text with a replyTo
 * Messenger backed by its own HandlerThread, and the reply case stores the answer in result[0] and
 * opens the event the worker waits on, after which jsonHelper turns result[0] into the boolean
 * that is returned.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.zdm.IncomingHandler;
import com.zebra.mdna.enterprisehomescreen.zdm.JSHelper;
import com.zebra.mdna.enterprisehomescreen.zdm.JSONHelper;

import java.util.ArrayList;

import xf.AlphaCipher;
import xf.AlphaKey;
import xf.BetaCipher;
import xf.BetaKey;
import xf.CharCodec;
import xf.CodePointReader;
import xf.DeltaCipher;
import xf.DeltaKey;
import xf.EpsilonCipher;
import xf.EpsilonKey;
import xf.EtaKey;
import xf.GammaCipher;
import xf.GammaKey;
import xf.KeyTable;
import xf.ThetaKey;
import xf.ZetaCipher;
import xf.ZetaKey;

/**
 * The request cases start their result at false and parse a reply only when one was stored in
 * result[0], so a send failure or a missing reply comes back as false rather than as an exception.
 */
public class BasePrivAPIEx extends BasePrivAPI {

    /**
     * Turns the reply text of each request into the boolean that the request cases return; it is
     * called only when a reply is present.
     */
    public JSONHelper jsonHelper = new JSONHelper();

    /**
     * Notified by the connection-established case right after mService is stored and
     * conditionVariable is opened; the constructor assigns it before anything tries to connect.
     */
    public IPrivAPIReadyCallback iPrivAPIReadyCallback = null;

    /**
     * Used to bind and unbind the service and handed to the system-UI permission request builder;
     * the constructor assigns it before it calls initConnection, which the bind case needs.
     */
    public Context context = null;

    /**
     * Messenger to the bound service, null until a connection callback stores one through
     * setService and reset to null on disconnect or binding death; the blocking request case
     * reconnects when it finds it null, and the worker's send throws on null, which its error path
     * catches.
     */
    public Messenger mService = null;

    /**
     * Starts open, so a wait on it returns at once before any connect attempt; the
     * connect-and-wait case closes it and the connected case reopens it.
     */
    public ConditionVariable conditionVariable = new ConditionVariable(true);

    /**
     * Connection to the privileged service; stores its Messenger once connected and signals readiness.
     */
    public ServiceConnection mConnection = new ServiceConnection() {

        // Each callback forwards to this dispatcher with its own id.
        private Object handleConnectionEvent(int methodId, Object... args) {
            // The callback id is reduced modulo the same AlphaKey-derived divisor that invoke and
            // staticInvoke use, and the remainder picks the case; a remainder with no case returns
            // null and has no effect.
            switch (methodId % (0x164ebf11 ^ AlphaKey.value())) {
                // Binding died: runs the interface's default onBindingDied, clears mService so the
                // blocking request case will reconnect next time, then logs.
                case 1406: {
                    ServiceConnection.super.onBindingDied((ComponentName) args[0]);
                    BasePrivAPIEx.setService(BasePrivAPIEx.this, null);
                    // The log tag is built one code point at a time: each is decoded by the
                    // CharCodec chosen for it, lowered by tagKey plus its index, and encoded
                    // again.
                    short tagKey = (short) (BetaKey.value() ^ 0xffffeff1);
                    int[] tagCodes = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        int sum = tagKey;
                        int carry = tagLength;
                        // Adds carry into sum without the + operator: XOR gives the bits without
                        // carries, AND shifted left gives the carries, and it repeats until no
                        // carry is left. For sum 5 and carry 3 the pairs run (6,2), (4,4), (0,8),
                        // (8,0), ending at 8.
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        tagCodes[tagLength] = codec.encode(value - sum);
                        // (n & 1) + (n | 1) equals n + 1, because the AND keeps the low bit the OR
                        // may already have set; for n = 2 it is 0 + 3 = 3, and for n = 3 it is 1 +
                        // 3 = 4.
                        tagLength = (tagLength & 1) + (tagLength | 1);
                    }
                    // Only the first tagLength slots hold code points, so the String is built from
                    // that count, not from the array length.
                    String tag = new String(tagCodes, 0, tagLength);
                    short messageKey = (short) (GammaKey.value() ^ 0xffffca77);
                    int[] messageCodes = new int[""
                            .length()];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        // (k & k) + (k | k) is 2k, so the starting sum is three times messageKey;
                        // the carry loop then adds the index.
                        int sum = (messageKey & messageKey) + (messageKey | messageKey) + messageKey;
                        int carry = messageLength;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        messageCodes[messageLength] = codec.encode(value - sum);
                        messageLength = (messageLength & 1) + (messageLength | 1);
                    }
                    Log.d(tag, new String(messageCodes, 0, messageLength));
                    break;
                }
                // Connected: wraps the binder in a Messenger and stores it before opening
                // conditionVariable, so a thread released from the connect wait already sees
                // mService set; the ready callback is told last.
                case 1569: {
                    ComponentName name = (ComponentName) args[0];
                    IBinder binder = (IBinder) args[1];
                    BasePrivAPIEx.setService(BasePrivAPIEx.this, new Messenger(binder));
                    short tagKey = (short) (GammaKey.value() ^ 0xffffab8f);
                    short tagStep = (short) (GammaKey.value() ^ 0xffffd4a3);
                    int[] tagCodes = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        // + binds tighter than ^, so a KeyTable entry picked by index modulo the
                        // table length is XORed with twice tagKey plus index times tagStep, and
                        // that result is added to the decoded value.
                        tagCodes[tagLength] = codec.encode((keys[tagLength % keys.length] ^ (tagKey & tagKey) + (tagKey | tagKey) + tagLength * tagStep) + value);
                        tagLength++;
                    }
                    String tag = new String(tagCodes, 0, tagLength);
                    short messageKey = (short) (BetaKey.value() ^ 0xffffad3a);
                    int[] messageCodes = new int[""
                            .length()];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        short tableKey = keys[messageLength % keys.length];
                        // sum first becomes twice messageKey through this loop; the second loop
                        // below then adds the index, and the KeyTable entry is XORed with the
                        // total.
                        int sum = messageKey;
                        int carry = messageKey;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        int indexCarry = messageLength;
                        while (indexCarry != 0) {
                            int partial = sum ^ indexCarry;
                            indexCarry = (sum & indexCarry) << 1;
                            sum = partial;
                        }
                        messageCodes[messageLength] = codec.encode((tableKey ^ sum) + value);
                        messageLength++;
                    }
                    Log.d(tag, new String(messageCodes, 0, messageLength));
                    // Opening here ends the connect wait early, before its three-second limit runs
                    // out.
                    BasePrivAPIEx.this.conditionVariable.open();
                    // Called without a null check, so the constructor must be given a non-null
                    // callback.
                    BasePrivAPIEx.this.iPrivAPIReadyCallback.onAPIReady();
                    break;
                }
                // Disconnected: clears mService and logs; conditionVariable stays as it is, and
                // the connect-and-wait case closes it again before its next wait.
                case 1571: {
                    ComponentName name = (ComponentName) args[0];
                    BasePrivAPIEx.setService(BasePrivAPIEx.this, null);
                    short tagKey = (short) (DeltaKey.value() ^ 0xffffe42d);
                    short tagStep = (short) (DeltaKey.value() ^ 0xffffb5a4);
                    int[] tagCodes = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        int sum = tagKey;
                        int carry = tagLength;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        // After the key-plus-index offset, tagStep is subtracted once more.
                        tagCodes[tagLength] = codec.encode(value - sum - tagStep);
                        tagLength = (tagLength & 1) + (tagLength | 1);
                    }
                    String tag = new String(tagCodes, 0, tagLength);
                    short messageKey = (short) (AlphaKey.value() ^ 0xffffb5a6);
                    short messageStep = (short) (AlphaKey.value() ^ 0xffffdd57);
                    int[] messageCodes = new int[""
                            .length()];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // * binds before ^, so the offset is index times messageStep, XORed with
                        // messageKey.
                        messageCodes[messageLength] = codec.encode(codec.decode(codePoint) - (messageLength * messageStep ^ messageKey));
                        messageLength++;
                    }
                    Log.d(tag, new String(messageCodes, 0, messageLength));
                    break;
                }
                default:
                    return null;
            }
            return null;
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Passes this callback's id with the component name as args[0].
            handleConnectionEvent(110891, name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Passes the name and binder as args[0] and args[1], which the connected case casts
            // back to ComponentName and IBinder.
            handleConnectionEvent(111054, name, service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Passes this callback's id with the component name as args[0].
            handleConnectionEvent(232706, name);
        }

        // Lets a holder of the connection object reach its dispatcher with any id; ids whose
        // remainder has no case return null.
        public Object dispatchConnectionEvent(int methodId, Object... args) {
            return handleConnectionEvent(methodId, args);
        }
    };

    /**
     * Stores the callback and context before calling initConnection, because the connection and
     * bind cases read both fields; any waiting that path does happens on the constructing thread.
     */
    public BasePrivAPIEx(IPrivAPIReadyCallback readyCallback, Context context) {
        this.iPrivAPIReadyCallback = readyCallback;
        this.context = context;
        initConnection();
    }

    /**
     * Static so the anonymous connection object can set the outer field through staticInvoke; it
     * returns the Messenger that was stored, or null when the id has no case.
     */
    public static Messenger setService(BasePrivAPIEx instance, Messenger messenger) {
        return (Messenger) staticInvoke(68139, instance, messenger);
    }

    /**
     * The result array must have at least one slot, since the reply case writes index 0; it comes
     * back unchanged when no reply arrives.
     */
    private void callZDM(final String message, final StringBuilder[] result) {
        invoke(31645, message, result);
    }

    /**
     * Uses the same key-derived divisor as invoke; its one case casts args[0] to the instance and
     * args[1] to a Messenger, assigns that instance's mService and returns the value.
     */
    public static Object staticInvoke(int methodId, Object... args) {
        switch (methodId % (0x164ebf11 ^ AlphaKey.value())) {
            case 15:
                return ((BasePrivAPIEx) args[0]).mService = (Messenger) args[1];
            default:
                return null;
        }
    }

    // Each public method forwards to this dispatcher with its own id.
    private Object invoke(int methodId, Object... args) {
        // Stays null for cases that return nothing; the request cases assign their parsed boolean
        // here.
        Boolean returnValue = null;
        switch (methodId % (0x164ebf11 ^ AlphaKey.value())) {
            // Connect-and-wait: the close comes before the runnable starts, because a connected
            // callback that opened the condition first would otherwise be undone by a later close,
            // and the wait would last the full three seconds.
            case 1: {
                conditionVariable.close();
                // The runnable gets this instance, and its work runs on a new thread so the
                // current thread can wait below.
                BasePrivAPIExInitConnectionRunnable runnable = new BasePrivAPIExInitConnectionRunnable(this);
                new Thread(runnable).start();
                conditionVariable.block(3000L); // Don't block forever.
                break;
            }
            // Worker side of a request, run on a thread other than the blocked caller's: the args
            // are the request text, the one-slot result array, the event the reply opens, and the
            // condition the caller waits on.
            case 2: {
                String message = (String) args[0];
                StringBuilder[] result = (StringBuilder[]) args[1];
                ConditionVariable event = (ConditionVariable) args[2];
                ConditionVariable resultConditionVariable = (ConditionVariable) args[3];
                String tag = AlphaCipher.decrypt("", (short) (DeltaKey.value() ^ 0xffffe159),
                        (short) (DeltaKey.value() ^ 0xffffdef7));
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                // The request text travels in the message's data Bundle under a key built by
                // BetaCipher.
                bundle.putString(BetaCipher.decrypt("", (short) (GammaKey.value() ^ 0xffffe901),
                        (short) (GammaKey.value() ^ 0xfffff75d)), message);
                msg.setData(bundle);
                // The HandlerThread name is built per code point: tagKey, the index and the
                // decoded value are all summed by carry loops, then nameStep is added.
                short nameKey = (short) (EpsilonKey.value() ^ 0x5144);
                short nameStep = (short) (EpsilonKey.value() ^ 0x2723);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    int sum = nameKey;
                    int carry = nameLength;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (sum & value) << 1;
                        sum = partial;
                    }
                    nameCodes[nameLength] = codec.encode(sum + nameStep);
                    nameLength = (nameLength & 1) + (nameLength | 1);
                }
                String threadName = new String(nameCodes, 0, nameLength);
                // -2 is the value of Process.THREAD_PRIORITY_FOREGROUND. The reply handler gets
                // its own Looper here because the caller's thread stays blocked for the whole
                // request.
                HandlerThread thread = new HandlerThread(threadName, -2);
                thread.start();
                // getLooper waits until the started thread has created its Looper, so start must
                // be called first.
                Looper looper = thread.getLooper();
                BasePrivAPIExZDMResponseCallback callback = new BasePrivAPIExZDMResponseCallback(this,
                        result, event);
                // Replies sent to msg.replyTo are handled on the handler thread and reach the
                // callback, which holds the same result array and event.
                IncomingHandler handler = new IncomingHandler(looper, callback);
                msg.replyTo = new Messenger(handler);
                Throwable error;
                // Labelled block: a failure in any step stores its Throwable and jumps to the
                // error logging below, while the plain break on success leaves the whole switch
                // and skips that logging.
                send: {
                    StringBuilder builder;
                    try {
                        builder = new StringBuilder();
                    } catch (Throwable caught) {
                        error = caught;
                        break send;
                    }
                    String sendPrefix = GammaCipher.decrypt("",
                            (short) (AlphaKey.value() ^ 0xffffcae5), (short) (AlphaKey.value() ^ 0xffff8e89));
                    try {
                        Log.d(tag, builder.append(sendPrefix).append(message).toString());
                        // Throws when mService is null, for example after the connect wait ran
                        // out, and the error path then releases the caller with result[0] still
                        // unset.
                        mService.send(msg);
                    } catch (Throwable caught) {
                        error = caught;
                        break send;
                    }
                    String sentMessage = GammaCipher.unmask("",
                            (short) (BetaKey.value() ^ 0xffffcb3e), (short) (BetaKey.value() ^ 0xffffdd2d));
                    try {
                        Log.d(tag, sentMessage);
                        event.block(5000L); // as long as ZDMHelper waits for the same reply
                        // Opened whether or not a reply came within the wait, so the caller wakes
                        // in either case and reads result[0] as it stands.
                        resultConditionVariable.open();
                        // quitSafely still handles messages already due, then stops the looper,
                        // after which a late reply is no longer handled.
                        thread.quitSafely();
                        break;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                StringBuilder builder = new StringBuilder();
                short errorKey = (short) (BetaKey.value() ^ 0xffffa433);
                int[] errorCodes = new int[""
                        .length()];
                CodePointReader errorReader = new CodePointReader("");
                int errorLength = 0;
                while (errorReader.hasNext()) {
                    int codePoint = errorReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    // (k & k) + (k | k) doubles errorKey; the next line adds the index the same
                    // way, and the loop adds the decoded value.
                    int doubled = (errorKey & errorKey) + (errorKey | errorKey);
                    int sum = (doubled & errorLength) + (doubled | errorLength);
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (sum & value) << 1;
                        sum = partial;
                    }
                    errorCodes[errorLength] = codec.encode(sum);
                    errorLength++;
                }
                // Appends the Throwable's own message after the built prefix; error is set on
                // every path that reaches this line.
                Log.e(tag, builder.append(new String(errorCodes, 0, errorLength)).append(error.getMessage()).toString());
                // Release the waiting caller even when the request failed.
                resultConditionVariable.open();
                thread.quitSafely();
                break;
            }
            // Bind case: targets an explicit component from a built package name and class name,
            // and binds with BIND_AUTO_CREATE so the service is created if it is not running; the
            // outcome arrives later through mConnection, not here.
            case 3: {
                Intent intent = new Intent();
                short packageKey = (short) (GammaKey.value() ^ 0xffff8e6c);
                int[] packageCodes = new int["".length()];
                CodePointReader packageReader = new CodePointReader("");
                int packageLength = 0;
                while (packageReader.hasNext()) {
                    int codePoint = packageReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Each code point is lowered by packageKey XOR its index.
                    packageCodes[packageLength] = codec.encode(codec.decode(codePoint) - (packageKey ^ packageLength));
                    packageLength = (packageLength & 1) + (packageLength | 1);
                }
                String packageName = new String(packageCodes, 0, packageLength);
                short classKey = (short) (ZetaKey.value() ^ 0x1371);
                int[] classCodes = new int[""
                        .length()];
                CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    int codePoint = classReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    short[] keys = KeyTable.keys;
                    // + binds before ^, so the KeyTable entry is XORed with classKey plus the
                    // index, and the result is subtracted from the decoded value.
                    classCodes[classLength] = codec.encode(value - (keys[classLength % keys.length] ^ classKey + classLength));
                    classLength++;
                }
                String className = new String(classCodes, 0, classLength);
                intent.setComponent(new ComponentName(packageName, className));
                String tag = DeltaCipher.decrypt("", (short) (DeltaKey.value() ^ 0xffffbacb));
                short startKey = (short) (AlphaKey.value() ^ 0xffff89cf);
                int[] startCodes = new int[""
                        .length()];
                CodePointReader startReader = new CodePointReader("");
                int startLength = 0;
                while (startReader.hasNext()) {
                    int codePoint = startReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Adds three times startKey, then the index, then the decoded value.
                    startCodes[startLength] = codec.encode(startKey + startKey + startKey + startLength + codec.decode(codePoint));
                    startLength = (startLength & 1) + (startLength | 1);
                }
                Log.d(tag, new String(startCodes, 0, startLength));
                // mConnection is the same object later given to unbindService, which lets that
                // call find this binding.
                context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                Log.d(tag,
                        DeltaCipher.unmask("",
                                (short) (GammaKey.value() ^ 0xffff86c0), (short) (GammaKey.value() ^ 0xffffaa9d)));
                break;
            }
            // Reply case, run from the response callback on the handler thread: the reply is
            // stored in result[0] before event opens, so the worker, once woken, finds the value
            // in place.
            case 4: {
                StringBuilder[] result = (StringBuilder[]) args[0];
                ConditionVariable event = (ConditionVariable) args[1];
                StringBuilder reply = (StringBuilder) args[2];
                StringBuilder builder = new StringBuilder();
                short prefixKey = (short) (EpsilonKey.value() ^ 0x7e60);
                short prefixStep = (short) (EpsilonKey.value() ^ 0x4db2);
                int[] prefixCodes = new int[""
                        .length()];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    int sum = (prefixKey & prefixLength) + (prefixKey | prefixLength);
                    // (s & v) + (s | v) equals s + v, so each code point gains prefixKey plus its
                    // index and then loses prefixStep.
                    prefixCodes[prefixLength] = codec.encode((sum & value) + (sum | value) - prefixStep);
                    prefixLength = (prefixLength & 1) + (prefixLength | 1);
                }
                String logMessage = builder.append(new String(prefixCodes, 0, prefixLength)).append(reply.toString()).toString();
                Log.d(EpsilonCipher.decrypt("", (short) (EtaKey.value() ^ 0xffffdbf1)),
                        logMessage);
                // The reply builder itself goes into the caller's array slot; callers read it
                // through toString.
                result[0] = reply;
                event.open();
                break;
            }
            // Request case with a fixed request text: it logs a start line, sends through callZDM,
            // parses the reply if one was stored, logs the outcome and an end line.
            case 5: {
                short tagKey = (short) (BetaKey.value() ^ 0xffffcbb0);
                short tagStep = (short) (BetaKey.value() ^ 0xffffebe2);
                int[] tagCodes = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    tagCodes[tagLength] = codec.encode(tagKey + tagLength + codec.decode(codePoint) - tagStep);
                    tagLength = (tagLength & 1) + (tagLength | 1);
                }
                String tag = new String(tagCodes, 0, tagLength);
                short startKey = (short) (BetaKey.value() ^ 0xffffaf07);
                int[] startCodes = new int[""
                        .length()];
                CodePointReader startReader = new CodePointReader("");
                int startLength = 0;
                while (startReader.hasNext()) {
                    int codePoint = startReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    int sum = startKey + startLength;
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (sum & value) << 1;
                        sum = partial;
                    }
                    startCodes[startLength] = codec.encode(sum);
                    startLength++;
                }
                Log.d(tag, new String(startCodes, 0, startLength));
                // One slot, written only by the reply case; null after callZDM means the send
                // failed or no reply came within the worker's wait.
                StringBuilder[] result = new StringBuilder[1];
                short requestKey = (short) (ZetaKey.value() ^ 0x5e2b);
                int[] requestCodes = new int["".length()];
                CodePointReader requestReader = new CodePointReader("");
                int requestLength = 0;
                while (requestReader.hasNext()) {
                    int codePoint = requestReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    int mixed = requestKey ^ requestLength;
                    // (m & v) + (m | v) is m + v, so each code point gains requestKey XOR its
                    // index.
                    requestCodes[requestLength] = codec.encode((mixed & value) + (mixed | value));
                    requestLength++;
                }
                callZDM(new String(requestCodes, 0, requestLength), result);
                // Starts false, so a missing reply yields false; otherwise the parsed reply
                // decides.
                boolean b_result = false;
                if (result[0] != null) {
                    b_result = jsonHelper.getJSONResult(result[0].toString());
                    StringBuilder builder = new StringBuilder();
                    short resultKey = (short) (ZetaKey.value() ^ 0x7e5f);
                    int[] resultCodes = new int[""
                            .length()];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultLength = 0;
                    while (resultReader.hasNext()) {
                        int codePoint = resultReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Subtracts resultKey plus the index; the carry loop below then adds 1 to
                        // resultLength.
                        resultCodes[resultLength] = codec.encode(codec.decode(codePoint) - ((resultKey & resultLength) + (resultKey | resultLength)));
                        int carry = 1;
                        while (carry != 0) {
                            int partial = resultLength ^ carry;
                            carry = (resultLength & carry) << 1;
                            resultLength = partial;
                        }
                    }
                    Log.d(tag, builder.append(new String(resultCodes, 0, resultLength)).append(b_result).toString());
                }
                short endKey = (short) (BetaKey.value() ^ 0xffffaa0a);
                int[] endCodes = new int["".length()];
                CodePointReader endReader = new CodePointReader("");
                int endLength = 0;
                while (endReader.hasNext()) {
                    int codePoint = endReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    // endKey + endKey is 2 × endKey, and the carry loop adds endKey once more,
                    // giving three times endKey; the index is then added through the (s & i) + (s
                    // | i) form.
                    int sum = endKey + endKey;
                    int carry = endKey;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    endCodes[endLength] = codec.encode(value - ((sum & endLength) + (sum | endLength)));
                    endLength++;
                }
                Log.d(tag, new String(endCodes, 0, endLength));
                // Autoboxed into returnValue and unboxed again by the public method's cast.
                returnValue = b_result;
                break;
            }
            // Unbind case: releases the binding made with mConnection; it does not change mService
            // itself.
            case 6:
                context.unbindService(mConnection);
                break;
            // ADB case: reads the Boolean flag from args[0], gets the matching request text from
            // JSHelper, and returns the parsed reply, or false when none was stored.
            case 7: {
                boolean disable = (Boolean) args[0];
                String tag = BetaCipher.unmask("",
                        (short) (BetaKey.value() ^ 0xffff905a), (short) (BetaKey.value() ^ 0xffff90fb));
                Log.d(tag, EpsilonCipher.unmask("",
                        (short) (AlphaKey.value() ^ 0xffffd484)));
                StringBuilder[] result = new StringBuilder[1];
                callZDM(JSHelper.getDisableADBRequest(disable), result);
                boolean b_result = false;
                if (result[0] != null) {
                    b_result = jsonHelper.getJSONResult(result[0].toString());
                    StringBuilder builder = new StringBuilder();
                    short resultKey = (short) (ThetaKey.value() ^ 0x44e4);
                    short resultStep = (short) (ThetaKey.value() ^ 0x7f88);
                    int[] resultCodes = new int["".length()];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultLength = 0;
                    while (resultReader.hasNext()) {
                        int codePoint = resultReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Each code point loses resultKey plus its index plus resultStep.
                        resultCodes[resultLength] = codec.encode(codec.decode(codePoint) - (resultKey + resultLength) - resultStep);
                        resultLength = (resultLength & 1) + (resultLength | 1);
                    }
                    Log.d(tag, builder.append(new String(resultCodes, 0, resultLength)).append(b_result).toString());
                }
                short endKey = (short) (EtaKey.value() ^ 0xffffdf33);
                short endStep = (short) (EtaKey.value() ^ 0xffffb21b);
                int[] endCodes = new int["".length()];
                CodePointReader endReader = new CodePointReader("");
                int endLength = 0;
                while (endReader.hasNext()) {
                    int codePoint = endReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Offset is index times endStep XORed with endKey, since * binds before ^.
                    endCodes[endLength] = codec.encode(codec.decode(codePoint) - (endLength * endStep ^ endKey));
                    endLength = (endLength & 1) + (endLength | 1);
                }
                Log.d(tag, new String(endCodes, 0, endLength));
                returnValue = b_result;
                break;
            }
            // Recent-apps-button case: the int in args[0] goes unchanged into JSHelper's request
            // builder, which defines what it means.
            case 8: {
                int timeout = (Integer) args[0];
                String tag = GammaCipher.unscramble("",
                        (short) (ThetaKey.value() ^ 0x4550), (short) (ThetaKey.value() ^ 0x7f35));
                short startKey = (short) (DeltaKey.value() ^ 0xfffffe7c);
                short startStep = (short) (DeltaKey.value() ^ 0xffff9628);
                int[] startCodes = new int[""
                        .length()];
                CodePointReader startReader = new CodePointReader("");
                int startLength = 0;
                while (startReader.hasNext()) {
                    int codePoint = startReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // First lowers the decoded value by startKey plus the index, then adds
                    // startStep through the (a & b) + (a | b) form.
                    int shifted = codec.decode(codePoint) - ((startKey & startLength) + (startKey | startLength));
                    startCodes[startLength] = codec.encode((shifted & startStep) + (shifted | startStep));
                    startLength++;
                }
                Log.d(tag, new String(startCodes, 0, startLength));
                StringBuilder[] result = new StringBuilder[1];
                callZDM(JSHelper.getDisableRecentAppsButtonRequest(timeout), result);
                boolean ret = false;
                if (result[0] != null) {
                    ret = jsonHelper.getJSONResult(result[0].toString());
                    // Logs a prefix built by GammaCipher followed by ret.
                    Log.d(tag, GammaCipher.unmask("",
                            (short) (ZetaKey.value() ^ 0x1451), (short) (ZetaKey.value() ^ 0x42a)) + ret);
                }
                short endKey = (short) (EtaKey.value() ^ 0xffffc28c);
                int[] endCodes = new int[""
                        .length()];
                CodePointReader endReader = new CodePointReader("");
                int endLength = 0;
                while (endReader.hasNext()) {
                    int codePoint = endReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Adds twice endKey, the index and the decoded value.
                    endCodes[endLength] = codec.encode((endKey & endKey) + (endKey | endKey) + endLength + codec.decode(codePoint));
                    endLength++;
                }
                Log.d(tag, new String(endCodes, 0, endLength));
                returnValue = ret;
                break;
            }
            // Single-package case: args[0] is the package name and args[1] the enable flag, both
            // passed to JSHelper to build one request.
            case 9: {
                String pkg = (String) args[0];
                boolean enable = (Boolean) args[1];
                String tag = EpsilonCipher.unscramble("",
                        (short) (BetaKey.value() ^ 0xffff8bc6));
                Log.d(tag,
                        ZetaCipher.decrypt("",
                                (short) (AlphaKey.value() ^ 0xffffd5e2)));
                StringBuilder[] result = new StringBuilder[1];
                callZDM(JSHelper.getEnableDisableAppRequest(pkg, enable), result);
                boolean b_result = false;
                if (result[0] != null) {
                    b_result = jsonHelper.getJSONResult(result[0].toString());
                    StringBuilder builder = new StringBuilder();
                    short resultKey = (short) (ThetaKey.value() ^ 0x7e97);
                    int[] resultCodes = new int[""
                            .length()];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultLength = 0;
                    while (resultReader.hasNext()) {
                        int codePoint = resultReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        int sum = resultKey;
                        int carry = resultKey;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        // sum is twice resultKey after the carry loop; the index is added through
                        // the (s & i) + (s | i) form before the total is subtracted.
                        resultCodes[resultLength] = codec.encode(value - ((sum & resultLength) + (sum | resultLength)));
                        resultLength++;
                    }
                    Log.d(tag, builder.append(new String(resultCodes, 0, resultLength)).append(b_result).toString());
                }
                short endKey = (short) (DeltaKey.value() ^ 0xffff8bfd);
                int[] endCodes = new int[""
                        .length()];
                CodePointReader endReader = new CodePointReader("");
                int endLength = 0;
                while (endReader.hasNext()) {
                    int codePoint = endReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    // For endKey 2 and index 1: doubled is 4, tripled is 6, sum is 7, and the loop
                    // then adds the decoded value.
                    int doubled = endKey + endKey;
                    int tripled = (doubled & endKey) + (doubled | endKey);
                    int sum = (tripled & endLength) + (tripled | endLength);
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (sum & value) << 1;
                        sum = partial;
                    }
                    endCodes[endLength] = codec.encode(sum);
                    // The carry loop with carry 1 adds 1 to endLength.
                    int carry = 1;
                    while (carry != 0) {
                        int partial = endLength ^ carry;
                        carry = (endLength & carry) << 1;
                        endLength = partial;
                    }
                }
                Log.d(tag, new String(endCodes, 0, endLength));
                returnValue = b_result;
                break;
            }
            // Multi-package case: joins one request per package, in list order, into a single text
            // sent through one callZDM call, so a single reply decides the result for the whole
            // list; an empty list leaves request at its initial value.
            case 10: {
                ArrayList<String> packages = (ArrayList<String>) args[0];
                boolean enable = (Boolean) args[1];
                String request = "";
                for (String pkg : packages) {
                    request = request + JSHelper.getEnableDisableAppRequest(pkg, enable);
                }
                short tagKey = (short) (EpsilonKey.value() ^ 0x2ebc);
                short tagStep = (short) (EpsilonKey.value() ^ 0x5a68);
                int[] tagCodes = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    short[] keys = KeyTable.keys;
                    short tableKey = keys[tagLength % keys.length];
                    int scaled = tagLength * tagStep;
                    // ^ binds looser than +, so the KeyTable entry is XORed with (index × tagStep)
                    // + tagKey, and that result is subtracted.
                    tagCodes[tagLength] = codec.encode(value - (tableKey ^ (scaled & tagKey) + (scaled | tagKey)));
                    tagLength = (tagLength & 1) + (tagLength | 1);
                }
                String tag = new String(tagCodes, 0, tagLength);
                Log.d(tag,
                        BetaCipher.unscramble("",
                                (short) (EpsilonKey.value() ^ 0x78b4), (short) (EpsilonKey.value() ^ 0x2920)));
                StringBuilder[] result = new StringBuilder[1];
                callZDM(request, result);
                boolean b_result = false;
                if (result[0] != null) {
                    b_result = jsonHelper.getJSONResult(result[0].toString());
                    StringBuilder builder = new StringBuilder();
                    short resultKey = (short) (BetaKey.value() ^ 0xffff8fbb);
                    int[] resultCodes = new int["".length()];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultLength = 0;
                    while (resultReader.hasNext()) {
                        int codePoint = resultReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Each code point gains resultKey, its index and its own decoded value.
                        resultCodes[resultLength] = codec.encode(resultKey + resultLength + codec.decode(codePoint));
                        resultLength++;
                    }
                    Log.d(tag, builder.append(new String(resultCodes, 0, resultLength)).append(b_result).toString());
                }
                Log.d(tag,
                        AlphaCipher.unmask("",
                                (short) (GammaKey.value() ^ 0xffffc0af)));
                returnValue = b_result;
                break;
            }
            // System-UI permission case: the request is built from the package name of the EHS
            // singleton together with the stored context.
            case 11: {
                String tag = ZetaCipher.unmask("", (short) (ZetaKey.value() ^ 0x35c1));
                short startKey = (short) (ZetaKey.value() ^ 0x1ab7);
                int[] startCodes = new int[""
                        .length()];
                CodePointReader startReader = new CodePointReader("");
                int startLength = 0;
                while (startReader.hasNext()) {
                    int codePoint = startReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    int doubled = startKey + startKey;
                    // sum is three times startKey, doubled by + and then raised once more by the
                    // (a & b) + (a | b) form; the loop adds the index, and the total is
                    // subtracted.
                    int sum = (doubled & startKey) + (doubled | startKey);
                    int carry = startLength;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    startCodes[startLength] = codec.encode(value - sum);
                    int indexCarry = 1;
                    while (indexCarry != 0) {
                        int partial = startLength ^ indexCarry;
                        indexCarry = (startLength & indexCarry) << 1;
                        startLength = partial;
                    }
                }
                Log.d(tag, new String(startCodes, 0, startLength));
                String request = JSHelper.getGrantSystemUIPermissionRequest(EHS.getInstance()
                        .getPackageName(), context);
                StringBuilder[] result = new StringBuilder[1];
                callZDM(request, result);
                boolean b_result = false;
                if (result[0] != null) {
                    b_result = jsonHelper.getJSONResult(result[0].toString());
                    StringBuilder builder = new StringBuilder();
                    short resultKey = (short) (BetaKey.value() ^ 0xffffcb63);
                    short resultStep = (short) (BetaKey.value() ^ 0xffffb02e);
                    int[] resultCodes = new int[""
                            .length()];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultLength = 0;
                    while (resultReader.hasNext()) {
                        int codePoint = resultReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        short tableKey = keys[resultLength % keys.length];
                        // sum starts at twice resultKey, the loop adds index × resultStep, and the
                        // KeyTable entry is XORed with the total before the decoded value is
                        // added.
                        int sum = (resultKey & resultKey) + (resultKey | resultKey);
                        int carry = resultLength * resultStep;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        resultCodes[resultLength] = codec.encode((tableKey ^ sum) + value);
                        int indexCarry = 1;
                        while (indexCarry != 0) {
                            int partial = resultLength ^ indexCarry;
                            indexCarry = (resultLength & indexCarry) << 1;
                            resultLength = partial;
                        }
                    }
                    Log.d(tag, builder.append(new String(resultCodes, 0, resultLength)).append(b_result).toString());
                }
                Log.d(tag, EpsilonCipher.unmask("",
                        (short) (ZetaKey.value() ^ 0x11ef)));
                returnValue = b_result;
                break;
            }
            // Restrict-settings case: the int in args[0] goes unchanged into JSHelper's request
            // builder, the same pattern as the recent-apps-button case.
            case 12: {
                int timeout = (Integer) args[0];
                short tagKey = (short) (EtaKey.value() ^ 0xffffaf22);
                int[] tagCodes = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Each code point gains tagKey XOR its index.
                    tagCodes[tagLength] = codec.encode((tagKey ^ tagLength) + codec.decode(codePoint));
                    tagLength = (tagLength & 1) + (tagLength | 1);
                }
                String tag = new String(tagCodes, 0, tagLength);
                short startKey = (short) (ThetaKey.value() ^ 0x316a);
                int[] startCodes = new int[""
                        .length()];
                CodePointReader startReader = new CodePointReader("");
                int startLength = 0;
                while (startReader.hasNext()) {
                    int codePoint = startReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    int sum = startKey;
                    int carry = startLength;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    startCodes[startLength] = codec.encode(value - sum);
                    startLength = (startLength & 1) + (startLength | 1);
                }
                Log.d(tag, new String(startCodes, 0, startLength));
                StringBuilder[] result = new StringBuilder[1];
                callZDM(JSHelper.getRestrictSystemSettingsRequest(timeout), result);
                boolean b_result = false;
                if (result[0] != null) {
                    b_result = jsonHelper.getJSONResult(result[0].toString());
                    StringBuilder builder = new StringBuilder();
                    short resultKey = (short) (AlphaKey.value() ^ 0xffff91c1);
                    int[] resultCodes = new int["".length()];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultLength = 0;
                    while (resultReader.hasNext()) {
                        int codePoint = resultReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        int sum = resultKey;
                        int carry = resultKey;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        // sum is twice resultKey here; adding resultKey and then the index gives
                        // three times resultKey plus the index, which is subtracted.
                        int total = sum + resultKey;
                        int indexCarry = resultLength;
                        while (indexCarry != 0) {
                            int partial = total ^ indexCarry;
                            indexCarry = (total & indexCarry) << 1;
                            total = partial;
                        }
                        resultCodes[resultLength] = codec.encode(value - total);
                        resultLength = (resultLength & 1) + (resultLength | 1);
                    }
                    Log.d(tag, builder.append(new String(resultCodes, 0, resultLength)).append(b_result).toString());
                }
                Log.d(tag,
                        BetaCipher.unmask("",
                                (short) (EpsilonKey.value() ^ 0x770), (short) (EpsilonKey.value() ^ 0x5a41)));
                returnValue = b_result;
                break;
            }
            // Second fixed-request case, with the same log-send-parse-log order as the earlier one
            // but a different request text and log strings.
            case 13: {
                String tag = EpsilonCipher.unmask("", (short) (DeltaKey.value() ^ 0xffffda4f));
                Log.d(tag, AlphaCipher.decrypt("",
                        (short) (DeltaKey.value() ^ 0xffffa2b7), (short) (DeltaKey.value() ^ 0xffff9e2f)));
                StringBuilder[] result = new StringBuilder[1];
                short requestKey = (short) (EpsilonKey.value() ^ 0x69d7);
                short requestStep = (short) (EpsilonKey.value() ^ 0x2144);
                int[] requestCodes = new int["".length()];
                CodePointReader requestReader = new CodePointReader("");
                int requestLength = 0;
                while (requestReader.hasNext()) {
                    int codePoint = requestReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    requestCodes[requestLength] = codec.encode(codec.decode(codePoint) - (requestLength * requestStep ^ requestKey));
                    int carry = 1;
                    while (carry != 0) {
                        int partial = requestLength ^ carry;
                        carry = (requestLength & carry) << 1;
                        requestLength = partial;
                    }
                }
                callZDM(new String(requestCodes, 0, requestLength), result);
                boolean b_result = false;
                if (result[0] != null) {
                    b_result = jsonHelper.getJSONResult(result[0].toString());
                    Log.d(tag, GammaCipher.unscramble("", (short) (ZetaKey.value() ^ 0x34f8),
                            (short) (ZetaKey.value() ^ 0x4621)) + b_result);
                }
                short endKey = (short) (BetaKey.value() ^ 0xfffffddc);
                short endStep = (short) (BetaKey.value() ^ 0xffffce09);
                int[] endCodes = new int[""
                        .length()];
                CodePointReader endReader = new CodePointReader("");
                int endLength = 0;
                while (endReader.hasNext()) {
                    int codePoint = endReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Lowers the decoded value by endKey plus the index, then adds endStep through
                    // the carry loop.
                    int shifted = codec.decode(codePoint) - ((endKey & endLength) + (endKey | endLength));
                    int carry = endStep;
                    while (carry != 0) {
                        int partial = shifted ^ carry;
                        carry = (shifted & carry) << 1;
                        shifted = partial;
                    }
                    endCodes[endLength] = codec.encode(shifted);
                    int indexCarry = 1;
                    while (indexCarry != 0) {
                        int partial = endLength ^ indexCarry;
                        indexCarry = (endLength & indexCarry) << 1;
                        endLength = partial;
                    }
                }
                Log.d(tag, new String(endCodes, 0, endLength));
                returnValue = b_result;
                break;
            }
            // Blocking request case. Synchronizing on this lets only one request run per instance,
            // and a concurrent caller waits for the monitor. initConnection is called first when
            // mService is null.
            case 16: {
                String message = (String) args[0];
                StringBuilder[] result = (StringBuilder[]) args[1];
                synchronized (this) {
                    if (mService == null) {
                        initConnection();
                    }
                    // Both conditions are fresh and closed for each request, so opening one left
                    // over from an earlier request cannot release this caller.
                    ConditionVariable resultConditionVariable = new ConditionVariable(false);
                    ConditionVariable event = new ConditionVariable(false);
                    BasePrivAPIExCallZDMRunnable runnable = new BasePrivAPIExCallZDMRunnable(this,
                            message, result, event, resultConditionVariable);
                    new Thread(runnable).start();
                    // Waits with no time limit and depends on the worker opening this condition on
                    // its success or error path.
                    resultConditionVariable.block();
                    // This break leaves the switch, not just the synchronized block, and the
                    // monitor is released as control exits; returnValue stays null here.
                    break;
                }
            }
            default:
                return null;
        }
        // The request cases return a Boolean here; the others return null.
        return returnValue;
    }

    @Override
    public boolean clearRecentAppList() {
        // Takes no arguments; the cast unboxes the Boolean the chosen case sets into returnValue.
        return (Boolean) invoke(228707);
    }

    @Override
    public void deinitConnection() {
        // Takes no arguments and returns nothing.
        invoke(124089);
    }

    @Override
    public boolean disableADB(boolean disable) {
        // The flag travels as args[0] and is unboxed by the case that reads it.
        return (Boolean) invoke(4873, disable);
    }

    @Override
    public boolean disableRecentAppsButton(int timeout) {
        // timeout is autoboxed into args[0] and cast back to Integer by the case that reads it.
        return (Boolean) invoke(41369, timeout);
    }

    @Override
    public boolean enableDisableApp(String pkg, boolean enable) {
        // pkg is args[0] and enable is args[1] in the case that handles them.
        return (Boolean) invoke(189783, pkg, enable);
    }

    @Override
    public boolean enableDisableApps(ArrayList<String> packages, boolean enable) {
        // The list reference itself is passed as args[0]; the case iterates it once to build the
        // request.
        return (Boolean) invoke(119227, packages, enable);
    }

    @Override
    public boolean grantSystemUIPermission() {
        // Takes no arguments; the case that reads the package name and context needs neither from
        // the caller.
        return (Boolean) invoke(73001);
    }

    /**
     * Called by the constructor and by the blocking request case whenever mService is null.
     */
    public void initConnection() {
        invoke(128950);
    }

    /**
     * Must run on a thread other than the one blocked in the request case, because that thread
     * waits on resultConditionVariable, which this path opens.
     */
    public void callZDMOnThread(String message, StringBuilder[] result, ConditionVariable event,
            ConditionVariable resultConditionVariable) {
        invoke(34064, message, result, event, resultConditionVariable);
    }

    /**
     * Takes no arguments and returns nothing.
     */
    public void connectOnThread() {
        invoke(68127);
    }

    /**
     * Entry point for the response callback: result and event are the objects handed to the
     * worker, and reply is the received text.
     */
    public void onZDMResponse(StringBuilder[] result, ConditionVariable event,
            StringBuilder reply) {
        invoke(29200, result, event, reply);
    }

    @Override
    public boolean restrictSystemSettings(int timeout) {
        // timeout is autoboxed into args[0]; the cast on the result unboxes the parsed Boolean.
        return (Boolean) invoke(145992, timeout);
    }

    @Override
    public boolean systemReboot() {
        // Takes no arguments; the cast unboxes the Boolean the chosen case sets into returnValue.
        return (Boolean) invoke(51106);
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        // Lets code that holds only an id reach the dispatcher; ids whose remainder has no case
        // return null.
        return invoke(methodId, args);
    }
}
