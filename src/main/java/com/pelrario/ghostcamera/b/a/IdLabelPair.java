package com.pelrario.ghostcamera.b.a;

/**
 * This a wrapper class used for pairing ids and labels.
 *
 */

public class IdLabelPair {

    private Integer key;
    private String label;

    /**
     * Both values are stored as given. The key is an Integer, so it may be null.
     */
    public IdLabelPair(Integer key, String label) {
        this.key = key;
        this.label = label;
    }

    public Integer getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
