package com.garreno.www;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Initialises Universal Image Loader once for every screen that displays images.
 */
public class GarrenoApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// This must run before any ImageLoader display call, and it runs once for the whole
		// process.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
