// Stand-in for the GPU image library's overlay blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ar extends bi {
}
