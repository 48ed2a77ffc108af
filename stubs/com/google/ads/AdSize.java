package com.google.ads;

/** Ad SDK stand-in. */
public class AdSize {
	final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
