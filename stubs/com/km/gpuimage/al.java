// Stand-in for the GPU image library's linear burn blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class al extends bi {
}
