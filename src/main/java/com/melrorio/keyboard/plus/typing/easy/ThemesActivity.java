/*
 * Holds one static, process-wide slot for a background bitmap, which stays null until something
 * assigns it.
 */
package com.melrorio.keyboard.plus.typing.easy;

import android.graphics.Bitmap;

/**
 * Holds the picture chosen from the gallery as the keyboard's background. The themes screen that
 * sets it is not part of this project; the service only reads the bitmap.
 */
public class ThemesActivity {
	public static Bitmap gallerybitmap;
}
