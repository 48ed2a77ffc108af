package org.andengine.engine.options;

/** AndEngine stand-in (stubs/). */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
