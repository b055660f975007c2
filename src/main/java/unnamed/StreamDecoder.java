/*
 * Turns the bytes of a stream into chars as UTF-8 (kotlinx.serialization's CharsetReader):
 * malformed input becomes the replacement char.
 */
package unnamed;

import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class StreamDecoder {
    public final CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE);
}
