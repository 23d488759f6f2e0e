// Stand-in for the GPU image library's exclusion blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class x extends bi {
}
