// Stand-in for the GPU image library's hard light blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ae extends bi {
}
