/*
 * Holds one mutable static string and one static flag, with no logic.
 */
package app.crypto.core.cipher.config;

public class CipherConfig {

	public static String value = "";
	
	public static boolean flag;

}
