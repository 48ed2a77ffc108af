package com.google.ads;

/** Ad SDK stand-in (stubs/): an ad's size in pixels. */
public class AdSize {
	final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
