// Stand-in for the GPU image library's colour burn blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class k extends bi {
}
