package org.andengine.opengl.vbo;

/** AndEngine stand-in (stubs/). */
public class VertexBufferObjectManager {
}
