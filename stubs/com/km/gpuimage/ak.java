// Stand-in for the GPU image library's lighten blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ak extends bi {
}
