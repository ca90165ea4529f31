package unnamed;

/**
 * Stand-in for the program's string decoder, whose code is not part of this project.
 * The hidden strings reach the code as empty strings: both methods return their argument and decode nothing.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String huren(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
