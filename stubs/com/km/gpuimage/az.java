// Stand-in for the GPU image library's sketch filter; GPU rendering can't run here.
package com.km.gpuimage;

public class az extends z {
}
