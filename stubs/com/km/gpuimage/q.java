// Stand-in for the GPU image library's darken blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class q extends bi {
}
