/*
 * Process-wide request and result codes, both 0 until assigned.
 */
package app.permission2;

public class RequestCodes {
    public static int requestCode;
    public static int resultCode;

}
