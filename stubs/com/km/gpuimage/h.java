// Stand-in for the GPU image library's bulge distortion filter; GPU rendering can't run here.
package com.km.gpuimage;

public class h extends z {
}
