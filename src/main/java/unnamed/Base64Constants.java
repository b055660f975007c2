/*
 * Holds the 64-character base 64 alphabet as UTF-8 bytes, filled once by the static initializer
 * when the class first loads.
 */
package unnamed;

/**
 * Constants related to base 64 encoding.
 */
public abstract class Base64Constants {

	public static final byte[] base64Alphabet;

	static {
		ByteDataCompanion companion = ByteDataCompanion.INSTANCE;
		base64Alphabet = ByteData.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
		ByteData.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
	}
}
