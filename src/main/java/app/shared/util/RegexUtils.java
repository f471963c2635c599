package app.shared.util;

import java.util.regex.Pattern;

/** Regular-expression helpers. */
public final class RegexUtils {
    private RegexUtils() {}

    /** input with every match of regex replaced by replacement; a null input gives "". */
    public static String replaceAll(String regex, String input, String replacement) {
        return input == null ? "" : Pattern.compile(regex).matcher(input).replaceAll(replacement);
    }
}
