package com.google.ads;

/** Ad SDK stand-in. */
public interface Ad {
}
