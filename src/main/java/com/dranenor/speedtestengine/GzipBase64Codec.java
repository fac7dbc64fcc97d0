/*
 * Turns a string into text by gzip-compressing its UTF-8 bytes, scrambling the compressed bytes
 * with a keyed XOR chain, and Base64-encoding the result without line breaks; decodeString undoes
 * these steps in reverse order. Encoding stacks the gzip stream on top of XorOutputStream, which
 * writes into an in-memory buffer, so bytes are compressed before they are XORed. Decoding stacks
 * the gzip input stream on top of XorInputStream, so the XOR is removed before decompression. Each
 * stream object carries its own chain state, so a fresh pair is built per call, and the same key
 * must be given to both sides.
 */
package com.dranenor.speedtestengine;

import android.text.TextUtils;
import android.util.Base64;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.utils.Closeables;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipBase64Codec {
    /**
     * Protected factory for the gzip layer, so a subclass can replace it; decodeString wraps the
     * XOR-decoding stream with it.
     */
    @VisibleForTesting
    protected InputStream createGzipInput(InputStream input) throws IOException {
        return new GZIPInputStream(input);
    }

    @VisibleForTesting
    protected OutputStream createGzipOutput(OutputStream output) throws IOException {
        return new GZIPOutputStream(output);
    }

    public String decodeString(byte[] passwd, String inputEncoded) throws IOException {
        if (TextUtils.isEmpty(inputEncoded))
            return inputEncoded;

        // The NO_WRAP flag must match the one used in encodeStream; text that is not valid Base64
        // makes Base64.decode throw IllegalArgumentException.
        final byte[] compressedBytes = Base64.decode(inputEncoded.getBytes("UTF-8"), Base64.NO_WRAP);
        ByteArrayInputStream unGZipStream = new ByteArrayInputStream(compressedBytes);

        // The XOR must be undone before gunzipping, mirroring encodeStream, where gzip output
        // feeds the XOR stream.
        InputStream decompressor = createGzipInput(new XorInputStream(passwd, unGZipStream));

        // The compressed length is only a first guess at the size; the buffer grows as
        // decompressed data exceeds it.
        ByteArrayOutputStream decompressBuffer = new ByteArrayOutputStream(compressedBytes.length);
        byte[] buffer = new byte[1024];
        int count = 0;
        // read returns -1 at the end of the gzip stream, which ends the loop; a zero-byte read
        // writes nothing and loops again.
        while (count >= 0) {
            count = decompressor.read(buffer);
            if (count >= 1) {
                decompressBuffer.write(buffer, 0, count);
            }
        }

        decompressBuffer.flush();
        decompressBuffer.close();

        byte[] decompressedBytes = decompressBuffer.toByteArray();
        return new String(decompressedBytes, "UTF-8");
    }

    /**
     * Reads input to its end, compresses and XORs it into memory, and returns Base64 text.
     * lengthEstimate only sets the initial buffer size, and zero or a negative value falls back to
     * the default size.
     */
    public String encodeStream(byte[] passwd, InputStream input, int lengthEstimate) throws IOException {
        if (input == null) {
            throw new NullPointerException("Input stream is null");
        }

        final ByteArrayOutputStream compressedBytes;

        if (lengthEstimate > 0) {
            compressedBytes = new ByteArrayOutputStream(lengthEstimate);
        }
        else {
            compressedBytes = new ByteArrayOutputStream();
        }

        OutputStream compressedBuffer = new XorOutputStream(passwd, compressedBytes);
        // Gzip wraps the XOR stream, so compressed bytes are XORed on their way into
        // compressedBytes.
        compressedBuffer = createGzipOutput(compressedBuffer);

        try {
            Closeables.copy(input, compressedBuffer);
        } finally {
            // Closing the gzip stream writes its trailer through the XOR layer, so compressedBytes
            // is read only after this. An exception from the copy still propagates once the close
            // has run.
            Closeables.closeQuietly(compressedBuffer);
        }

        return Base64.encodeToString(compressedBytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Null or empty input is returned unchanged instead of being encoded, as decodeString does;
     * input.length() counts chars and serves only as the buffer size hint.
     */
    public String encodeString(byte[] passwd, String input) throws IOException {
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        InputStream inStream = new ByteArrayInputStream(input.getBytes("UTF-8"));
        return encodeStream(passwd, inStream, input.length());
    }

    /**
     * Chained XOR: each output byte is the input byte XORed with the previous output byte, and for
     * the first key.length bytes also with the matching key byte. With key {5} and input 1, 2: the
     * first byte is 1^(0^5)=4 and the second is 2^4=6. A null key acts like an empty one, leaving
     * only the chaining.
     */
    protected static class XorOutputStream extends FilterOutputStream {
        private final byte[] key;
        private int position = 0;
        private int previous = 0;

        public XorOutputStream(byte[] key, OutputStream output) {
            super(output);
            this.key = key == null ? new byte[]{} : key;
        }

        private int xorByte(final int bIn) {
            int bOut = bIn;

            if (this.position < this.key.length) {
                previous ^= key[position];
            }

            bOut ^= previous;
            previous = bOut;
            position++;
            return bOut;
        }
        @Override
        public void write(int b) throws IOException {
            super.write(xorByte(b) );
        }

        /**
         * Encodes into a temporary array so the caller's bytes stay unchanged; the chain state
         * advances once per byte, just as in write(int).
         */
        @Override
        public void write(byte[] bytes, int offset, int count) throws IOException {
            byte [] buffer = new byte[count];
            for (int i = 0; i < count; i++) {
                buffer[i] = (byte)xorByte(bytes[offset + i]);
            }
            out.write(buffer, 0, count);
        }
    }

    /**
     * Inverts XorOutputStream: each plain byte is the cipher byte XORed with the previous cipher
     * byte and, within the key length, with the key byte. Decoding 4, 6 with key {5}: 4^0^5=1,
     * then 6^4=2.
     */
    protected static class XorInputStream extends FilterInputStream {
        private final byte[] key;
        private int position = 0;
        private int lastByte = 0;
        private int previousCipher;

        protected XorInputStream(byte[] key, InputStream input) {
            super(input);
            this.key = key == null ? new byte[]{} : key;
        }

        private int xorByte(final int bIn) {
            int bOut = bIn;
            // lastByte keeps the raw cipher byte, because XorOutputStream builds its chain from
            // output bytes, not plain ones.
            previousCipher = lastByte;
            lastByte = bIn;
            if (this.position < this.key.length) {
                previousCipher ^= key[position];
            }

            bOut ^= previousCipher;
            previousCipher = bOut;
            position++;
            // Masks the result to 0..255, because bytes taken from arrays arrive sign-extended.
            return 0xFF & bOut;
        }

        @Override
        public int read() throws IOException {
            return xorByte(super.read());
        }

        @Override
        public int read(byte[] bytes, int offset, int count) throws IOException {
            // Decodes in place only the stat bytes actually read; at end of stream stat is -1 and
            // the loop body never runs.
            int stat = super.read(bytes, offset, count);
            for (int i = offset; i < (offset + stat); i++) {
                bytes[i] = (byte) xorByte(bytes[i]);
            }
            return stat;
        }
    }
}
