/*
 * Grid adapter that shows each NameHolder value as a local image file. Loading goes through the
 * ImageLoader instance with DisplayImageOptions that use ic_loader as placeholder. Recycled rows reuse their
 * ImageView via a ViewHolder stored in the view tag, and each loaded image fades in through
 * FadeInListener.
 */
package com.pelrario.ghostcamera.yourcreation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pelrario.ghostcamera.R;
import com.pelrario.ghostcamera.a.NameHolder;

import java.util.ArrayList;

public class
YourCreationAdapter extends ArrayAdapter<NameHolder>
{
    static class ViewHolder {
        ImageView imageView;
    }

    private Context context;
    private ArrayList<NameHolder> items = new ArrayList<NameHolder>();
    private int layoutRes;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;


    /**
     * context must be an Activity because getView casts it to inflate rows. The same list
     * reference goes to both super and items.
     */
    public YourCreationAdapter(Context context, int resource, ArrayList<NameHolder> items)
    {
        super(context, resource, items);

        this.layoutRes = resource;
        this.context = context;
        this.items = items;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_loader)
                .showImageOnFail(R.drawable.ic_loader)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        if (convertView == null)
        {
            convertView = ((Activity)context).getLayoutInflater().inflate(layoutRes, parent, false);
            holder = new ViewHolder();

            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview_your_creation_item);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        NameHolder n = items.get(position);
        try {
            // Exceptions from starting the load are ignored, so that row keeps whatever image it
            // showed before.
            imageLoader.displayImage("file://" + n.getValue(), holder.imageView, displayOptions, new FadeInListener());
        }catch(Exception e){}

        return convertView;
    }

    // Fades the image in once it has been loaded
    class FadeInListener extends SimpleImageLoadingListener {

        /**
         * Runs once an image has loaded, starting the platform fade_in animation before the base
         * handling.
         */
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
           super.onLoadingComplete(imageUri, view, loadedImage);
        }
    }







}
