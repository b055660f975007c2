/*
 * Declares a byte sink that is also an NIO WritableByteChannel. Its typed writers cover raw bytes,
 * UTF-8 text and code points, and integers in binary, decimal and hex form. Each writer returns
 * the sink, so calls can be chained.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface BufferedSinkChannel extends Sink, WritableByteChannel {
    Buffer buffer();

    OutputStream outputStream();

    BufferedSinkChannel emitCompleteSegments();

    BufferedSinkChannel write(byte[] source, int offset, int byteCount);

    long writeAll(Source source);

    BufferedSinkChannel write(byte[] source);

    BufferedSinkChannel write(ByteString bytes);

    BufferedSinkChannel writeUtf8(String text);

    BufferedSinkChannel writeUtf8CodePoint(int codePoint);

    BufferedSinkChannel writeByte(int value);

    BufferedSinkChannel writeShort(int value);

    BufferedSinkChannel writeInt(int value);

    BufferedSinkChannel writeDecimalLong(long value);

    BufferedSinkChannel writeHexadecimalUnsignedLong(long value);

    /**
     * The index range comes before the text here, so callers must not pass the string first.
     */
    BufferedSinkChannel writeStringRange(int beginIndex, int endIndex, String text);

    /**
     * Redeclared with no throws clause, so callers using this type need not handle a checked
     * exception from flush.
     */
    @Override
    void flush();
}
