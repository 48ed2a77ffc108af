package org.andengine.opengl.texture;

/** AndEngine stand-in (stubs/). */
public class TextureManager {
}
