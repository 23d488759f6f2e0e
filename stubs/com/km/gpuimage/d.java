// Stand-in for the GPU image library's add blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class d extends bi {
}
