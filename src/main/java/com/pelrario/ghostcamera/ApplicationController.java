/*
 * Sets up the Universal Image Loader singleton when the application process starts.
 * Application.onCreate runs before any activity is created, so ImageLoader.getInstance() is
 * already initialised when screens use it. The running Application is also kept in a static field.
 */
package com.pelrario.ghostcamera;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * Application controller for initiating the universal image loader.
 */
public class ApplicationController extends Application
{
	private static ApplicationController instance = null;

	@Override
	public void onCreate()
	{
		super.onCreate();

		instance = this;

		StorageUtils.getOwnCacheDirectory(this.getApplicationContext(), "UniversalImageLoader/Cache");

		// Default options for every display call: ic_loader is shown while an image loads, results
		// are cached in memory and on disk, and images are scaled to exactly the target size.
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_loader)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();

		// Five loader threads at priority 4 and an LRU memory cache capped at 10 * 1024 * 1024 =
		// 10,485,760 bytes. Disk cache files are named from hash codes of the image URIs.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPoolSize(5).threadPriority(4).denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache()).memoryCache(new LruMemoryCache(10 * 1024 * 1024))
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).defaultDisplayImageOptions(displayOptions)
				.build();

		// Initialize universal image loader singleton instance
		ImageLoader.getInstance().init(configuration);
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}

	@Override
	public void onTerminate()
	{
		super.onTerminate();
	}
}
