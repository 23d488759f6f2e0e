// Stand-in for the GPU image library's alpha blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class e extends bi {
}
