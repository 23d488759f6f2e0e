// Stand-in for the GPU image library's soft light blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class bc extends bi {
}
