// Stand-in for the GPU image library's screen blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class aw extends bi {
}
