/*
 * Hashes the text with the platform's MD5 MessageDigest and formats each byte as two hex digits.
 */
package pub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class md5 {
	/**
	 * MD5 of the text's UTF-8 bytes, as 32 lowercase hex digits.
	 */
	public static String getMD5Digest(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// b & 0xff turns a negative byte such as -1 into 255, which prints as "ff" instead
				// of a sign-extended value.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
