package org.andengine.engine.options.resolutionpolicy;

/** AndEngine stand-in. */
public class RatioResolutionPolicy implements IResolutionPolicy {
	/**
	 * The ratio is dropped here; AndEngine sizes the view by it.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {}
}
