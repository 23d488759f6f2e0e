/*
 * Draws an animated ghost overlay that the host can place at a random spot. Resource id arrays
 * supply the frames. Each frame is decoded, its edges are faded by alpha gradients, and it is
 * drawn at twice its natural size into frameRect. onDraw advances one frame per pass and schedules
 * the next pass 50 ms later, so the view keeps redrawing itself. getGhostAtRandomPosition reads
 * bounds, so updateBounds must run after layout and before it. The host Context must implement
 * PositioningListener, which hears when a ghost is placed and when it expires 5 seconds later.
 */
package com.pelrario.ghostcamera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.km.gpuimage.GPUImageView;
import com.pelrario.ghostcamera.a.ResourceIds;

import java.util.Random;

public class GhostPositioningView extends View
{
    // Listener that informs the host of changes to ghost state
    public interface PositioningListener
    {

        // Ghost was placed within the interface
        void onGhostPlaced();

        // Ghost expired
        void onGhostExpired();

    }

    // Paint for drawing
    private Paint paint;

    // Current frame index
    private int frameIndex;

    // Frame rectangle to be drawn
    private Rect frameRect;

    // Gpu image view
    private GPUImageView gpuImageView;

    // Current frame image
    private Bitmap ghostBitmap;

    // Current image resource ids
    private int[] ghostImages;

    // Size ratio that should be used when drawing the fade gradient
    // in relation to the smaller side of the ghost bitmap
    private float sizeRatio = 0.25f;

    // Boolean whether ghost is visible or not
    private boolean visible = false;

    // Bounds
    private Rect bounds;

    // Listener
    private PositioningListener listener;

    public GhostPositioningView(Context context)
    {
        super(context);
        init(context);
    }

    public boolean isGhostVisible() {
        return visible;
    }

