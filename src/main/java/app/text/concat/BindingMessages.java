package app.text.concat;

import java.util.Map;

/** Small string helpers that the binding mappers and Impls call. */
public final class BindingMessages {
  private BindingMessages() {
  }

  /** Joins a message and a value, as {@code message + value}. */
  public static String concat(String message, Object value) {
    return message + value;
  }

  /** The message of a wrong root tag: {@code "The tag for x is invalid. Received: " + tag}. */
  public static String invalidTag(String message, Object tag) {
    return message + tag;
  }

  /** Puts four (layout id, tag name) pairs into the tag-to-layout map. */
  public static void putLayoutEntries(int id1, Map<String, Integer> map, String name1, int id2, String name2,
      int id3, String name3, int id4, String name4) {
    map.put(name1, id1);
    map.put(name2, id2);
    map.put(name3, id3);
    map.put(name4, id4);
  }

  /** Appends prefix then highlight to builder; returns where highlight starts, for its span. */
  public static int appendHighlighted(android.text.SpannableStringBuilder builder, String prefix, String highlight) {
    builder.append(prefix);
    int start = builder.length();
    builder.append(highlight);
    return start;
  }
}
