package com.google.ads;

/** Ad SDK stand-in. */
public class AdRequest {
	public enum ErrorCode {
		/**
		 * The SDK's ErrorCode also has INVALID_REQUEST, NETWORK_ERROR and INTERNAL_ERROR.
		 */
		NO_FILL
	}
}
