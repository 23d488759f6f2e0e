/*
 * Screen for the ghost live wallpaper. It has a toolbar with an up arrow, a button that opens
 * WallpaperSettingActivity, and a button that clears the current wallpaper and sends the user to
 * the system live wallpaper screen for MyWallpaperService. When AdClient.shouldShow returns true
 * on create or on back, an ad is shown.
 */
package com.pelrario.ghostcamera;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.dexati.adclient.AdClient;
import com.pelrario.ghostcamera.service.MyWallpaperService;

import java.io.IOException;

/**
 * Activity to enable and configure the ghost live wallpaper
 */
public class GhostWallpaperActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ghost_wallpaper);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("");
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
		
		if(AdClient.shouldShow(getApplication()))
		{
			AdClient.show();
		}

	}

	@Override
	public void onBackPressed()
	{
		if(AdClient.shouldShow(getApplication()))
		{
			AdClient.show();
		}
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// The home item navigates up to the parent activity. The event still goes to the
		// superclass, and its result is returned.
		if (id == android.R.id.home)
		{
			NavUtils.navigateUpFromSameTask(this);
		}
		return super.onOptionsItemSelected(item);
	}

	public void onClickSettings(View view)
	{
		Intent i = new Intent(GhostWallpaperActivity.this, WallpaperSettingActivity.class);
		startActivity(i);
	}

	public void onClickEnableWallpaper(View view)
	{
		// The current wallpaper is cleared first. An IOException is only printed, and the live
		// wallpaper intent is still sent.
		WallpaperManager manager = WallpaperManager.getInstance(this);
		try
		{
			manager.clear();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		Intent intent;
	    // Versions newer than JELLY_BEAN get ACTION_CHANGE_LIVE_WALLPAPER naming
	    // MyWallpaperService, so this service's preview opens directly. Older versions get the
	    // general live wallpaper chooser.
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
	        intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
	                new ComponentName(this, MyWallpaperService.class));
	    } else {
	        intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	    }
	    startActivity(intent);
	}
}
