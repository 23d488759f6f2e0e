package com.pelrario.ghostcamera.a;

/**
 * This is a simple wrapper class used for names.
 *
 */
public class NameHolder {

    private String value;

    /**
     * The value is stored as given, including null.
     */
    public NameHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }


}
