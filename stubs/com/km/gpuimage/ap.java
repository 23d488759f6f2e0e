// Stand-in for the GPU image library's multiply blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ap extends bi {
}
