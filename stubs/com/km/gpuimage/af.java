// Stand-in for the GPU image library's hue blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class af extends bi {
}
