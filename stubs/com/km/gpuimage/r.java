// Stand-in for the GPU image library's difference blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class r extends bi {
}
