// Stand-in for the GPU image library's colour dodge blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class l extends bi {
}
