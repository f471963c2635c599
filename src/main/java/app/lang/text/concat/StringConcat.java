package app.lang.text.concat;

/**
 * Joins a text and a number, as "0" and 5 give "05".
 */
public final class StringConcat {
    public static String concat(String text, int number) {
        return text + number;
    }
}
