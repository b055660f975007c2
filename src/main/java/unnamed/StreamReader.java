/*
 * Reads the chars of a JSON input stream (kotlinx.serialization's JavaStreamSerialReader): the
 * stream's bytes are decoded by the StreamDecoder; read fills a char buffer and returns how many
 * chars it got, or -1 at the end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class StreamReader {
    private final Reader reader;

    public StreamReader(InputStream stream, StreamDecoder decoder) {
        this.reader = new InputStreamReader(stream, decoder.decoder);
    }

    public int read(char[] buffer, int offset, int count) throws IOException {
        return reader.read(buffer, offset, count);
    }
}
