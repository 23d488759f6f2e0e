package com.pelrario.ghostcamera.b.b;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds filter titles and their filter types.
 *
 */
public class FilterList {

    /**
     * names and filters are parallel lists. An entry at index i in one belongs with index i in the
     * other.
     */
    public List<String> names = new LinkedList<String>();
    public List<FilterType> filters = new LinkedList<FilterType>();

    /**
     * Adds this filter and its title to the list.
     
     * @param name   The filters title.
     * @param filter The filters reference.
     */
    public void addFilter(String name, final FilterType filter) {

        // Both lists are appended together so their indexes stay aligned and their sizes stay
        // equal.
        names.add(name);
        filters.add(filter);
    }
}
