/*
 * Holds the strings that describe one link entry and moves them through Android Parcels. The
 * getters, describeContents and writeToParcel each pass a selector to the private dispatch method.
 * That method reduces the selector modulo a value built from ConstantsC and switches on the
 * remainder. CREATOR routes through dispatchCreator in the same way. The value constructors
 * compare the given type with up to three computed names, and the one that matches decides which
 * field receives the URL argument.
 */
package com.zebra.mdna.enterprisehomescreen.icongrid;

import android.os.Parcel;
import android.os.Parcelable;

import xf.CodePointReader;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.ConstantsD;
import xf.ConstantsC;
import xf.ConstantsA;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

public class LinkData implements Parcelable {
	/**
	 * Only the remainder selects a case, so every selector used in this class must leave the
	 * remainder of its intended case. Any other remainder returns null, and describeContents would
	 * then throw NullPointerException when it unboxes that null as an int.
	 */
	private Object dispatch(int selector, Object... args) {
		Object result;
		switch (selector % (0x164ebf11 ^ ConstantsC.value())) {
		case 1:
			result = this.activityName;
			return result;
		case 2:
			result = this.labelName;
			return result;
		case 3:
			result = this.linkURI;
			return result;
		case 4:
			result = this.linkURL;
			return result;

		case 416:
			result = 0;
			return result;
		case 2389:
			// args must hold a Parcel and then an Integer, otherwise the casts throw
			// ClassCastException.
			Parcel dest = (Parcel) args[0];
			int flags = (Integer) args[1];

			// This write order is the read order of the Parcel constructor: labelName, type,
			// linkURL, linkURI, packageName, activityName, iconPath, iconRef, pinnedActivity. A
			// field added here must also be added there at the same position.
			dest.writeString(this.labelName);
			dest.writeString(this.type);
			dest.writeString(this.linkURL);
			dest.writeString(this.linkURI);
			dest.writeString(this.packageName);
			dest.writeString(this.activityName);
			dest.writeString(this.iconPath);
			dest.writeString(this.iconRef);
			dest.writeString(this.pinnedActivity);
			return null;
		case 5:
			result = this.packageName;
			return result;
		case 6:
			result = this.pinnedActivity;
			return result;
		case 7:
			result = this.type;
			return result;
		default:
			return null;
		}
	}

	/**
	 * Reads the strings in exactly the order that the write case of dispatch emits them. A
	 * mismatch would shift every later field by one.
	 */
	public LinkData(Parcel in) {
		this.labelName = in.readString();
		this.type = in.readString();
		this.linkURL = in.readString();
		this.linkURI = in.readString();
		this.packageName = in.readString();
		this.activityName = in.readString();
		this.iconPath = in.readString();
		this.iconRef = in.readString();
		this.pinnedActivity = in.readString();
	}

	@Override
	public int describeContents() {
		return (Integer) dispatch(151262);
	}

	/**
	 * Each Creator method, including the typed _2 variants, only forwards a selector to
	 * dispatchCreator.
	 */
	public static final Creator<LinkData> CREATOR = new Creator() {

		@Override
		public Object[] newArray(int size) {
			Object[] result = (Object[]) dispatchCreator(96209, size);
			return result;
		}

		@Override
		public Object createFromParcel(Parcel in) {
			Object result = dispatchCreator(22271, in);
			return result;
		}

		public LinkData[] newArray_2(int i) {
			return (LinkData[]) dispatchCreator(36497, i);
		}

		public LinkData createFromParcel_2(Parcel in) {
			return (LinkData) dispatchCreator(12166, in);
		}

		// Uses the same modulus as dispatch. Case 1 builds an instance from the parcel, case 2
		// allocates an array of the given size, and cases 374 and 1322 re-enter through the typed
		// _2 methods.
		private Object dispatchCreator(int selector, Object... args) {
			Object result;
			switch (selector % (0x164ebf11 ^ ConstantsC.value())) {
			case 1:
				Parcel source = (Parcel) args[0];
				result = new LinkData(source);
				return result;
			case 2:
				result = new LinkData[(Integer) args[0]];
				return result;
			case 374:
				result = createFromParcel_2((Parcel) args[0]);
				return result;
			case 1322:
				result = newArray_2((Integer) args[0]);
				return result;
			default:
				return null;
			}
		}

		public Object dispatchCreatorCall(int selector, Object... args) {
			return dispatchCreator(selector, args);
		}
	};
	public String labelName;
	public String type;
	public String linkURL;
	public String linkURI;
	public String packageName;
	public String activityName;
	public String iconPath;
	public String iconRef;
	public String pinnedActivity;

	public String getType() {
		return (String) dispatch(199513);
	}

	public String getLinkURL() {
		return (String) dispatch(85159);
	}

	public String getLinkURI() {
		return (String) dispatch(55962);
	}

	public String getLabelName() {
		return (String) dispatch(233570);
	}