    public GhostPositioningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GhostPositioningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The Context is cast to PositioningListener, so a host that does not implement it throws
     * ClassCastException here. ghostImages starts as sceneFrames until setGhostImage or
     * getGhostAtRandomPosition replaces it.
     */
    private void init(Context context) {
        // Set up ghost frames
        ghostImages = ResourceIds.sceneFrames;

        // Save listener
        listener = (PositioningListener)context;

        paint = new Paint();
        paint.setColor(Color.GREEN);

        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.GREEN,
                PorterDuff.Mode.MULTIPLY);
        paint.setColorFilter(colorFilter);
    }

    /**
     * Each visible pass decodes and fades the next frame. When the index reaches the end, it
     * resets and draws the previous bitmap again. With 3 frames, the passes draw 0, 1, 2, 2, 0, 1,
     * and so on.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw bitmap
        if (frameRect != null && visible)
        {
            // Load ghost bitmap
            if (frameIndex < ghostImages.length)
            {
                ghostBitmap = BitmapFactory.decodeResource(getResources(), ghostImages[frameIndex++]);
                ghostBitmap = applyFade(ghostBitmap);
            }
            else
            {
                frameIndex = 0; // Reset
            }

            // Draw bitmap
            canvas.drawBitmap(ghostBitmap, null, frameRect, null);
        }

        // Draw again delayed
        postInvalidateDelayed(50);
    }

    public void setGpuImageView(GPUImageView imageView)
    {
        gpuImageView = imageView;
    }

    /**
     * Captures the current size once and does not follow later resizes. It is null until called,
     * and getGhostAtRandomPosition needs it.
     */
    public void updateBounds()
    {
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    /**
     * frameIndex is not reset, so loading continues from the current index. If the index is
     * already past the new array's end, nothing is loaded and frameRect keeps its old size.
     * frameRect is twice the decoded size with its origin at 0,0, and the fade keeps that size.
     */
    public void setGhostImage(int[] images)
    {
        ghostImages = images;

        if (frameIndex < ghostImages.length)
        {
            ghostBitmap = BitmapFactory.decodeResource(getResources(), ghostImages[frameIndex++]);
            frameRect = new Rect(0, 0, ghostBitmap.getWidth() * 2, ghostBitmap.getHeight() * 2);
            ghostBitmap = applyFade(ghostBitmap);
        }
    }

    /**
     * draw() runs onDraw, so capturing advances the animation by one frame and schedules another
     * redraw. Width and height must be nonzero for createBitmap to succeed.
     */
    public Bitmap getFinalBitmap()
    {
        // Create bitmap of correct size
        Bitmap finalBitmap = Bitmap.createBitmap(getWidth(),
                getHeight(),
                Bitmap.Config.ARGB_8888);

        // Create canvas to draw
        Canvas tempCanvas = new Canvas(finalBitmap);
        draw(tempCanvas); // Draw to final bitmap
        return finalBitmap;
    }

    public void setGhostVisible(boolean newVisible)
    {
        visible = newVisible;
    }

    // Picks a random ghost and moves it within the overall view to a random location
    public void getGhostAtRandomPosition()
    {
        Random random = new Random();
        // previewIcons is chosen with probability 1/3 and sceneFrames with 2/3, since cases 1 and
        // 2 pick the same array.
        switch(random.nextInt(3)) {
            case 0:
                ghostImages = ResourceIds.previewIcons;
                break;
            case 1:
                ghostImages = ResourceIds.sceneFrames;
                break;
            case 2:
                ghostImages = ResourceIds.sceneFrames;
                break;
        }

        // Load bitmap and set up
        setGhostImage(ghostImages);

        if (frameRect != null)
        {
            // x is a random value below W - 100 minus the rect width (2*bw), and y a random value
            // below H - H/4 minus the rect height (2*bh), so the first draw keeps the rect inside
            // bounds, 100 px from the right and above the bottom quarter. For W=1080 and bw=100, x
            // falls in 0..779. nextInt needs a positive bound, so the view must leave that room.
            do
            {
                // Place ghost at random location within the interface
                frameRect.offsetTo(random.nextInt(getWidth() - frameRect.width() - 100),
                        random.nextInt(getHeight() - (getHeight() / 4) - frameRect.height()));
            }
            while(!bounds.contains(frameRect));

            // Inform listener
            listener.onGhostPlaced();

            // Set after the listener call, so the listener sees visible still holding its previous
            // value.
            visible = true;

            // Create handler to expire the ghost after a few seconds
            final Handler handler = new Handler();
            // Every call posts its own timer. A timer from an earlier call still fires and hides
            // whatever ghost is showing at that moment.
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    visible = false;
                    listener.onGhostExpired();
                }
            }, 5000);

            invalidate();
        }
    }

    /**
     * Copies the frame into a fresh ARGB_8888 bitmap. It then applies four DST_IN passes, one per
     * side, so each edge fades from transparent to opaque over meanSize pixels while the centre is
     * untouched.
     */
    private Bitmap applyFade(Bitmap bitmap)
    {
        // Create bitmap of correct size and draw current ghost to it
        Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas tempCanvas = new Canvas(finalBitmap);
        tempCanvas.drawBitmap(bitmap, 0, 0, null); // Draw base ghost bitmap

        Paint alphaPaint = new Paint();
        // i runs 1 to 4 to match the side cases in applyGradient. Any other value yields a fully
        // transparent gradient that would erase the whole image under DST_IN.
        for (int i = 1; i < 5; i++)
        {
            // Apply the specific gradient
            applyGradient(alphaPaint, i, bitmap.getWidth(), bitmap.getHeight());

            // Draw alpha gradient
            tempCanvas.drawPaint(alphaPaint);
        }

        // Return faded bitmap
        return finalBitmap;
    }

    private void applyGradient(Paint alphaPaint,
                               int position,
                               float bitmapWidth,
                               float bitmapHeight)
    {
        // Clear current shader
        alphaPaint.setShader(null);

        // Keep the image only where the gradient is opaque
        alphaPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // Fade length based on the smaller side
        float meanSize = 0;
        // For a 200x120 bitmap, meanSize = 0.25 * 120 = 30 px of fade on every side.
        if (bitmapWidth > bitmapHeight)
        {
            meanSize = sizeRatio * bitmapHeight;
        }
        else
        {
            meanSize = sizeRatio * bitmapWidth;
        }

        // Based on the given position, apply different gradients
        float x1 = 0.0f, y1 = 0.0f, x2 = 0.0f, y2 = 0.0f;
        // color1 is fully transparent and Color.BLACK is fully opaque, giving an alpha ramp from 0
        // at the edge to full at meanSize inward.
        int color1 = Color.TRANSPARENT;
        int color2 = Color.BLACK;
        if (position == 1)
        {
            // Left
            x1 = 0.0f;
            y1 = bitmapHeight / 2.0f;

            x2 = 0.0f + meanSize;
            y2 = bitmapHeight / 2.0f;
        }
        else if (position == 2)
        {
            // Top
            x1 = bitmapWidth / 2.0f;
            y1 = 0.0f;

            x2 = bitmapWidth / 2.0f;
            y2 = meanSize;
        }
        else if (position == 3)
        {
            // Right
            x1 = bitmapWidth;
            y1 = bitmapHeight / 2.0f;

            x2 = bitmapWidth - meanSize;
            y2 = bitmapHeight / 2.0f;
        }
        else if (position == 4)
        {
            // Bottom
            x1 = bitmapWidth / 2.0f;
            y1 = bitmapHeight;

            x2 = bitmapWidth / 2.0f;
            y2 = bitmapHeight - meanSize;
        }
        else
        {
            // Both ends transparent, so drawing this would clear the bitmap entirely.
            color2 = Color.TRANSPARENT;
        }

        // Set gradient pattern for the chosen side
        LinearGradient linear =
                new LinearGradient(x1,
                        y1,
                        x2,
                        y2,
                        color1,
                        color2,
                        Shader.TileMode.CLAMP);
        // CLAMP extends the opaque end colour past meanSize, so the interior keeps full alpha.
        alphaPaint.setShader(linear);
    }
}
