// Stand-in for the GPU image library's filter group: its filters applied one after another; GPU rendering can't run here.
package com.km.gpuimage;

import java.util.List;

public class aa extends z {

    public aa(List<z> filters) {
    }
}
