/*
 * Stand-in for the hidden-strings runtime under its short name: hands on to StringDecoder.
 */
package d.a.a;

import app.strings.StringDecoder;

public final class a_2 {
    private a_2() {
    }

    public static String a(long id) {
        return StringDecoder.decode(id);
    }
}
