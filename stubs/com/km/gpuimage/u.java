// Stand-in for the GPU image library's dissolve blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class u extends bi {
}
