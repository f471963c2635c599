package app.core.base.analytics;

/**
 * The text a text-translation share file holds: the original, a blank line, the translation.
 */
public final class ShareFileBuilder {
    private ShareFileBuilder() {
    }

    public static String buildShareText(String original, String translation) {
        StringBuilder sb = new StringBuilder();
        if (original != null && !original.isEmpty()) {
            sb.append(original);
        }
        if (translation != null && !translation.isEmpty()) {
            if (sb.length() > 0) {
                sb.append("\n\n");
            }
            sb.append(translation);
        }
        return sb.toString();
    }
}
