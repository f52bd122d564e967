package iplay.camera360.papercameraeffects;

import android.graphics.Bitmap;

/**
 * Hands the two layers of SetImage to EditClass: the photo (bitmapown) and the frame (bitmapone).
 */
public class Constansts {
	public static Bitmap bitmapown;
	public static Bitmap bitmapone;
}
