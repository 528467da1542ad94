/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGCodec, which the JDK dropped after Java 6.
 * Only the members the tree calls, on javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.InputStream;
import java.io.OutputStream;

public class JPEGCodec {

	private JPEGCodec() {
	}

	public static JPEGImageEncoder createJPEGEncoder(OutputStream dest) {
		return new JPEGImageEncoder(dest);
	}

	public static JPEGImageDecoder createJPEGDecoder(InputStream src) {
		return new JPEGImageDecoder(src);
	}
}
