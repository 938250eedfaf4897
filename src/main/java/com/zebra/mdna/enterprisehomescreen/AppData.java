/*
 * Holds one app entry's package name, label, icon, checked flag and state. Each accessor routes
 * through dispatch, where cases 1 to 5 read a field and cases 6 to 10 store args[0] into one.
 * Which case an accessor reaches depends on its opcode modulo a value mixed from
 * RandomGenerator.next(). The fields are public, so direct access skips dispatch.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.graphics.drawable.Drawable;

import app.support.RandomGenerator;

public class AppData {

	/**
	 * -1 is the state until setAppState stores another value.
	 */
	public int appState = -1;
	public String packageName;
	public String name;
	public Drawable icon;
	public boolean isChecked;

	public String getPackageName() {
		return (String)dispatch(133564);
	}

	public void setPackageName(String packageName) {
		dispatch(66790, packageName);
	}

	public String getName() {
		return (String)dispatch(9543);
	}

	public void setName(String name) {
		dispatch(131184, name);
	}

	public Drawable getIcon() {
		return (Drawable)dispatch(176492);
	}

	public void setIcon(Drawable icon) {
		dispatch(97793, icon);
	}

	public boolean isChecked() {
		return (Boolean)dispatch(190805);
	}

	public void setChecked(boolean checked) {
		dispatch(197962, checked);
	}

	public int getAppState() {
		return (Integer)dispatch(42931);
	}

	public void setAppState(int appState) {
		dispatch(23856, appState);
	}

	// Routes each getter and setter to its body by opcode
	private Object dispatch(int opcode, Object ... args) {
		Object result = null;
		// Setters get back the initial null result, because cases 6 to 10 never assign result.
		switch (opcode % (0xA5DE9C61 ^ RandomGenerator.next())) {
			case 1: {
				result = appState;
				break;
			}
			case 2: {
				result = icon;
				break;
			}
			case 3: {
				result = name;
				break;
			}
			case 4: {
				result = packageName;
				break;
			}
			case 5: {
				result = isChecked;
				break;
			}
			case 6: {
				// args[0] is unboxed into an int field, so a null argument throws
				// NullPointerException; case 7 behaves the same way for the boolean.
				this.appState = (Integer)args[0];
				break;
			}
			case 7: {
				this.isChecked = (Boolean)args[0];
				break;
			}
			case 8: {
				this.icon = (Drawable)args[0];
				break;
			}
			case 9: {
				this.name = (String)args[0];
				break;
			}
			case 10: {
				this.packageName = (String)args[0];
				break;
			}
			// An unmatched remainder leaves every field untouched.
			default: {
				return null;
			}
		}
		return result;
	}

	public Object invoke(int opcode, Object ... args) {
		return this.dispatch(opcode, args);
	}
}
