/*
 * Shows a live camera preview through a filtered GPUImageView and runs a repeating ghost-hunt
 * cycle over it. scheduleGhost picks a side and a needle angle, then after 1 to 6 seconds
 * frequencyRunnable starts sensor readings, or feeds fixed readings when there is no sensor.
 * onFrequencyChanged asks ghostView for a ghost once the reading's average points to the chosen
 * side. The listener callbacks onGhostPlaced and onGhostExpired show the details, play a sound and
 * restart the cycle. The camera and sounds are opened in onResume and released in onPause, and the
 * photo buttons pass the ghost bitmap to gpuImageView.a.
 */
package com.pelrario.ghostcamera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dexati.adclient.AdClient;
import com.km.gpuimage.GPUImageView;
import com.km.gpuimage.bb;
import com.pelrario.ghostcamera.a.ResourceIds;
import com.pelrario.ghostcamera.b.b.FilterList;
import com.pelrario.ghostcamera.b.b.FilterType;
import com.pelrario.ghostcamera.filters.FilterFactory;
import com.pelrario.ghostcamera.util.ProcessDialog;
import com.pelrario.ghostcamera.util.SensorMonitor;
import com.pelrario.ghostcamera.view.GhostPositioningView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CameraActivity extends Activity implements GPUImageView.c, SensorMonitor.FrequencyListener,
		GhostPositioningView.PositioningListener
{
	/** Camera object for working with device camera. */
	private Camera camera;
	/** GPUImageView to render camera on it. */
	private GPUImageView gpuImageView;
	/** Minimum available ID for camera. Normally zero. */
	private int cameraId = 0;

	private ProcessDialog imageSaver;

	public static FilterList filterList;

	private ImageView radarView;
	private RelativeLayout mainLayout;
	private RelativeLayout needleLayout;
	private ImageView ghostPointView;
	private Handler handler = new Handler();
	private SensorMonitor sensorMonitor;
	private GhostPositioningView ghostView;
	private TextView ageText;
	private TextView frequencyText;
	Point screenSize;
	private LinearLayout ghostDetailLayout;
	/**
	 * Side chosen by scheduleGhost. A ghost is requested only when the sign of the reading's
	 * average matches it: negative for left, positive for right.
	 */
	private boolean leftSide;
	private AnimationDrawable radarAnimation;
	private ImageView radarView1;
	private ImageView radarView2;
	private ImageView radarView3;
	private ImageView radarView4;
	private AnimationDrawable radarAnimation1;
	private AnimationDrawable radarAnimation2;
	private AnimationDrawable radarAnimation3;
	private AnimationDrawable radarAnimation4;
	private Timer rotationTimer;
	private RotationTask rotationTask;
	/**
	 * Current needle angle in degrees. scheduleGhost seeds it with plus or minus 10 to 89, and
	 * rotationHandler moves it in steps of 3.
	 */
	private int rotationAngle;
	Random random = new Random();
	private boolean filterEnabled = true;
	private ImageView filterToggle;
	private MediaPlayer ghostSoundOne;
	private MediaPlayer ghostSoundTwo;
	private MediaPlayer ghostSoundThree;
	/**
	 * True between onPause and onResume. Delayed callbacks check it so they do not register the
	 * sensor or play sounds while the screen is hidden.
	 */
	private boolean paused;
	private ImageView rightDirectionView;
	private ImageView leftDirectionView;

	/**
	 * Posted after a delay by scheduleGhost, and again by onResume, to start readings for a new
	 * ghost round.
	 */
	private Runnable frequencyRunnable=new Runnable(){
		@Override
		public void run(){
			if (paused)
			{
				// onResume posts this again
				return;
			}
			if (sensorMonitor.hasSensor())
			{
				sensorMonitor.register(CameraActivity.this, CameraActivity.this);
			}
			else
			{
				// no sensor available, so feed fixed readings for the current side
				if(leftSide)
				{
					// Both fixed averages match their side (-10 for left, 20 for right), so
					// without a sensor the ghost is requested as soon as this runs.
					onFrequencyChanged(-.1451,1.0000,5.0000,-10.0000);
				}
				else
				{
					onFrequencyChanged(.5464,1.0000,5.0000,20.0000);
				}
			}
			
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);

		// GPUImageView init.
		gpuImageView = (GPUImageView) findViewById(R.id.gpuImageView_CameraActivity);

		mainLayout = (RelativeLayout) findViewById(R.id.layout_main_ghost_detector);
		ghostDetailLayout = (LinearLayout) findViewById(R.id.layout_ghost_detail);
		ghostView = (GhostPositioningView) findViewById(R.id.ghost_view);
		// The listener removes itself, so updateBounds runs only once, after ghostView's first
		// layout pass.
		ghostView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener()
				{
					@Override
					public void onGlobalLayout()
					{
						ghostView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						ghostView.updateBounds();
					}
				});
		filterToggle=(ImageView)findViewById(R.id.imgToggle);
		filterToggle.setImageResource(R.drawable.toggle_filtercamera);
		rightDirectionView=(ImageView)findViewById(R.id.imgViewRightDirection);
		leftDirectionView=(ImageView)findViewById(R.id.imgViewLeftDirection);
		leftDirectionView.setVisibility(View.GONE);
		rightDirectionView.setVisibility(View.GONE);
		FilterFactory.initFilters(this);
		setupFilter();

		ageText = (TextView) findViewById(R.id.txtAge);
		frequencyText = (TextView) findViewById(R.id.txtFrequency);

		initRadarAnimations();
		sensorMonitor = new SensorMonitor();
		// scheduleGhost, called next, unregisters the sensor again. frequencyRunnable registers it
		// after its delay.
		sensorMonitor.register(this, this);
		// This runs before setupGhostLayout, so needleLayout is still null here. The first round
		// shows no needle and starts no rotation timer.
		scheduleGhost();

		setupGhostLayout();
		
		if(AdClient.shouldShow(getApplication()))
		{
			AdClient.show();
		}
	}

	/**
	 * Each AnimationDrawable is started from a posted runnable so the start happens after the view
	 * is attached. Calling start directly in onCreate can leave the animation on its first frame.
	 */
	private void initRadarAnimations()
	{
		radarView = (ImageView) findViewById(R.id.imageRadarAnimation);
		radarAnimation = (AnimationDrawable) radarView.getDrawable();
		radarView.post(new Runnable()
		{
			@Override
			public void run()
			{
				radarAnimation.start();
			}
		});

		radarView1 = (ImageView) findViewById(R.id.image_view_activity);
		radarAnimation1 = (AnimationDrawable) radarView1.getDrawable();
		radarView1.post(new Runnable()
		{
			@Override
			public void run()
			{
				radarAnimation1.start();
			}
		});

		radarView2 = (ImageView) findViewById(R.id.image_view_bar_1);
		radarAnimation2 = (AnimationDrawable) radarView2.getDrawable();
		radarView2.post(new Runnable()
		{
			@Override
			public void run()
			{
				radarAnimation2.start();
			}
		});

		radarView3 = (ImageView) findViewById(R.id.image_view_bar_2);
		radarAnimation3 = (AnimationDrawable) radarView3.getDrawable();
		radarView3.post(new Runnable()
		{
			@Override
			public void run()
			{
				radarAnimation3.start();
			}
		});

		radarView4 = (ImageView) findViewById(R.id.image_view_graph);
		radarAnimation4 = (AnimationDrawable) radarView4.getDrawable();
		radarView4.post(new Runnable()
		{
			@Override
			public void run()
			{
				radarAnimation4.start();
			}
		});

	}

	/**
	 * Installs a new bb as the preview filter and hands the GPUImageView to ghostView. onToggle
	 * repeats the same pair of steps when switching back.
	 */
	private void setupFilter()
	{
		bb filter=new bb();
		gpuImageView.setFilter(filter);
		ghostView.setGpuImageView(gpuImageView);
	}



	@Override
	public void onBackPressed()
	{
		// Sounds are stopped and released before leaving, because nothing else releases them on
		// this path until onPause.
		stopSounds();
		if(AdClient.shouldShow(getApplication()))
		{
			AdClient.show();
		}
		super.onBackPressed();
	}

	/**
	 * Builds the needle container once the radar view has a measured size, because its size is
	 * taken from the radar.
	 */
	private void setupGhostLayout()
	{
		Display display = getWindowManager().getDefaultDisplay();
		screenSize = new Point();
		screenSize.x = display.getWidth();
		screenSize.y = display.getHeight();

		radarView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener()
				{

					@Override
					public void onGlobalLayout()
					{
						radarView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						// create the needle in the center of the radar
						float y = screenSize.y;
						float x = screenSize.x;
						needleLayout = new RelativeLayout(CameraActivity.this);
						needleLayout.setBackgroundColor(Color.TRANSPARENT);
						needleLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
						mainLayout.addView(needleLayout);
						// The needle container is 80% of the radar's height and the full radar
						// width. For example, a 500 px tall radar gives a 400 px tall container.
						needleLayout.getLayoutParams().height = ((int) (radarView.getHeight() - (radarView
								.getHeight() * .2f)));
						needleLayout.getLayoutParams().width = radarView.getWidth();

						// Centres the container horizontally and places it from the bottom using
						// the screen width. On a 1080x1920 screen with a 600 px radar, x = 540 -
						// 300 = 240 and y = 1920 - (1080 * 0.5861111 + 2) ≈ 1920 - 635 = 1285.
						needleLayout.setX(x / 2 - radarView.getWidth() / 2.0f);
						needleLayout.setY(y - (x * 0.5861111f + 2));

						ghostPointView = new ImageView(CameraActivity.this);
						ghostPointView.setImageResource(R.drawable.ghost_point);

						// The container stays hidden until scheduleGhost or onGhostPlaced shows
						// it.
						needleLayout.setVisibility(View.GONE);
					}
				});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The runnable is removed first so a delayed copy still queued from scheduleGhost does not
		// run twice.
		if(paused)
		{
			// listen again for the readings that onPause stopped
			handler.removeCallbacks(frequencyRunnable);
			handler.post(frequencyRunnable);
		}
		paused=false;
		openCamera();
		// Sounds are recreated on every resume because stopSounds releases them and sets the
		// fields to null.
		loadSounds();
	}

	private void loadSounds()
	{
		ghostSoundOne = MediaPlayer.create(this,ResourceIds.soundIds[0]);
		ghostSoundTwo = MediaPlayer.create(this,ResourceIds.soundIds[1]);
		ghostSoundThree = MediaPlayer.create(this,ResourceIds.soundIds[2]);
	}

	/**
	 * Any failure is only printed. If Camera.open throws, camera stays null, which the photo
	 * handlers check before using it.
	 */
	private void openCamera()
	{
		try
		{
			if (cameraId == 0)
			{
				gpuImageView.setRatio(0f);
			}
			else
			{
				gpuImageView.setRatio(0f);
			}

			camera = Camera.open(cameraId);
			Camera.Parameters parameters = camera.getParameters();

			Camera.Size previewSize = choosePreviewSize(parameters);
			parameters.setPreviewSize(previewSize.width, previewSize.height);

			// Continuous-picture focus is set only when it is listed as supported, because
			// setParameters rejects unsupported values.
			if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
			{
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}

			parameters.setPreviewFormat(ImageFormat.NV21);
			camera.setParameters(parameters);

			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraId, info);

			// The preview rotation from getDisplayOrientation is passed on, and frames are
			// mirrored only for a front-facing camera.
			int rotation = getDisplayOrientation(info);
			boolean flipHorizontal = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
			gpuImageView.getGPUImage().a(camera, rotation, flipHorizontal, false);

			PackageManager pm = getPackageManager();
			pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Keeps a candidate when its width is at least both the current choice's width and its height.
	 * For example, sizes 640x480, 1280x720, 800x600 give 640x480, then 1280x720 (1280 ≥ 640 and ≥
	 * 480), then keep 1280x720 (800 < 1280). An empty list returns null, and openCamera's catch
	 * then absorbs the failure on the next line.
	 */
	protected Camera.Size choosePreviewSize(Camera.Parameters parameters)
	{
		List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
		Camera.Size previewSize = null;
		for (Camera.Size size : supportedPreviewSizes)
		{
			if (previewSize == null || (size.width >= previewSize.width
					&& size.width >= previewSize.height))
			{
				previewSize = size;
			}

		}
		return previewSize;
	}

	@Override
	protected void onPause()
	{
		// The flag is set first so that any frequencyRunnable already queued returns without
		// registering the sensor.
		paused=true;
		releaseCamera();
		sensorMonitor.unregister();
		stopSounds();
		// A cancelled Timer cannot schedule again, so startRotationTimer always creates a fresh
		// one.
		if(rotationTimer!=null)
		{
			rotationTimer.cancel();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// Safe to repeat after onPause: stopSounds skips players that are already null.
		stopSounds();
		super.onDestroy();
	}

	private void releaseCamera()
	{
		if (camera != null)
		{
			camera.stopPreview();
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
	}

	private String createImageFileName()
	{
		// The name is 14 digits, from year to second, followed by ".jpg". Two shots taken in the
		// same second get the same name.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		return timeStamp + ".jpg";
	}

	public void onDone(View v) {
		if (camera == null)
		{
			// the camera could not be opened
			return;
		}
		Camera.Size pictureSize = camera.getParameters().getSupportedPictureSizes().get(0);
		if (pictureSize.width > pictureSize.height)
		{
			pictureSize.width = pictureSize.height;
		}
		else
		{
			pictureSize.height = pictureSize.width;
		}
	
		// The ghost overlay bitmap is passed along with the path string and file name. imageSaver
		// is created before the call because a(Uri) dismisses it.
		Bitmap ghost = ghostView.getFinalBitmap();
		imageSaver = new ProcessDialog(this);
		gpuImageView.a(getString(R.string.image_path), createImageFileName(), 0, 0, this,ghost);
	}
	/** On click of take photo button */
	public void onTakePhotoClick(View v)
	{
		if (camera == null)
		{
			// the camera could not be opened
			return;
		}
		Camera.Size pictureSize = camera.getParameters().getSupportedPictureSizes().get(0);
		if (pictureSize.width > pictureSize.height)
		{
			pictureSize.width = pictureSize.height;
		}
		else
		{
			pictureSize.height = pictureSize.width;
		}
		// The ghost overlay bitmap is passed along with the path string and file name. imageSaver
		// is created before the call because a(Uri) dismisses it.
		Bitmap ghost = ghostView.getFinalBitmap();
		imageSaver = new ProcessDialog(this);
		gpuImageView.a(getString(R.string.image_path), createImageFileName(), 0, 0, this,ghost);
	}

	/** On click of switch camera button */
	public void onSwitchClick(View v)
	{
		switchCamera();
	}

	/**
	 * The old camera must be released before another id can be opened. With two cameras the id
	 * cycles 0, 1, 0.
	 */
	public void switchCamera()
	{
		releaseCamera();
		cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
		openCamera();
	}

	/**
	 * Combines the sensor orientation with the display rotation. For a back camera at 90° and
	 * rotation 0: (90 - 0 + 360) % 360 = 90. For a front camera at 270° and rotation 90: (270 +
	 * 90) % 360 = 0.
	 */
	public int getDisplayOrientation(Camera.CameraInfo info)
	{
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;

		switch (rotation)
		{
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		int rotationCount;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
		{
			rotationCount = (info.orientation + degrees) % 360;
		}
		else
		{
			rotationCount = (info.orientation - degrees + 360) % 360;
		}
		return rotationCount;
	}

	/**
	 * Dismisses imageSaver, so it needs imageSaver to be set before this runs. When a Uri arrives
	 * and com.km.gpuimage.a.a.a resolves it to a non-null path, the path is sent to
	 * ImageShareActivity as "imageUrl" and this screen finishes. With a null Uri or path the user
	 * stays here.
	 */
	@Override
	public void a(Uri url)
	{
		imageSaver.dismiss();
		stopSounds();
		if (url != null)
		{
			Intent intent = new Intent(this, ImageShareActivity.class);
			String photoPath = com.km.gpuimage.a.a.a(this, url);
			if (photoPath != null)
			{
				intent.putExtra("imageUrl", photoPath);
				startActivity(intent);
				finish();
			}
		}
	}

	public void onClickCloseCamera(View v)
	{
		releaseCamera();
		finish();
	}

	@Override
	public void onGhostPlaced()
	{
		// A player can be null after stopSounds (for example after a photo) until onResume reloads
		// it, hence the null checks. seekTo(0) restarts a player that onGhostExpired paused.
		if(!paused)
		{
			switch (random.nextInt(3))
			{
			case 0:
				if(ghostSoundOne!=null)
				{
				ghostSoundOne.seekTo(0);
				ghostSoundOne.start();									
				}
				break;
			case 1:
				if(ghostSoundTwo!=null)
				{
				ghostSoundTwo.seekTo(0);
				ghostSoundTwo.start();
				}

				break;
			case 2:
				if(ghostSoundThree!=null)
				{
				ghostSoundThree.seekTo(0);
				ghostSoundThree.start();
				}

				break;
			default:
				break;
			}
		}
		// show the ghost details
		ghostDetailLayout.setVisibility(View.VISIBLE);

		// A new age from 1 to 5000 is drawn for each ghost.
		int age = new Random().nextInt(5000) + 1;
		ageText.setText(getString(R.string.age) + age);
		needleLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Players are paused, not released, so onGhostPlaced can rewind and reuse them in the next
	 * round.
	 */
	@Override
	public void onGhostExpired()
	{
		// remove marker
		if(ghostSoundOne!=null&&ghostSoundOne.isPlaying())
		{
			ghostSoundOne.pause();
		}
		if(ghostSoundTwo!=null&&ghostSoundTwo.isPlaying())
		{
			ghostSoundTwo.pause();
		}
		if(ghostSoundThree!=null&&ghostSoundThree.isPlaying())
		{
			ghostSoundThree.pause();
		}

		ghostDetailLayout.setVisibility(View.GONE);
		needleLayout.setVisibility(View.GONE);
		if(rotationTimer!=null)
		{
			rotationTimer.cancel();
		}
		// Restarts the cycle: a new side and angle, and frequencyRunnable queued again.
		scheduleGhost();
	}

	@Override
	public void onFrequencyChanged(double frequency, double max, double min, double average)
	{
		// The reading is shown with four decimals in the default locale. The arrows are hidden on
		// every reading, so they show only between scheduleGhost and the first reading.
		String acceleration = String.format("%.4f", frequency);
		frequencyText.setText(getString(R.string.frequency) + acceleration);
		leftDirectionView.setVisibility(View.GONE);
		rightDirectionView.setVisibility(View.GONE);
		// show the ghost once the reading points to the chosen side
		if(average<0&&leftSide&&!ghostView.isGhostVisible())
		{
			ghostView.getGhostAtRandomPosition();
		}
		else if(average>0&&!leftSide&&!ghostView.isGhostVisible())
		{
			ghostView.getGhostAtRandomPosition();
		}
	}

	/**
	 * The sensor is unregistered so no reading arrives before the delay. position is 1 to 8, and
	 * even values (4 of 8) pick left. angle is 10 to 89. For example, position 4 with angle 30
	 * gives left and a needle at -30.
	 */
	private void scheduleGhost()
	{
		sensorMonitor.unregister();
		int position = new Random().nextInt(8) + 1;

		int angle= new Random().nextInt(80) + 10;
		if (position % 2 == 0)
		{
			leftSide = true;
			leftDirectionView.setVisibility(View.VISIBLE);
			rightDirectionView.setVisibility(View.GONE);
		}
		else
		{
			leftSide = false;
			leftDirectionView.setVisibility(View.GONE);
			rightDirectionView.setVisibility(View.VISIBLE);
		}
		ghostView.setGhostVisible(false);
		ghostView.invalidate();
		// The delay is 1 to 6 whole seconds.
		handler.postDelayed(frequencyRunnable, (new Random().nextInt(6) + 1) * 1000);
		if (leftSide)
		{

			if (needleLayout != null)
			{
				needleLayout.setRotation(-angle);
				needleLayout.setVisibility(View.VISIBLE);
				rotationAngle=-angle;
				startRotationTimer();
			}
		}
		else
		{

			if (needleLayout != null)
			{
				needleLayout.setRotation(angle);
				needleLayout.setVisibility(View.VISIBLE);
				rotationAngle=angle;
				startRotationTimer();
			}
		}
	}

	/**
	 * Ticks every 200 ms after an initial 200 ms delay, until onPause or onGhostExpired cancels
	 * the timer.
	 */
	public void startRotationTimer()
	{
		rotationTimer = new Timer();
		rotationTask = new RotationTask();
		rotationTimer.schedule(rotationTask, 200, 200);
	}

	
	/**
	 * Runs on the Timer's background thread, so it only sends a message. The view is changed on
	 * the thread that owns rotationHandler.
	 */
	class RotationTask extends TimerTask {

		@Override
		public void run()
		{
			rotationHandler.sendEmptyMessage(0);

		}

	}
	
	/**
	 * Created as a field while the activity is constructed on the main thread, so handleMessage
	 * can touch needleLayout.
	 */
	private Handler rotationHandler=new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			if(needleLayout!=null)
			{
				// swing the needle back towards zero
				if(rotationAngle<0)
				{
					// Each tick moves the angle 3 degrees towards zero. It lands on zero only when
					// the start is a multiple of 3. Otherwise it crosses over, for example -40
					// goes -37 … -1, 2, -1, 2. At zero the view rotation is left unchanged.
					rotationAngle=rotationAngle+3;
				}
				else
				{
					rotationAngle=rotationAngle-3;
				}
				if(rotationAngle!=0)
				{
				needleLayout.setRotation(rotationAngle);
				}
			}
		}
	};

	/**
	 * Stops, releases and nulls each player. Callers elsewhere null-check the fields, and
	 * loadSounds recreates them on the next resume.
	 */
	private void stopSounds()
	{
		if(ghostSoundOne!=null)
		{
			ghostSoundOne.stop();
			ghostSoundOne.release();
			ghostSoundOne=null;
		}
		if(ghostSoundTwo!=null)
		{
			ghostSoundTwo.stop();
			ghostSoundTwo.release();
			ghostSoundTwo=null;

		}
		if(ghostSoundThree!=null)
		{
			ghostSoundThree.stop();
			ghostSoundThree.release();
			ghostSoundThree=null;

		}
	}


	/**
	 * Switches between FilterFactory's NO_FILTER and a new bb, swaps the toggle icon to match, and
	 * hands the view to ghostView again after each change.
	 */
	public void onToggle(View view)
	{
		if(filterEnabled)
		{
			filterEnabled=false;
			gpuImageView.setFilter(FilterFactory.createFilter(this, FilterType.NO_FILTER));
			filterToggle.setImageResource(R.drawable.toggle_normalecamera);
			ghostView.setGpuImageView(gpuImageView);
		}
		else
		{
			filterEnabled=true;
			bb filter=new bb();
			gpuImageView.setFilter(filter);
			filterToggle.setImageResource(R.drawable.toggle_filtercamera);		
			ghostView.setGpuImageView(gpuImageView);
		}
	}
}
