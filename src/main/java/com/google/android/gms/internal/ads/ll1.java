/*
 * Wraps a copy of a byte array and gives it value semantics: equality and hash follow the
 * contents, ordering puts shorter arrays first, and toString renders lowercase hex.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class ll1 implements Comparable {

	public final byte[] b;

	public ll1(byte[] bytes) {
		b = Arrays.copyOf(bytes, bytes.length);
	}

	@Override
	public final int compareTo(Object obj) {
		ll1 other = (ll1) obj;
		byte[] own = b;
		int length = own.length;
		byte[] otherBytes = other.b;
		int otherLength = otherBytes.length;
		// Length decides first, so {1,2} sorts before {0,0,0} whatever the contents.
		if (length != otherLength) {
			return length - otherLength;
		}
		for (int i = 0; i < own.length; i++) {
			byte left = own[i];
			byte right = otherBytes[i];
			if (left != right) {
				// Bytes compare as signed values, so 0x80 is -128 and sorts before 0x7f.
				return left - right;
			}
		}
		return 0;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ll1)) {
			return false;
		}
		return Arrays.equals(b, ((ll1) obj).b);
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(b);
	}

	@Override
	public final String toString() {
		byte[] own = b;
		int length = own.length;
		StringBuilder builder = new StringBuilder((length << 1));
		for (int i = 0; i < length; i++) {
			// Masking with 255 makes the byte unsigned, so -1 becomes 255 and prints as ff.
			int value = own[i] & 255;
			builder.append("0123456789abcdef".charAt(value >> 4));
			builder.append("0123456789abcdef".charAt(value & 15));
		}
		return builder.toString();
	}
}
