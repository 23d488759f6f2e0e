/*
 * Loads the picture whose path arrives in the imageUrl extra, scaled to the screen size, and keeps
 * that path in a field so the share button sends the same file through a chooser; onCreate must
 * run before onClickShare, which reads the field.
 */
package com.pelrario.ghostcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.pelrario.ghostcamera.util.BitmapUtils;

import java.io.File;

/**
 * Shows a saved picture, named by the extra imageUrl, and shares it.
 */
public class ImageShareActivity extends Activity
{
	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_share);

		imagePath = getIntent().getStringExtra("imageUrl");
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		ImageView imageView = (ImageView) findViewById(R.id.imageview_share);
		// A null Uri and the file path are passed, so the file at imagePath is decoded, scaled to
		// fit the screen's pixel size.
		imageView.setImageBitmap(BitmapUtils.loadScaledBitmap(this, metrics.widthPixels,
				metrics.heightPixels, false, null, imagePath));
	}

	public void onClickShare(View view)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// Uri.fromFile gives a file URI of the saved path, which the receiving app opens.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		startActivity(Intent.createChooser(intent, getString(R.string.share)));
	}
}
