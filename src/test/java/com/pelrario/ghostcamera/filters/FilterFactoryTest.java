/*
 * Checks that FilterFactory.createFilter returns a non-null filter and a new object on each call
 * for every FilterType it handles. It also checks that exactly the listed types throw
 * IllegalStateException instead, so a case added or lost for any type changes that list and fails
 * the test.
 */
package com.pelrario.ghostcamera.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Context;

import com.km.gpuimage.z;
import com.pelrario.ghostcamera.b.b.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest {

    @Test
    public void createFilterMakesAFreshFilterForEachTypeWithACase() {
        Context context = RuntimeEnvironment.getApplication();
        List<FilterType> withoutCase = new ArrayList<>();
        for (FilterType type : FilterType.values()) {
            try {
                z filter = FilterFactory.createFilter(context, type);
                assertNotNull(type.name(), filter);
                // A second call for the same type must give a distinct instance, so one filter
                // object is never shared between callers.
                assertNotSame(filter, FilterFactory.createFilter(context, type));
            } catch (IllegalStateException e) {
                withoutCase.add(type);
            }
        }
        // List equality compares by position, and values() runs in declaration order, so the
        // expected types must stay in FilterType's declaration order.
        assertEquals(Arrays.asList(FilterType.TONE_CURVE, FilterType.LOOKUP_AMATORKA, FilterType.I_AMARO,
                FilterType.I_BRANNAN, FilterType.I_EARLYBIRD, FilterType.I_HEFE, FilterType.I_HUDSON,
                FilterType.I_LORDKELVIN, FilterType.I_RISE, FilterType.I_SIERRA, FilterType.I_SUTRO,
                FilterType.I_TOASTER, FilterType.I_VALENCIA, FilterType.I_WALDEN, FilterType.I_XPROII), withoutCase);
    }
}
