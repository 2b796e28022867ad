package unnamed;

/**
 * Stands where the code hid its own strings. No working decoder is written: decode returns what it
 * is given, so every hidden string stays hidden (the code passes "").
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