	public String getActivityName() {
		return (String) dispatch(167878);
	}

	public String getPackageName() {
		return (String) dispatch(187346);
	}

	public String getPinnedActivity() {
		return (String) dispatch(145986);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dispatch(65647, dest, flags);
	}

	/**
	 * A null type throws NullPointerException at the first equals call. When no computed name
	 * matches, type, linkURL, linkURI and pinnedActivity all stay null.
	 */
	public LinkData(String type, String labelName, String linkURL, String packageName,
			String activityName, String iconPath, String iconRef, String pinnedActivity) {
		this.labelName = labelName;
		short s = (short) (ConstantsD.value() ^ 0x6aa2);
		short s2 = (short) (ConstantsD.value() ^ 0x4883);
		String typeName = StringDecoderA.decodeAlt(
				"",
				s, s2);
		// A first-name match keeps the URL argument in linkURL.
		if (type.equals(typeName)) {
			this.type = typeName;
			this.linkURL = linkURL;
		} else {
			short offset = (short) (ConstantsB.value() ^ 0xffffef35);
			short shift = (short) (ConstantsB.value() ^ 0xffffa2e9);
			// The array is sized to the source string's length, and each code point read fills one
			// slot. index therefore ends as the count of slots filled.
			int[] codePoints = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int index = 0;
			// decode the obfuscated type name one code point at a time
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int value = codec.decode(codePoint);
				// Each output code point is the decoded input value plus offset, shift and the
				// position. For example, the third point (index 2) adds 2 more than the first.
				codePoints[index] = codec.encode(offset + index + value + shift);
				index++;
			}
			typeName = new String(codePoints, 0, index);
			// On a second-name match the URL argument goes into linkURI, and linkURL stays null.
			if (type.equals(typeName)) {
				this.type = typeName;
				this.linkURI = linkURL;
			} else {
				short nextOffset = (short) (ConstantsC.value() ^ 0xfffff3b4);
				short nextShift = (short) (ConstantsC.value() ^ 0xffffb6f1);
				int[] nextCodePoints = new int["".length()];
				CodePointReader nextReader = new CodePointReader("");
				int nextIndex = 0;
				while (nextReader.hasNext()) {
					int codePoint = nextReader.nextCodePoint();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					int value = codec.decode(codePoint);
					// Unlike the first loop, this one subtracts nextOffset and the position from
					// the value before adding nextShift.
					nextCodePoints[nextIndex] = codec.encode(value - (nextOffset + nextIndex) + nextShift);
					nextIndex++;
				}
				typeName = new String(nextCodePoints, 0, nextIndex);
				// Only this branch stores the pinnedActivity argument.
				if (type.equals(typeName)) {
					this.type = typeName;
					this.pinnedActivity = pinnedActivity;
				}
			}
		}
		// These four fields are set whether or not any name matched.
		this.packageName = packageName;
		this.activityName = activityName;
		this.iconPath = iconPath;
		this.iconRef = iconRef;
	}

	/**
	 * Leaves activityName, iconPath and iconRef null. The single URL argument lands in linkURL,
	 * linkURI or pinnedActivity, depending on which computed name matched.
	 */
	public LinkData(String type, String labelName, String linkURL, String packageName) {
		this.labelName = labelName;
		String typeName = StringDecoderA.decode(
				"",
				(short) (ConstantsA.value() ^ 0x248d),
				(short) (ConstantsA.value() ^ 0x5d9a));
		if (type.equals(typeName)) {
			this.type = typeName;
			this.linkURL = linkURL;
		} else {
			short keyBase = (short) (ConstantsB.value() ^ 0xffffef1c);
			int[] codePoints = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int index = 0;
			// decode the obfuscated type name using the shared key table
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int value = codec.decode(codePoint);
				short[] keys = KeyTable.keys;
				// The key table is reused cyclically. With four keys, for example, index 5 takes
				// keys[1].
				short key = keys[index % keys.length];
				// The mask XORs the key with twice keyBase plus the position, so the mask changes
				// with every position even when the same key repeats.
				int mask = key ^ (keyBase + keyBase + index);
				codePoints[index] = codec.encode(mask + value);
				index++;
			}
			typeName = new String(codePoints, 0, index);
			if (type.equals(typeName)) {
				this.type = typeName;
				this.linkURI = linkURL;
			} else {
				typeName = StringDecoderB.decode(
						"",
						(short) (ConstantsC.value() ^ 0xffffa8e5),
						(short) (ConstantsC.value() ^ 0xffff8525));
				if (type.equals(typeName)) {
					this.type = typeName;
					// On a third-name match the URL argument is stored as pinnedActivity.
					this.pinnedActivity = linkURL;
				}
			}
		}
		this.packageName = packageName;
	}

	/**
	 * Lets code outside the class reach dispatch with any selector, under the same modulus rule.
	 */
	public Object dispatchCall(int selector, Object... args) {
		return dispatch(selector, args);
	}

}
