package E0;

/** String joins. */
public final class G_2 {
    /** The text, then the number. */
    public static String j(int number, String text) {
        return text + number;
    }
}
