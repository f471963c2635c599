/*
 * Holds two global switches: defaultEnabled starts true and overrideEnabled starts false.
 */
package app.service.util.image;

public class Flags {
    public static boolean defaultEnabled = true;
    public static boolean overrideEnabled = false;
}
