// Stand-in for the GPU image library's emboss filter; GPU rendering can't run here.
package com.km.gpuimage;

public class w extends z {
}
