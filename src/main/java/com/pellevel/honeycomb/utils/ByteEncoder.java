/*
 * Overrides the atom size, line size and per-atom step of BaseEncoder, turning up to three bytes
 * into four characters. For example, bytes 77, 97, 110 encode to TWFu.
 */
package com.pellevel.honeycomb.utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 encoder: 3 bytes per atom, 57 bytes (76 characters) per line, standard alphabet, '=' padding.
 */
public class ByteEncoder extends BaseEncoder {
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	protected int getBytesPerAtom() {
		return 3;
	}

	protected int getBytesPerLine() {
		return 57;
	}

	protected void encodeAtom(OutputStream outputStream, byte[] buf, int startIndex, int remaining) throws IOException {
		// Masking with 0xff makes each byte 0 to 255, so right shifts bring in no sign bits.
		int b0 = buf[startIndex] & 0xff;
		int b1 = remaining > 1 ? buf[startIndex + 1] & 0xff : 0;
		int b2 = remaining > 2 ? buf[startIndex + 2] & 0xff : 0;
		outputStream.write(ALPHABET[b0 >>> 2]);
		outputStream.write(ALPHABET[((b0 << 4) | (b1 >>> 4)) & 0x3f]);
		// One byte left gives two characters then ==. Two bytes give three characters then =.
		outputStream.write(remaining > 1 ? ALPHABET[((b1 << 2) | (b2 >>> 6)) & 0x3f] : '=');
		outputStream.write(remaining > 2 ? ALPHABET[b2 & 0x3f] : '=');
	}
}
