/*
 * Lists saved images from a folder on external storage. Each time onResume() runs, an AsyncTask rescans
 * the folder in the background for .png and .jpg files, newest first. On the main thread it then
 * either fills the grid with a YourCreationAdapter or shows the warning text. The creations list
 * is written in the background and then read on the main thread. Clicks pass the file path to the
 * host, which must implement YourCreationListener.
 */
package com.pelrario.ghostcamera.yourcreation;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.pelrario.ghostcamera.R;
import com.pelrario.ghostcamera.a.NameHolder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class YourCreationFragment extends Fragment
{

    private GridView gridView;
    private TextView emptyView;
    private ArrayList<NameHolder> creations = new ArrayList<>();
    private YourCreationAdapter adapter;
    private YourCreationListener listener;

    /**
     * getActivity() is cast to YourCreationListener, so the host must implement it or this throws
     * ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_your_creation_list, container, false);
        listener = (YourCreationListener) getActivity();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {

        gridView = (GridView) view.findViewById(R.id.gridview_your_creation_list);
        emptyView = (TextView) view.findViewById(R.id.textview_warn);
        // The warning stays hidden until the scan result is known.
        emptyView.setVisibility(View.GONE);

        super.onViewCreated( view, savedInstanceState);
    }


    private void loadCreations(String imageFolder)
    {
        // A new list per scan, so repeated scans do not accumulate duplicates. It replaces
        // creations only once it is full.
        ArrayList<NameHolder> found = new ArrayList<>();

        // The image_path string is appended directly to the storage root, so it must start with a
        // path separator.
        String path = Environment.getExternalStorageDirectory().toString() + imageFolder ;


        File dir = new File(path);
        // A missing folder leaves creations empty, which shows the warning.
        if (dir.exists())
        {
            File[] files = dir.listFiles(new FilenameFilter()
            {
                @Override
                public boolean accept(File dir, String name)
                {
                    // Matching is case-insensitive, so .JPG passes, but .jpeg does not.
                    return name.toLowerCase().endsWith(".png") || name.toLowerCase().endsWith(".jpg");
                }
            });

            // listFiles returns null when the path is not a directory or cannot be read.
            if(files != null)
            {
                // Newest files first
                Arrays.sort(files, new Comparator<File>()
                {
                    public int compare(File first, File second) {
                        return compareLastModified(first, second);
                    }
                    public int compareLastModified(File first, File second) {
                        // The comparison is reversed for descending order. If A was modified at
                        // 100 and B at 200, compare(A,B) returns 1, so B comes first.
                        return Long.valueOf(second.lastModified()).compareTo(first.lastModified());
                    }

                });

                for (int i = 0; i < files.length; i++)
                {
                    found.add(new NameHolder(files[i].getAbsolutePath()));
                }
            }
        }
        creations = found;
    }



    /**
     * Each time this lifecycle callback fires, the folder is rescanned and a new adapter is built.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        new AsyncTask<String, Void, YourCreationAdapter>()
        {
            @Override
            protected YourCreationAdapter doInBackground(String... params)
            {
               // The returned adapter is always null; the result reaches showCreations only
               // through the shared creations list.
               loadInBackground(params);
                return null;
            }

            @Override
            protected void onPostExecute(YourCreationAdapter arrayAdapter)
            {
                // Runs on the main thread, so touching the views here is allowed.
                showCreations(arrayAdapter);
            }


            protected YourCreationAdapter loadInBackground(String... params)
            {
                   loadCreations(params[0]);
                return null;
            }

            protected void showCreations(YourCreationAdapter arrayAdapter)
            {
                // The screen was left while the scan ran.
                if(getActivity() == null)
                {
                    return;
                }
                if(creations.size() > 0)
                {
                    emptyView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    adapter = new YourCreationAdapter(getActivity(), R.layout.item_your_creation_list, creations);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The item that the grid shows, even while a rescan replaces creations.
                            listener.onImageSelected(((NameHolder) parent.getItemAtPosition(position)).getValue());
                        }
                    });

                }
                else
                {
                    gridView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }

                super.onPostExecute(arrayAdapter);
            }
        }.execute(getActivity().getResources().getString(R.string.image_path));


    }

}
