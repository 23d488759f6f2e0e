// Stand-in for the GPU image library's non-maximum suppression filter; GPU rendering can't run here.
package com.km.gpuimage;

public class aq extends z {
}
