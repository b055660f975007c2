/*
 * Holds the 64-character base 64 alphabet as UTF-8 bytes, filled once by the static initializer
 * when the class first loads.
 */
package unnamed;

import okio.ByteString;

/**
 * Constants related to base 64 encoding.
 */
public abstract class Base64Constants {

	public static final byte[] base64Alphabet;

	static {
		ByteString.Companion companion = ByteString.Companion;
		base64Alphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
		ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
	}
}
