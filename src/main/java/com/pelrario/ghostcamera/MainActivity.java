/*
 * Shows the home layout and opens one screen per button: each onClick method takes the pressed
 * View and starts its activity with an explicit Intent without finishing this one, so going back
 * returns here.
 */
package com.pelrario.ghostcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelrario.ghostcamera.yourcreation.YourCreationScreen;

/**
 * Home screen: opens the ghost camera, the wallpaper screen and the saved pictures.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void onClickCamera(View view)
	{
		startActivity(new Intent(this, CameraActivity.class));
	}

	public void onClickWallpaper(View view)
	{
		startActivity(new Intent(this, GhostWallpaperActivity.class));
	}

	public void onClickCreations(View view)
	{
		startActivity(new Intent(this, YourCreationScreen.class));
	}
}
