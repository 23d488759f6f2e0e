package com.pelrario.ghostcamera;

import android.app.Application;

import com.a.a.a.a.b.b;
import com.a.a.b.a.d;
import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.c.e;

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

		e.a(this.getApplicationContext(), "UniversalImageLoader/Cache");

		c_2 displayOptions = new c_2.a().a(R.drawable.ic_loader).a().b().a(d.EXACTLY).c();

		e_2 configuration = new e_2.a(getApplicationContext()).a(5).b(4).a().a(new com.a.a.a.b.a.d())
				.a(new com.a.a.a.b.a.b(10 * 1024 * 1024)).a(new b()).a(displayOptions).b();

		// Initialize universal image loader singleton instance
		d_2.a().a(configuration);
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
