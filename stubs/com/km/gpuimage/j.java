// Stand-in for the GPU image library's colour blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class j extends bi {
}
