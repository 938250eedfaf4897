/*
 * Defines a Binder contract with one call, setDefaultHomeScreen, which takes a package name and
 * returns an int. Stub's constructor registers a descriptor, and onTransact and asBinder route
 * through opcodeStub. For a transaction, opcodeStub gets the descriptor from
 * ReflectionUtil.decodeXored, checks it with enforceInterface, runs the call and writes its int
 * result. Default returns 0 or null without IPC.
 */
package com.symbol.mxmf.proxyframework;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.ReflectionUtil;
import app.support.ShortTable;
import app.support.StateRegistry;

public interface IHomeScreenDefaultService extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements IHomeScreenDefaultService {
		public Stub() {
			String descriptor = "";
			// Unlike IDeviceAdminService, both keys come from RandomGenerator.next(), each mixed
			// with a constant.
			short k1 = (short) (RandomGenerator.next() ^ 0xffffef37);
			short k2 = (short) (RandomGenerator.next() ^ 0xffff8ba0);
			int[] buf = new int[descriptor.length()];
			int len = 0;
			CharCursor cursor = new CharCursor(descriptor);
			// Decodes the interface descriptor
			while (cursor.hasNext()) {
				int cp = cursor.next();
				CharTransform xform = CharTransform.of(cp);
				int c = xform.offset(cp);
				// (k1 & k1) + (k1 | k1) is 2 * k1, so each character gains a table entry XORed
				// with 2 * k1 + len * k2, where IDeviceAdminService subtracts.
				c = c + (ShortTable.table[len % ShortTable.table.length] ^ ((k1 & k1) + (k1 | k1) + len * k2));
				buf[len] = xform.transform(c);
				// Equal to len + 1, since (a & 1) + (a | 1) == a + 1.
				len = (len & 1) + (len | 1);
			}
			this.attachInterface(this, new String(buf, 0, len));
		}

		// ─── DYNAMIC DISPATCH ────────────────────────────────────────────────────

		@Override
		public Object dispatch(int opcode, Object... args) {
			return opcodeStub(opcode, args);
		}

		private Object opcodeStub(int opcode, Object... args2) {
			try {
				Object opcode238;
				android.os.Parcel p;
				String dc;
				boolean opcode1 = true;
				switch (opcode % (0xa5de9c61 ^ RandomGenerator.next())) {
				case 2:
					int code = (((Integer) args2[0]));
					p = (((android.os.Parcel) args2[1]));
					android.os.Parcel reply = (((android.os.Parcel) args2[2]));
					int flags = (((Integer) args2[3]));
					// The descriptor is produced per transaction from a StateRegistry.next() key,
					// and it must match what clients write for enforceInterface to pass.
					dc = ReflectionUtil.decodeXored("",
							(short) (StateRegistry.next() ^ 0xfffff088));
					switch (code) {
					case 1598968902:
						reply.writeString(dc);
						break;
					case 1: {
						p.enforceInterface(dc);
						String _arg0 = p.readString();
						// The int result is written after writeNoException, the order a client
						// reads them in.
						int _result = this.setDefaultHomeScreen(_arg0);
						reply.writeNoException();
						reply.writeInt(_result);
						break;
					}
					default:
						opcode1 = super.onTransact(code, p, reply, flags);
						break;
					}
					opcode238 = opcode1;
					break;
				case 238:
					opcode238 = this;
					break;
				default:
					opcode238 = null;
					break;

				}

				return opcode238;
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		@Override
		public android.os.IBinder asBinder() {
			// The result is cast to IBinder, so 157648 must reduce to the 238 self branch.
			return (android.os.IBinder) opcodeStub(157648);
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			// The Boolean cast requires 116867 to reduce to the transaction branch.
			return ((Boolean) opcodeStub(116867, code, data, reply, flags)).booleanValue();
		}

		// Rethrows checked exceptions without declaring them
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	public static class Default implements IHomeScreenDefaultService {

		// ─── DYNAMIC DISPATCH ────────────────────────────────────────────────────

		@Override
		public Object dispatch(int opcode, Object... args) {
			return opcodeDefault(opcode, args);
		}

		private Object opcodeDefault(int opcode, Object... args2) {
			Object opcode238;
			// Only branch 1911 yields a value, 0; every other remainder gives null.
			switch (opcode % (0xa5de9c61 ^ RandomGenerator.next())) {
			case 238:
				opcode238 = null;
				break;
			case 1911:
				String _arg01 = ((String) args2[0]);
				opcode238 = 0;
				break;
			default:
				opcode238 = null;
				break;
			}

			return opcode238;
		}

		@Override
		public int setDefaultHomeScreen(String pckg) throws android.os.RemoteException {
			// Unboxing requires the reduced opcode to reach branch 1911, since null would throw
			// NullPointerException.
			return ((int) opcodeDefault(221331, pckg));
		}

		@Override
		public android.os.IBinder asBinder() {
			// Returns null unless the reduction lands on 1911, whose Integer would fail the
			// IBinder cast.
			return ((android.os.IBinder) opcodeDefault(238));
		}
	}

	public int setDefaultHomeScreen(String pckg) throws android.os.RemoteException;

	public Object dispatch(int opcode, Object... args);
}
