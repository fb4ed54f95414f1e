/*
 * Application subclass that keeps itself in a static context field at startup and initialises the
 * shared image loader with default settings.
 */
package com.norrovex.flagcam;

import android.app.Application;
import android.content.Context;

import com.norrovex.flagcam.helpers.MyImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class App extends Application {

	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		MyImageLoader.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
	}
}
