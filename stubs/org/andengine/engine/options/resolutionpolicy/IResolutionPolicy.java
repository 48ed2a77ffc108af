package org.andengine.engine.options.resolutionpolicy;

/** AndEngine stand-in (stubs/). */
public interface IResolutionPolicy {
}
