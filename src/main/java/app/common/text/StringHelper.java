package app.common.text;

/** String joining used by the binding mapper's error messages. */
public final class StringHelper {
  private StringHelper() {
  }

  /** Returns {@code message + value}. */
  public static String concat(String message, Object value) {
    return message + value;
  }
}
