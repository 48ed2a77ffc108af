package com.google.ads;

/** Ad SDK stand-in (stubs/). */
public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
