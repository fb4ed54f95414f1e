package com.norrovex.flagcam.helpers;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The app's one image loader; App initialises it when the app starts.
 */
public class MyImageLoader {

	public static ImageLoader imageLoader = ImageLoader.getInstance();
}
