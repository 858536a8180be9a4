/*
 * Decodes standard Base64 text into bytes, four characters at a time, skipping whitespace and
 * control characters between groups. '=' padding stops decoding after one or two bytes of the
 * final group.
 */
package app.pay.state;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Decoder {
	public static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	/**
	 * Maps one alphabet character to its 6-bit value. '=' maps to 0 so that a padded group still
	 * combines; any other character throws RuntimeException.
	 */
	public static int decodeChar(char code) {
		int result;
		if (code >= 'A' && code <= 'Z') {
			result = code - 'A';
		} else if (code >= 'a' && code <= 'z') {
			result = code - 'a' + 26;
		} else if (code >= '0' && code <= '9') {
			result = code - '0' + 52;
		} else if (code == '+') {
			result = 62;
		} else if (code == '/') {
			result = 63;
		} else if (code == '=') {
			result = 0;
		} else {
			throw new RuntimeException("unexpected code: " + code);
		}
		return result;
	}

	public static byte[] decode(String data) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			decodeTo(data, output);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] decodeByte = output.toByteArray();
		try {
			output.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}
		return decodeByte;
	}

	public static void decodeTo(String data, OutputStream decodeStream) throws IOException {
		int len = data.length();
		int index = 0;
		while (true) {
			while (index < len && data.charAt(index) <= ' ') index++;

			if (index == len) break;

			// Whitespace is skipped only before a group, so each group must be four contiguous
			// characters. A remaining length that is not a multiple of four reads past the end and
			// throws StringIndexOutOfBoundsException.
			int n1 = decodeChar(data.charAt(index++));
			int n2 = decodeChar(data.charAt(index++));
			int  n3 = decodeChar(data.charAt(index++));
			int n4 = decodeChar(data.charAt(index++));
			// Example: "TWFu" gives 19, 22, 5 and 46, so b is 0x4D616E and the bytes written are
			// 0x4D, 0x61 and 0x6E.
			int b = (n1 << 18) + (n2 << 12) + (n3 << 6) + n4;
			decodeStream.write((b >> 16) & 0xff);
			
			// A group ending in "==" yields one byte and a group ending in "=" yields two.
			if (data.charAt(index - 2) == '=') break;

			decodeStream.write((b >> 8) & 0xff);
			if (data.charAt(index - 1) == '=') break;
			
			decodeStream.write(b & 0xff);
		}
	}
}
