package org.andengine.opengl.texture;

/** AndEngine stand-in. */
public class TextureManager {
}
