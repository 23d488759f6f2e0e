// Stand-in for the GPU image library's source over blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class bd extends bi {
}
