// Stand-in for the GPU image library's false colour filter; GPU rendering can't run here.
package com.km.gpuimage;

public class y extends z {
}
