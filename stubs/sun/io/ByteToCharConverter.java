/*
 * Stand-in for sun.io.ByteToCharConverter, which the JDK dropped in Java 8.
 * Decodes through java.nio.charset.
 */
package sun.io;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

public class ByteToCharConverter {

	private final Charset charset;

	private ByteToCharConverter(Charset charset) {
		this.charset = charset;
	}

	/**
	 * An unknown encoding throws the unchecked UnsupportedCharsetException, unlike the real
	 * class's UnsupportedEncodingException.
	 */
	public static ByteToCharConverter getConverter(String encoding) {
		return new ByteToCharConverter(Charset.forName(encoding));
	}

	public char[] convertAll(byte[] input) throws CharacterCodingException {
		return charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
				.onUnmappableCharacter(CodingErrorAction.REPORT)
				.decode(ByteBuffer.wrap(input)).toString().toCharArray();
	}
}
