/*
 * Password-based AES helpers. encrypt derives a key from the password and a 16-byte salt filled by
 * a reflectively loaded class, encrypts with the fixed IV from iv(), and returns the salt followed
 * by the ciphertext as uppercase hex. decrypt parses that hex, reads the first 16 bytes as the
 * salt, derives the key again and decrypts the rest with the same IV. Both methods catch any
 * Exception and return null.
 */
package app.crypto.core.cipher.aes;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.text.concat.builder.TextConcat;

public final class CipherUtil {

	public static String decrypt(String password, String src) {
		try {
			// Only the password is taken from this spec; the salt comes from the input instead.
			final PBEKeySpec keySpec = createKeySpec(password);
			// Each byte is two hex characters, and an odd trailing character is ignored, e.g.
			// "ABC" gives the single byte 0xAB; a non-hex pair throws and the method returns null.
			final int cnt = src.length() / 2;
			byte[] encrypted = new byte[cnt];
			for (int i = 0; i < cnt; i++) {
				int head = 2 * i;
				String hexString = src.substring(head, head + 2);
				encrypted[i] = Integer.valueOf(hexString, 16).byteValue();
			}
			final byte[] current = iv();
			String s = null;
			// Input of 16 bytes or fewer has a salt but no ciphertext, so s stays null and null is
			// returned.
			if (encrypted.length > 16) {
				byte[] salt = Arrays.copyOf(encrypted, 16);
				PBEKeySpec pbeKeySpec = new PBEKeySpec(keySpec.getPassword(), salt, 10, 128);

				SecretKeyFactory first = SecretKeyFactory.getInstance("");
				SecretKey secretKey = first.generateSecret(pbeKeySpec);
				byte[] bytes = secretKey.getEncoded();

				SecretKeySpec ns = new SecretKeySpec(bytes, "AES");
				Cipher cipher = Cipher.getInstance("");
				IvParameterSpec ips = new IvParameterSpec(current);
				cipher.init(Cipher.DECRYPT_MODE, ns, ips);
				// The first 16 bytes are the salt, so decryption starts after them.
				byte[] decrypted = cipher.doFinal(encrypted, 16, encrypted.length - 16);
				s = new String(decrypted);
			}
			if (s == null) {
				throw new Exception();
			}
			byte[] bytes = s.getBytes();
			boolean isReadableChar = true;
			for (byte b : bytes) {
				// Only bytes 0–31 and 127 reject the text; Java bytes are signed, so non-ASCII
				// bytes are negative and pass, e.g. 0xC3 is -61.
				if (b >= 0 && b <= 31 || b >= 127) {
					isReadableChar = false;
					break;
				}
			}
			if (isReadableChar) {
				return s;
			}
		} catch (Exception ex) {
			/* NOP */
		}
		return null;
	}

	public static String encrypt(String password, String src) {
		try {
			final PBEKeySpec keySpec = createKeySpec(password);
			byte[] encoded = src.getBytes();
			final byte[] current = iv();
			SecretKeyFactory instance = SecretKeyFactory.getInstance("");
			SecretKey secretKey = instance.generateSecret(keySpec);
			byte[] bytes = secretKey.getEncoded();
			SecretKeySpec ns = new SecretKeySpec(bytes, "AES");
			Cipher cipher = Cipher.getInstance("");
			IvParameterSpec ips = new IvParameterSpec(current);
			cipher.init(Cipher.ENCRYPT_MODE, ns, ips);
			byte[] salt = keySpec.getSalt();
			// The salt and the ciphertext share one array, salt first, which is the layout decrypt
			// reads.
			ByteBuffer buffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(encoded.length));
			buffer.put(salt);
			cipher.doFinal(ByteBuffer.wrap(encoded), buffer);
			byte[] encrypted = buffer.array();
			return bytesToHex(encrypted);
		} catch (Exception ex) {
			/* NOP */
		}
		return null;
	}

	/**
	 * The high nibble goes first, and masking after the shift undoes sign extension, so -85 (0xAB)
	 * gives "AB"; null gives an empty string.
	 */
	final static String bytesToHex(byte[] bytes) {
		final String hexChars = "0123456789ABCDEF";
		if (bytes == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer(2 * bytes.length);
		for (int i = 0; i < bytes.length; i++) {
			byte b = bytes[i];
			sb.append(hexChars.charAt((b >> 4) & 0x0f));
			sb.append(hexChars.charAt(b & 0x0f));
		}
		return sb.toString();
	}

	public static byte[] iv() {
		try {
			StringBuilder sb = new StringBuilder();
			// Takes the characters at indexes 0, 2, …, 46 of the literal, 24 in all, and decodes
			// them; on failure it returns null, so the callers' IvParameterSpec throws and they
			// return null.
			for (int i = 0; i < 48; i += 2) {
				sb.append("".charAt(i));
			}
			return ByteDecoder.decode(sb.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	// The salt is filled by a class and method resolved at runtime.
	public static PBEKeySpec createKeySpec(final String password)
			throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException,
			InstantiationException, NoSuchMethodException, InvocationTargetException {

		// Loads the decoded class name, builds an instance, and calls its public byte[] method to
		// fill the salt in place.
		Class<?> buildClass = Class.forName(new String(ByteDecoder.decode("")));
		Object buildInstance = buildClass.newInstance();
		byte[] salt = new byte[16];
		Method fillSalt = buildClass.getMethod("", salt.getClass());
		fillSalt.setAccessible(true);
		fillSalt.invoke(buildInstance, new Object[] { salt });
		// 10 iterations and 128 bits, the same values decrypt uses when it rebuilds the spec.
		PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 10, 128);
		return keySpec;
	}
	
	public static String buildString() {
		String s = new String();
		// Appends the characters at indexes 0, 4, …, 56, which is 15 concatenations.
		for (int i = 0; i < 58; i += 4) {
			s = TextConcat.builderOf(s).append("".charAt(i)).toString();
		}
		return s;
	}

}
