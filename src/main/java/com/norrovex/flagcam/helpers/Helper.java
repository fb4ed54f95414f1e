/*
 * Thin static wrapper that resolves a colour resource id through ContextCompat.getColor.
 */
package com.norrovex.flagcam.helpers;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class Helper {

	public static int getColor(Context context, int colorid) {
		return ContextCompat.getColor(context, colorid);
	}
}
