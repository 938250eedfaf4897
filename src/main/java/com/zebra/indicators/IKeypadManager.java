/*
 * Declares a Binder interface with three boolean keypad preference calls, plus two
 * implementations: Stub, which serves incoming transactions, and Default, which answers with fixed
 * values. Every public method on either class, and the generic invoke, forwards an opcode to that
 * class's private dispatch. dispatch picks a body from the remainder of the opcode modulo a value
 * mixed from RandomGenerator.next(). Stub's transaction body checks the interface token, answers
 * the descriptor query, and otherwise calls the matching abstract method. It then writes a
 * no-exception header and the boolean as an int.
 */
package com.zebra.indicators;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.XorShiftRandom;
import app.support.SeedGenerator;
import app.support.RandomGenerator;
import app.support.ReflectionUtil;
import app.support.IntegrityChecker;

public interface IKeypadManager extends IInterface {

	public boolean get_largekeyuiprefs() throws RemoteException;

	public boolean set_largekeyuiprefs(boolean paramBoolean)
			throws RemoteException;

	public boolean isprefs_present() throws RemoteException;

	/**
	 * Untyped entry point into the implementing class's dispatch; callers cast the returned Object
	 * themselves.
	 */
	public Object invoke(int opcode, Object ... args);

	public static abstract class Stub extends Binder implements IKeypadManager {
		/**
		 * Registers this object under the descriptor string from ReflectionUtil.decode, so an
		 * in-process queryLocalInterface with that descriptor returns it directly.
		 */
		public Stub() {
			attachInterface(this,
					ReflectionUtil.decode("", 
					(short)(SeedGenerator.next() ^ 0x2cbf), 
					(short)(SeedGenerator.next() ^ 0x642a)));
		}

		@Override
		public IBinder asBinder() {
			return (IBinder)dispatch(102793);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// The unboxing requires dispatch to return a Boolean; a null result would raise
			// NullPointerException here.
			return (Boolean)dispatch(7157, code, data, reply, flags);
		}

		// Routes each call to its body by opcode
		private Object dispatch(int opcode, Object ... args) {
			try {
				String descriptor;
				boolean handled = true;
				// Java's % keeps the dividend's sign, and every opcode passed in this class is
				// positive, so the remainder is non-negative whenever the divisor is positive.
				switch (opcode % (0xA5DE9C61 ^ RandomGenerator.next())) {
					case 238: {
						return this;
					}
					case 2: {
						// Arguments arrive in onTransact's own order: code, data, reply, flags.
						int code = ((Integer)args[0]).intValue();
						Parcel data = (Parcel)args[1];
						Parcel reply = (Parcel)args[2];
						int flag = ((Integer)args[3]).intValue();
						descriptor = IntegrityChecker.decodeTable(
								"", 
								(short)(XorShiftRandom.next() ^ 0xFFFF999F), 
								(short)(XorShiftRandom.next() ^ 0xFFFFE94D));
						// Codes 1 to 16777215 (0xFFFFFF) are the user call range; enforceInterface
						// reads the caller's interface token and throws SecurityException if it
						// differs from descriptor.
						if (code >= 1 && code <= 16777215) {
							data.enforceInterface(descriptor);
						}
						// 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply carries the
						// descriptor so a client can ask which interface this binder serves.
						if (code == 1598968902) {
							reply.writeString(descriptor);
							return true;
						}
						switch (code) {
							case 1: {
								// Any non-zero int reads as true, since handled is still true
								// here; 2 gives true and 0 gives false.
								boolean data_flag = set_largekeyuiprefs(data.readInt() != 0 ? handled : false);
								// The no-exception header must precede the result, because the
								// client reads the exception status before the payload.
								reply.writeNoException();
								reply.writeInt(data_flag ? 1 : 0);
								return true;
							}
							case 2: {
								boolean result = get_largekeyuiprefs();
								reply.writeNoException();
								reply.writeInt(result ? 1 : 0);
								return true;
							}
							case 3: {
								boolean result = isprefs_present();
								reply.writeNoException();
								reply.writeInt(result ? 1 : 0);
								return true;
							}
							default: {
								// Codes outside 1 to 3 fall to Binder.onTransact, which handles
								// system transactions and returns false for the rest.
								return super.onTransact(code, data, reply, flag);
							}
						}
					}
				}
				// Reached only when no case matches the remainder.
				return null;
			} catch (Throwable thrown) {
				// Lets checked exceptions such as RemoteException leave dispatch unchanged rather
				// than wrapped.
				throw rethrow(thrown);
			}
		}

		@Override
		public Object invoke(int opcode, Object ... args) {
			return this.dispatch(opcode, args);
		}

		// Rethrows any throwable without declaring it
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to T is erased, so the original throwable is thrown as is; the
			// RuntimeException return type lets callers write throw rethrow(x).
			throw (T) thrown;
		}
	}

	/**
	 * Default has no remote side: each case of its dispatch returns false or null.
	 */
	public static class Default implements IKeypadManager {

		@Override
		public IBinder asBinder() {
			return (IBinder)dispatch(12163);
		}

		@Override
		public boolean get_largekeyuiprefs() throws RemoteException {
			return (Boolean)dispatch(122681);
		}

		@Override
		public boolean set_largekeyuiprefs(boolean value) throws RemoteException {
			return (Boolean)dispatch(42650, value);
		}

		@Override
		public boolean isprefs_present() throws RemoteException {
			return (Boolean)dispatch(139561);
		}

		// Routes each call to its body by opcode
		private Object dispatch(int opcode, Object ... args) {
			switch (opcode % (0xA5DE9C61 ^ RandomGenerator.next())) {
				case 1231: {
					return false;
				}
				// The unboxing only checks the argument's type; its value is ignored.
				case 2105: {
					((Boolean)args[0]).booleanValue();
					return false;
				}
				case 238: {
					return null;
				}
				case 1046: {
					return false;
				}
			}
			return null;
		}

		@Override
		public Object invoke(int opcode, Object ... args) {
			return this.dispatch(opcode, args);
		}
	}

}
