// Stand-in for the GPU image library's divide blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class v extends bi {
}
