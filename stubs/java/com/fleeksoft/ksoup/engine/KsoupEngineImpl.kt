// Stands in for ksoup-engine-kotlinx's engine (com.fleeksoft.ksoup.engine.KsoupEngineImpl), which ksoup 0.2.0
// looks up by this name: the served engine needs ktor-io 3, and the build's ktor is 2.3.7 (its ktor2 engine is not
// served). This one gives ksoup its charsets over java.nio; the web preview parses pages from strings, so
// file sources are not part of it.
package com.fleeksoft.ksoup.engine

import com.fleeksoft.ksoup.io.Charset
import com.fleeksoft.ksoup.io.FileSource
import java.nio.ByteBuffer
import java.nio.CharBuffer

object KsoupEngineImpl : KsoupEngine {
    override fun getUtf8Charset(): Charset = NioCharset(Charsets.UTF_8)

    override fun charsetForName(name: String): Charset = NioCharset(java.nio.charset.Charset.forName(name))

    override fun pathToFileSource(path: String): FileSource =
        throw UnsupportedOperationException("file sources are not part of this stand-in: $path")

    private class NioCharset(private val charset: java.nio.charset.Charset) : Charset {
        override val name: String get() = charset.name()

        // Decodes what it can and returns the bytes used; a sequence cut at the end waits for the next call.
        override fun decode(stringBuilder: StringBuilder, byteArray: ByteArray, start: Int, end: Int): Int {
            val bytes = ByteBuffer.wrap(byteArray, start, end - start)
            val chars = CharBuffer.allocate(end - start)
            charset.newDecoder().decode(bytes, chars, false)
            stringBuilder.append(chars.flip())
            return bytes.position() - start
        }

        override fun toByteArray(value: String): ByteArray = value.toByteArray(charset)
    }
}
