/*
 * Callbacks a host gives the creations list: an image was chosen, or back was requested.
 */
package com.pelrario.ghostcamera.yourcreation;

public interface YourCreationListener
{
    void onImageSelected(String imageUrl);
    void onBackPress();
}
