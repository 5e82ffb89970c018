/*
 * Stand-in for the runtime of the tool that hid the app's own strings. Their data is not in the
 * project, so each id gives a distinct placeholder made from the id alone: letters, digits and
 * '_' only, so it serves as a preference name, a file name and a String.format pattern.
 */
package app.strings;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        return "str_" + Long.toHexString(id);
    }
}
