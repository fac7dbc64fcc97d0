/*
 * Turns a string into a compact text token and back. encode gzip-compresses the UTF-8 bytes,
 * passes the compressed bytes through a seeded XOR chain, and Base64-encodes the result without
 * line breaks; decode runs the same steps in reverse. Both filter classes keep per-stream state
 * (position and previous byte), so each call builds fresh filters, and decode needs the same seed
 * that encode used. Null or empty strings pass through both methods unchanged.
 */
package com.dranenor.speedtestengine;

import android.text.TextUtils;
import android.util.Base64;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.utils.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StringObfuscator {

    /**
     * Factory for the compressing stream that wraps the XOR filter; subclasses can override it,
     * and the one below, to substitute the stream.
     */
    @VisibleForTesting
    protected OutputStream createGZIPOutputStream(OutputStream out) throws IOException {
        return new GZIPOutputStream(out);
    }

    @VisibleForTesting
    protected InputStream createGZIPInputStream(InputStream in) throws IOException {
        return new GZIPInputStream(in);
    }

    /**
     * Chains each output byte to the one before it: out[n] = in[n] ^ out[n-1] ^ seed[n], with
     * out[-1] = 0 and the seed term dropped once n reaches the seed length. For seed {5} and input
     * 1, 2, it writes 4 (1^0^5) and then 6 (2^4).
     */
    protected static class XOROutputFilter extends FilterOutputStream {

        private int mNextOffsetToFilter = 0;
        private final byte[] mSeed;
        private int mLastByteWritten = 0;

        public XOROutputFilter(byte[] seed, OutputStream out) {
            super(out);
            // A null seed acts like an empty one and leaves only the chaining.
            mSeed = seed != null ? seed : new byte[0];
        }

        private int filter(int b) {
            if (mNextOffsetToFilter < mSeed.length) {
                mLastByteWritten = mLastByteWritten ^ mSeed[mNextOffsetToFilter];
            }
            // Bytes from the array path arrive sign-extended, so this int can carry high bits, but
            // only its low eight bits reach the stream.
            mLastByteWritten = b ^ mLastByteWritten;
            ++mNextOffsetToFilter;
            return mLastByteWritten;
        }

        @Override
        public void write(int b) throws IOException {
            super.write(filter(b));
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            byte[] buffer = new byte[len];
            System.arraycopy(b, off, buffer, 0, len);
            for (int i = off; i < off + len; ++i) {
                buffer[i - off] = (byte) filter(b[i]);
            }
            // Writes to the wrapped stream directly, because FilterOutputStream's array write
            // calls write(int) per byte; that would filter each byte twice and advance the chain
            // twice.
            out.write(buffer, 0, len);
        }
    }

    /**
     * Inverse of the output filter: decoded[n] = raw[n] ^ raw[n-1] ^ seed[n], so it keeps the
     * previous raw byte rather than the decoded one. With seed {5}, raw 4 then 6 gives 1 (4^0^5)
     * and then 2 (6^4).
     */
    protected static class XORInputFilter extends FilterInputStream {

        private int mNextOffsetToFilter = 0;
        private final byte[] mSeed;
        private int mLastByteRead = 0;
        private int mDecoded;

        protected XORInputFilter(byte[] seed, InputStream in) {
            super(in);
            mSeed = seed != null ? seed : new byte[0];
        }

        private int filter(int b) {
            mDecoded = mLastByteRead;
            mLastByteRead = b;
            if (mNextOffsetToFilter < mSeed.length) {
                mDecoded = mDecoded ^ mSeed[mNextOffsetToFilter];
            }
            mDecoded = b ^ mDecoded;
            ++mNextOffsetToFilter;
            // Masks to 0..255, the range that InputStream readers expect for a data byte.
            return mDecoded & 0xff;
        }

        @Override
        public int read() throws IOException {
            return filter(in.read());
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // FilterInputStream forwards this to the wrapped stream's array read, not to read(),
            // so each byte is filtered once in the loop below. At end of stream read is -1 and the
            // loop is skipped.
            int read = super.read(b, off, len);

            for (int i = off; i < off + read; ++i) {
                b[i] = (byte) filter(b[i]);
            }
            return read;
        }
    }

    public String encode(byte[] seed, String input) throws IOException {
        if (TextUtils.isEmpty(input)) {
            // TextUtils.isEmpty is true for null as well, so null comes back as null.
            return input;
        } else {
            // The character count only sizes the output buffer; it is not a byte limit.
            return encode(seed, new ByteArrayInputStream(input.getBytes("UTF-8")), input.length());
        }
    }

    public String encode(byte[] seed, InputStream input, int expectedSize) throws IOException {
        if (input == null) {
            throw new NullPointerException("Input stream is null");
        }
        ByteArrayOutputStream baos = null;
        if (expectedSize > 0) {
            baos = new ByteArrayOutputStream(expectedSize);
        } else {
            baos = new ByteArrayOutputStream();
        }
        // Data is compressed first and XORed second, which matches decode, where the XOR is undone
        // before decompression.
        OutputStream out = createGZIPOutputStream(new XOROutputFilter(seed, baos));
        try {
            IOUtils.transferStream(input, out);
        } finally {
            // Closing the gzip stream writes its trailer through the filter into baos, so the
            // bytes may be taken only after this close.
            IOUtils.safeClose(out);
        }
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    public String decode(byte[] seed, String encoded) throws IOException {
        if (TextUtils.isEmpty(encoded)) {
            return encoded;
        }
	    byte[] encodedBytes = Base64.decode(encoded.getBytes("UTF-8"), Base64.NO_WRAP);
        ByteArrayInputStream bais = new ByteArrayInputStream(encodedBytes);
        InputStream in = createGZIPInputStream(new XORInputFilter(seed, bais));
        // Presize the output buffer with the encoded length
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encodedBytes.length);
        byte[] buffer = new byte[1024];
        int read = 0;
        // A read of 0 is skipped; the loop ends only when the stream reports -1.
        while ((read = in.read(buffer)) >= 0) {
            if (read >= 1) {
                baos.write(buffer, 0, read);
            }
        }
        baos.flush();
        baos.close();
        byte[] result = baos.toByteArray();
        return new String(result, "UTF-8");
    }

}
