/*
 * For each byte value, its two lowercase hex digits packed in one int: the first digit in bits 8
 * to 15, the second in bits 0 to 7 (AppUtils.encodeBytes writes them out).
 */
package unnamed;

public final class HexTable {
    public static final int[] byteToChars = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            byteToChars[i] = (digits.charAt(i >> 4) << 8) | digits.charAt(i & 15);
        }
    }

    private HexTable() {
    }
}
