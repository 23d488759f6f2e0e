// Stand-in for the GPU image library's path helper.
package com.km.gpuimage.a;

import android.content.Context;
import android.net.Uri;

public class a {

    /** The file path of a saved picture's Uri; the stand-in GPUImageView saves to file Uris. */
    public static String a(Context context, Uri uri) {
        return uri.getPath();
    }
}
