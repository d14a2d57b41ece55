/*
 * Turns bytes into text line by line. encode reads the input in chunks of getBytesPerLine bytes
 * and passes each chunk to encodeAtom in pieces of getBytesPerAtom bytes. The output is wrapped in
 * buffer and line prefix and suffix hooks that subclasses can override. encodeBufferPrefix must
 * run first, because it creates the pStream that encodeLineSuffix writes through.
 */
package com.pellevel.honeycomb.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class BaseEncoder {
	/**
	 * Created by encodeBufferPrefix over the current output stream; a subclass that overrides that
	 * hook without calling it leaves this null for encodeLineSuffix.
	 */
	protected PrintStream pStream;
	
	protected abstract int getBytesPerAtom();

	protected abstract int getBytesPerLine();
	
	protected abstract void encodeAtom(OutputStream outputStream, byte[] buf, int startIndex, int remaining) throws IOException;
	
    /**
     * Reads one byte at a time until buf is full or the stream ends, and returns how many bytes
     * were stored; 0 means the stream had already ended.
     */
    protected int readBlock(InputStream inputStream, byte[] buf) throws IOException {
        int i;
        for (i = 0; i < buf.length; i++) {
            int k = inputStream.read();
            if (k != -1) {
                buf[i] = (byte) k;
            } else
                break;
        }
        return i;
    }
	
	public String encode(byte data[]) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		ByteArrayInputStream input = new ByteArrayInputStream(data);
		try {
			encode(input, output);
			return output.toString("8859_1");
		} catch (Exception exception) {
			throw new Error("CharacterEncoder.encode internal error");
		}
	}
	
	public void encode(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte buf[] = new byte[getBytesPerLine()];
        int blocksToRead = 0;
        encodeBufferPrefix(outputStream);
        do {
            blocksToRead = readBlock(inputStream, buf);
            if (blocksToRead == 0) {
                break;
            }
            encodeLinePrefix(outputStream, blocksToRead);

            // Example with 3 bytes per atom and 6 per line on 14 input bytes: two full lines of
            // atoms 3+3, each followed by a line suffix, then a 2-byte chunk sent as one short
            // atom.
            for (int bytesCompleted = 0; bytesCompleted < blocksToRead; bytesCompleted += getBytesPerAtom()) {
                if (bytesCompleted + getBytesPerAtom() <= blocksToRead) {
                    encodeAtom(outputStream, buf, bytesCompleted, getBytesPerAtom());
                } else {
                    encodeAtom(outputStream, buf, bytesCompleted, blocksToRead - bytesCompleted);
                }
            }

            // A short chunk means the input is exhausted, so the last line gets no suffix; when
            // the length is an exact multiple of the line size, the next read returns 0 and breaks
            // instead.
            if (blocksToRead >= getBytesPerLine()) {
                encodeLineSuffix(outputStream);
            } else {
                break;
            }
        } while (true);
        
        encodeBufferSuffix(outputStream);
	}
	
	protected void encodeBufferPrefix(OutputStream outputStream) {
		pStream = new PrintStream(outputStream);
	}
	
	protected void encodeLinePrefix(OutputStream outputStream, int blocksToRead) {
	}
	
	protected void encodeLineSuffix(OutputStream outputStream) {
		pStream.println();
	}
	
	protected void encodeBufferSuffix(OutputStream outputStream) {
	}
}
