/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGEncodeParam, which the JDK dropped after Java 6.
 * Holds the quality that JPEGImageEncoder hands to javax.imageio's ImageWriteParam.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

	private float quality = 0.75f;

	public void setQuality(float quality, boolean forceBaseline) {
		this.quality = quality;
	}

	public float getQuality() {
		return quality;
	}
}
