// Stand-in for the GPU image library's subtract blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class bf extends bi {
}
