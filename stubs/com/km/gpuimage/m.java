// Stand-in for the GPU image library's invert filter; GPU rendering can't run here.
package com.km.gpuimage;

public class m extends z {
}
