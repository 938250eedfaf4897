/*
 * Defines a Binder IPC contract for seven device-administration calls. Its server-side Stub
 * unpacks incoming Parcels, and its Default returns fixed fallback values. Stub's constructor
 * builds a descriptor and registers it with attachInterface. onTransact and asBinder both route
 * into the private opcodeStub, which picks a branch from the opcode taken modulo a value mixed
 * with RandomGenerator.next(). In the transaction branch, the transaction code selects which
 * abstract method runs, after enforceInterface has checked the caller's descriptor. Default routes
 * each interface method through opcodeDefault in the same way, yielding false, zero or null.
 */
package com.symbol.mxmf.proxyframework;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.ShiftSeedGenerator;
import app.support.ShortTable;

public interface IDeviceAdminService extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements IDeviceAdminService {
		public Stub() {
			// Both keys come from successive ShiftSeedGenerator.nextSeed() calls, each mixed with
			// a constant. In the loop below, k2 scales with the position and k1 is a fixed offset.
			short k1 = (short) (ShiftSeedGenerator.nextSeed() ^ 0xffff81f6);
			short k2 = (short) (ShiftSeedGenerator.nextSeed() ^ 0xfffff50a);
			// buf is sized to the input length because each code point read writes one entry and
			// bumps len, so new String(buf, 0, len) takes only the filled part.
			int[] buf = new int["".length()];
			int len = 0;
			CharCursor cursor = new CharCursor("");
			// Decodes the interface descriptor
			while (cursor.hasNext()) {
				int cp = cursor.next();
				CharTransform xform = CharTransform.of(cp);
				int c = xform.offset(cp);
				// Each character is shifted back by a position-chosen table entry XORed with len *
				// k2 + k1. len % table length wraps the index, and equal characters at different
				// positions give different results.
				c = c - (ShortTable.table[len % ShortTable.table.length] ^ (len * k2 + k1));
				buf[len] = xform.transform(c);
				len++;
			}
			// Registering under this descriptor lets a lookup by the same descriptor in this
			// process return this object directly.
			this.attachInterface(this, new String(buf, 0, len));
		}

		// ─── DYNAMIC DISPATCH ────────────────────────────────────────────────────

		@Override
		public Object dispatch(int opcode, Object... args) {
			return opcodeStub(opcode, args);
		}

