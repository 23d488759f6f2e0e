// Stand-in for the GPU image library's CGA colour space filter; GPU rendering can't run here.
package com.km.gpuimage;

public class i extends z {
}
