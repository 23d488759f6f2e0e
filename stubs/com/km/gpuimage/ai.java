// Stand-in for the GPU image library's Laplacian filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ai extends z {
}