		private Object opcodeStub(int opcode, Object... args2) {
			try {
				Object opcode236;
				android.os.Parcel p;
				boolean opcode1 = true;
				// onTransact passes 64397 and casts the result to Boolean, and asBinder passes 238
				// and casts it to IBinder. Those calls must therefore land on the transaction
				// branch and the self branch; any other remainder yields null.
				switch (opcode % (0xa5de9c61 ^ RandomGenerator.next())) {
				case 2:
					// args2 must hold code, data, reply and flags in that order, as onTransact
					// supplies them; a wrong type fails these casts.
					int code = (((Integer) args2[0]));
					p = (((android.os.Parcel) args2[1]));
					android.os.Parcel reply = (((android.os.Parcel) args2[2]));
					int flags = (((Integer) args2[3]));
					// This descriptor uses one key and a plain k1 + len2 step rather than the
					// constructor's table step. It is rebuilt on every transaction.
					short k1 = (short) (RandomGenerator.next() ^ 0xffffb498);
					int[] buf2 = new int["".length()];
					int len2 = 0;
					CharCursor cursor2 = new CharCursor("");
					// Decodes the interface descriptor
					while (cursor2.hasNext()) {
						int cp2 = cursor2.next();
						CharTransform xform2 = CharTransform.of(cp2);
						int c2 = xform2.offset(cp2);
						c2 = c2 - (k1 + len2);
						buf2[len2] = xform2.transform(c2);
						// (a & b) + (a | b) equals a + b for any ints, so this is len2 + 1.
						len2 = (len2 & 1) + (len2 | 1);
					}
					String dc2 = new String(buf2, 0, len2);
					switch (code) {
					// This value is IBinder.INTERFACE_TRANSACTION; replying with the descriptor
					// lets a client learn which interface it reached.
					case 1598968902:
						reply.writeString(dc2);
						break;
					case 1: {
						// enforceInterface compares the descriptor the client wrote at the head of
						// the Parcel with dc2 and throws on mismatch, so it must run before any
						// argument read.
						p.enforceInterface(dc2);
						android.content.ComponentName _arg0;
						// A leading int marks whether a ComponentName follows: zero means the
						// client sent null, and nonzero means the object's fields come next.
						if ((0 != p.readInt())) {
							_arg0 = android.content.ComponentName.CREATOR.createFromParcel(p);
						} else {
							_arg0 = null;
						}
						boolean _result = this.setDeviceOwner(_arg0);
						reply.writeNoException();
						// Booleans travel as ints, 1 for true and 0 for false, written after
						// writeNoException.
						reply.writeInt(((_result) ? (1) : (0)));
						break;
					}
					case 2: {
						p.enforceInterface(dc2);
						// Arguments are read in the order the client wrote them; reordering these
						// reads would shift every value.
						String _arg02 = p.readString();
						String _arg12 = p.readString();
						int _arg2 = p.readInt();
						this.setAppOpsPermission(_arg02, _arg12, _arg2);
						reply.writeNoException();
						break;
					}
					case 3: {
						p.enforceInterface(dc2);
						String _arg03 = p.readString();
						String _arg13 = p.readString();
						int _result2 = this.getAppOpsPermission(_arg03, _arg13);
						reply.writeNoException();
						reply.writeInt(_result2);
						break;
					}
					case 4: {
						p.enforceInterface(dc2);
						android.content.ComponentName _arg04;
						if ((0 != p.readInt())) {
							_arg04 = android.content.ComponentName.CREATOR.createFromParcel(p);
						} else {
							_arg04 = null;
						}
						// The bundle uses the same presence-flag pattern and must be read after
						// the ComponentName, matching the write order.
						android.os.PersistableBundle _arg14;
						if ((0 != p.readInt())) {
							_arg14 = android.os.PersistableBundle.CREATOR.createFromParcel(p);
						} else {
							_arg14 = null;
						}
						this.provisioningFinalized(_arg04, _arg14);
						reply.writeNoException();
						break;
					}
					case 5: {
						p.enforceInterface(dc2);
						String _arg05 = p.readString();
						String _arg15 = p.readString();
						String _arg22 = p.readString();
						String _arg3 = p.readString();
						String _result3 = this.setPermissionCallerSignature(_arg05, _arg15, _arg22, _arg3);
						reply.writeNoException();
						reply.writeString(_result3);
						break;
					}
					case 6: {
						p.enforceInterface(dc2);
						String _arg06 = p.readString();
						String _arg16 = p.readString();
						String _arg23 = p.readString();
						String _arg32 = p.readString();
						boolean _result4 = this.addPackageDetailsToApplicationsWhitelist(_arg06, _arg16, _arg23, _arg32);
						reply.writeNoException();
						reply.writeInt(((_result4) ? (1) : (0)));
						break;
					}
					case 7: {
						p.enforceInterface(dc2);
						String _arg07 = p.readString();
						String _arg17 = p.readString();
						boolean _result5 = this.isAppDelegated(_arg07, _arg17);
						reply.writeNoException();
						reply.writeInt(((_result5) ? (1) : (0)));
						break;
					}
					default:
						// Unknown codes fall to Binder.onTransact, and its answer becomes the
						// result. Handled codes leave opcode1 true, which reports the call as
						// consumed.
						opcode1 = super.onTransact(code, p, reply, flags);
						break;
					}
					opcode236 = opcode1;
					break;
				case 238:
					// The self branch hands back this object, which asBinder casts to IBinder.
					opcode236 = this;
					break;
				default:
					opcode236 = null;
					break;
				}
				return opcode236;
			} catch (Throwable thrown) {
				// rethrow lets any Throwable from the branches, checked ones such as
				// RemoteException included, propagate unchanged though opcodeStub declares none.
				throw rethrow(thrown);
			}
		}

		@Override
		public android.os.IBinder asBinder() {
			return (android.os.IBinder) opcodeStub(238);
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			return ((Boolean) opcodeStub(64397, code, data, reply, flags)).booleanValue();
		}

