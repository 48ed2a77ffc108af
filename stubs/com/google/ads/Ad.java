package com.google.ads;

/** Ad SDK stand-in (stubs/). */
public interface Ad {
}
