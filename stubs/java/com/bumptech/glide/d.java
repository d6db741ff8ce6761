/*
 * Stand-in for the library base class of the app's executors, under its shrunk name; nothing of
 * it is called.
 */
package com.bumptech.glide;

public abstract class d {
}