		// Rethrows checked exceptions without declaring them
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to T is erased at runtime, so any Throwable is thrown as is. The
			// RuntimeException return type only lets callers write throw rethrow(...).
			throw (T) thrown;
		}
	}

	/**
	 * Answers every call locally, with no IPC, through opcodeDefault.
	 */
	public static class Default implements IDeviceAdminService {

		// ─── DYNAMIC DISPATCH ────────────────────────────────────────────────────

		@Override
		public Object dispatch(int opcode, Object... args) {
			return opcodeDefault(opcode, args);
		}

		private Object opcodeDefault(int opcode, Object... args2) {
			Object opcode238;
			// Same opcode reduction as Stub. The branch reached fixes the result: false, 0 or
			// null. Argument casts check types, but the values are otherwise unused.
			switch (opcode % (0xa5de9c61 ^ RandomGenerator.next())) {
			case 238:
				opcode238 = null;
				break;
			case 1913:
				android.content.ComponentName _arg07 = ((android.content.ComponentName) args2[0]);
				opcode238 = false;
				break;
			case 1668:
				android.content.ComponentName _arg08 = ((android.content.ComponentName) args2[0]);
				android.os.PersistableBundle _arg18 = ((android.os.PersistableBundle) args2[1]);
				opcode238 = null;
				break;
			case 1872:
				String _arg09 = ((String) args2[0]);
				String _arg19 = ((String) args2[1]);
				int _arg24 = ((Integer) args2[2]);
				opcode238 = null;
				break;
			case 613:
				String _arg010 = ((String) args2[0]);
				String _arg110 = ((String) args2[1]);
				opcode238 = 0;
				break;
			case 2008:
				String _arg011 = ((String) args2[0]);
				String _arg111 = ((String) args2[1]);
				String _arg25 = ((String) args2[2]);
				String _arg33 = ((String) args2[3]);
				opcode238 = null;
				break;
			case 190:
				String _arg012 = ((String) args2[0]);
				String _arg112 = ((String) args2[1]);
				String _arg26 = ((String) args2[2]);
				String _arg34 = ((String) args2[3]);
				opcode238 = false;
				break;
			case 1132:
				String _arg013 = ((String) args2[0]);
				String _arg113 = ((String) args2[1]);
				opcode238 = false;
				break;
			default:
				opcode238 = null;
				break;
			}
			return opcode238;
		}

		@Override
		public boolean setDeviceOwner(android.content.ComponentName owner) throws android.os.RemoteException {
			// The cast unboxes, so the branch reached must yield a Boolean; null would throw
			// NullPointerException here.
			return ((boolean) opcodeDefault(35303, owner));
		}

		@Override
		public void setAppOpsPermission(String app, String Permission, int mode)
				throws android.os.RemoteException {
			opcodeDefault(66267, app, Permission, mode);
		}

		@Override
		public int getAppOpsPermission(String pckgName, String Permission) throws android.os.RemoteException {
			// Unboxing to int needs an Integer from the branch, such as the 0 one branch gives.
			return ((int) opcodeDefault(148483, pckgName, Permission));
		}

		@Override
		public void provisioningFinalized(android.content.ComponentName ComponentName, android.os.PersistableBundle msg)
				throws android.os.RemoteException {
			opcodeDefault(135228, ComponentName, msg);
		}

		@Override
		public String setPermissionCallerSignature(String caller, String pckg, String perm, String signature)
				throws android.os.RemoteException {
			return ((String) opcodeDefault(219043, caller, pckg, perm, signature));
		}

		@Override
		public boolean addPackageDetailsToApplicationsWhitelist(String caller, String comp, String perm,
				String pckg) throws android.os.RemoteException {
			return ((boolean) opcodeDefault(112285, caller, comp, perm, pckg));
		}

		@Override
		public boolean isAppDelegated(String sender, String Permission) throws android.os.RemoteException {
			return ((boolean) opcodeDefault(10672, sender, Permission));
		}

		@Override
		public android.os.IBinder asBinder() {
			// Default is no Binder, so this returns whatever branch 117103 reaches, null for the
			// 238 and fallback branches.
			return ((android.os.IBinder) opcodeDefault(117103));
		}
	}

	public int getAppOpsPermission(String pckgName, String Permission) throws android.os.RemoteException;

	public void setAppOpsPermission(String app, String Permission, int mode) throws android.os.RemoteException;

	public boolean setDeviceOwner(android.content.ComponentName owner) throws android.os.RemoteException;

	public void provisioningFinalized(android.content.ComponentName ComponentName,
			android.os.PersistableBundle msg) throws android.os.RemoteException;

	public String setPermissionCallerSignature(String caller, String pckg, String perm, String signature)
			throws android.os.RemoteException;

	public boolean addPackageDetailsToApplicationsWhitelist(String caller, String comp, String perm,
			String pckg) throws android.os.RemoteException;

	public boolean isAppDelegated(String sender, String Permission) throws android.os.RemoteException;

	/**
	 * Generic entry point that both nested classes implement, forwarding an opcode and arguments
	 * to their private switch.
	 */
	public Object dispatch(int opcode, Object... args);
}
