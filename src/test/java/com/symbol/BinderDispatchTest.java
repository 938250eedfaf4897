/*
 * Robolectric tests that each call one method of an AIDL Stub through transact, inside one
 * process. The request Parcel carries an interface token and the arguments. The anonymous stub
 * records what it received in a shared list. The reply Parcel is then read from its start for the
 * exception header and any result. Each test also checks that asBinder hands back the stub itself.
 */
package com.symbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.WakeupSources.IWakeUpSourceManager;
import com.symbol.mxmf.proxyframework.IZWCPrivAPI;
import com.zebra.bluetooth.IZebraBluetoothInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call carried through each key family's Binder dispatch (moduli 2385, 2433, 2406) and its answer carried back. */
@RunWith(RobolectricTestRunner.class)
public class BinderDispatchTest {

    /**
     * Arguments seen by the stub methods; JUnit builds a new test instance for each test, so each
     * test starts with an empty list.
     */
    private final List<Object> received = new ArrayList<>();

    /** Writes the data as the interfaces' callers write it: the (hidden, "") descriptor, then the arguments. */
    private static Parcel request() {
        // The token must come before the arguments, because a generated stub's onTransact reads
        // and checks it first.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("");
        return data;
    }

    @Test
    public void wakeUpSourceStatusGoesThroughTheStub() throws RemoteException {
        IWakeUpSourceManager.Stub stub = new IWakeUpSourceManager.Stub() {
            public int getStatusForEachWakeUpSource(String source) { received.add(source); return 7; }
            public boolean enableDisableWakeupSources(boolean z) { return false; }
            public boolean enableHardKeyWakeupSources(boolean z) { return false; }
            public int setEachWakeUpSources(String s, boolean z) { return 0; }
        };
        Parcel data = request();
        data.writeString("keypad");
        Parcel reply = Parcel.obtain();
        // Code 4 is the one that reaches getStatusForEachWakeUpSource, as the recorded "keypad"
        // and the answer 7 confirm; transact returns true when the code is handled.
        assertTrue(stub.transact(4, data, reply, 0));
        // Writing moved the reply's position to its end, so it is rewound before reading;
        // readException consumes the no-exception header and would throw if the stub had written
        // an exception.
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(7, reply.readInt());
        assertEquals(List.of("keypad"), received);
        assertSame(stub, stub.asBinder());
    }

    @Test
    public void privApiStreamVolumeGoesThroughTheStub() throws RemoteException {
        IZWCPrivAPI.Stub stub = new IZWCPrivAPI.Stub() {
            public boolean authenticateCaller() { return false; }
            public List<Bundle> getRunningApps() { return null; }
            public void disableSafeMediaVolume(String s) { }
            public void disableSafeMediaAudioVolume() { }
            // The three ints are recorded as one list, so the assertion below checks both their
            // values and their order.
            public void setStreamVolume(int stream, int index, int flags) { received.add(List.of(stream, index, flags)); }
            public void registerForDesktopModeChange(Messenger m) { }
            public void unregisterForDesktopModeChange(Messenger m) { }
        };
        Parcel data = request();
        // Written in parameter order: stream 3, index 5, flags 1.
        data.writeInt(3);
        data.writeInt(5);
        data.writeInt(1);
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(5, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(List.of(List.of(3, 5, 1)), received);
        assertSame(stub, stub.asBinder());
    }

    @Test
    public void bluetoothTraceLevelGoesThroughTheStub() throws RemoteException {
        IZebraBluetoothInterface.Stub stub = new IZebraBluetoothInterface.Stub() {
            // Returns true only above level 2, so the argument 4 gives true.
            public boolean setTraceLevel(int level) { received.add(level); return level > 2; }
            public boolean addSilentPairingDevice(String a, String k, int i) { return false; }
            public boolean getAllowDiscoverability() { return false; }
            public boolean getAllowPairing() { return false; }
            public boolean getAllowSilentPairing() { return false; }
            public boolean getBluetoothPairingPopupState() { return false; }
            public boolean getHciSnoopLogging() { return false; }
            public int getTraceLevel() { return 0; }
            public boolean isSilentPairingDevice(String a, String k, int i) { return false; }
            public boolean removeSilentPairingDevice(String a, String k, int i) { return false; }
            public boolean resetSilentPairingDeviceList() { return false; }
            public void restoreDefaults() { }
            public boolean setAllowDiscoverability(boolean b) { return false; }
            public boolean setAllowPairing(boolean b) { return false; }
            public boolean setAllowSilentPairing(boolean b) { return false; }
            public boolean setBluetoothPairingPopupState(boolean b) { return false; }
            public void setHciSnoopLogging(boolean b) { }
        };
        Parcel data = request();
        data.writeInt(4);
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(2, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        // The boolean result crosses the Parcel as an int: setTraceLevel(4) returns true, which is
        // written and read back as 1.
        assertEquals(1, reply.readInt());
        assertEquals(List.of(4), received);
        assertSame(stub, stub.asBinder());
    }
}
