// Stand-in for the GPU image library's sphere refraction filter; GPU rendering can't run here.
package com.km.gpuimage;

public class be extends z {
}
