/*
 * Builds the camera's filter menu and turns a FilterType into a newly built, preconfigured
 * gpuimage object. initFilters stores a four-entry FilterList in the static
 * CameraActivity.filterList. createFilter maps each type to its own constructor call through one
 * switch. Some cases set fixed parameters, either in the constructor or through a() afterwards.
 * Every BLEND_ type is routed through createBlendFilter, which creates the instance reflectively
 * and attaches the decoded launcher icon bitmap. Every call constructs a fresh object, so two
 * calls for the same type never share an instance.
 */
package com.pelrario.ghostcamera.filters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.km.gpuimage.aa;
import com.km.gpuimage.ab;
import com.km.gpuimage.ac;
import com.km.gpuimage.ad;
import com.km.gpuimage.ae;
import com.km.gpuimage.af;
import com.km.gpuimage.ag;
import com.km.gpuimage.ah;
import com.km.gpuimage.ai;
import com.km.gpuimage.aj;
import com.km.gpuimage.ak;
import com.km.gpuimage.al;
import com.km.gpuimage.am;
import com.km.gpuimage.ao;
import com.km.gpuimage.ap;
import com.km.gpuimage.aq;
import com.km.gpuimage.ar;
import com.km.gpuimage.as;
import com.km.gpuimage.at;
import com.km.gpuimage.av;
import com.km.gpuimage.aw;
import com.km.gpuimage.ax;
import com.km.gpuimage.ay;
import com.km.gpuimage.az;
import com.km.gpuimage.ba;
import com.km.gpuimage.bb;
import com.km.gpuimage.bc;
import com.km.gpuimage.bd;
import com.km.gpuimage.be;
import com.km.gpuimage.bf;
import com.km.gpuimage.bg;
import com.km.gpuimage.bh;
import com.km.gpuimage.bi;
import com.km.gpuimage.bl;
import com.km.gpuimage.bm;
import com.km.gpuimage.d;
import com.km.gpuimage.e;
import com.km.gpuimage.f;
import com.km.gpuimage.g;
import com.km.gpuimage.h;
import com.km.gpuimage.i;
import com.km.gpuimage.j;
import com.km.gpuimage.k;
import com.km.gpuimage.l;
import com.km.gpuimage.m;
import com.km.gpuimage.o;
import com.km.gpuimage.p;
import com.km.gpuimage.q;
import com.km.gpuimage.r;
import com.km.gpuimage.s;
import com.km.gpuimage.t;
import com.km.gpuimage.u;
import com.km.gpuimage.v;
import com.km.gpuimage.w;
import com.km.gpuimage.x;
import com.km.gpuimage.y;
import com.km.gpuimage.z;
import com.pelrario.ghostcamera.CameraActivity;
import com.pelrario.ghostcamera.R;
import com.pelrario.ghostcamera.b.a.Filter1977;
import com.pelrario.ghostcamera.b.a.FilterInkwell;
import com.pelrario.ghostcamera.b.a.FilterNashville;
import com.pelrario.ghostcamera.b.b.FilterList;
import com.pelrario.ghostcamera.b.b.FilterType;

import java.util.LinkedList;
import java.util.List;

public class FilterFactory {

    /**
     * Each call builds a new FilterList and stores it in the static CameraActivity.filterList,
     * replacing any list stored earlier.
     */
    public static void initFilters(Context context) {
        FilterList filters = createFilterList();
        if(CameraActivity.filterList != null) {
            CameraActivity.filterList = null;
        }
        CameraActivity.filterList = filters;
    }

    /**
     * Only these four types are offered, in this order, even though createFilter handles many
     * more. Each name is paired with the FilterType that is later passed to createFilter.
     */
    private static FilterList createFilterList() {
        FilterList f = new FilterList();
        f.addFilter("No filter", FilterType.NO_FILTER);
        f.addFilter("1977", FilterType.I_1977);
        f.addFilter("Inkwell", FilterType.I_INKWELL);
        f.addFilter("Nashville", FilterType.I_NASHVILLE);
        return f;
    }


    /**
     * The type must match one of the cases below, or an IllegalStateException is thrown. Blend
     * types can return null when createBlendFilter fails, so callers on that path must handle
     * null.
     */
    public static z createFilter(Context context, FilterType type) {
        z result;
        switch (type) {
            case NO_FILTER:
                result = new z();
                break;
            // Some cases pass a fixed value to the constructor, here 2.0f. Most other cases use a
            // no-argument constructor.
            case CONTRAST:
                result = new o(2.0f);
                break;
            case INVERT:
                result = new m();
                break;
            case HUE:
                result = new ag(90.0f);
                break;
            case BRIGHTNESS:
                result = new g(.5f);
                break;
            case GRAYSCALE:
                result = new ad();
                break;
            case SEPIA:
                result = new ax();
                break;
            case SHARPEN:
                // Unlike CONTRAST, the value 2.0f is set through a() after construction rather
                // than in the constructor.
                ay sharpen = new ay();
                sharpen.a(2.0f);
                result = sharpen;
                break;
            case SOBEL_EDGE_DETECTION:
                result = new bb();
                break;
            case THREE_X_THREE_CONVOLUTION:
                com.km.gpuimage.b convolution = new com.km.gpuimage.b();
                // Nine values in row order form a 3×3 grid. The left column is negative, the right
                // column positive and the middle column zero, and the middle row is weighted twice
                // as heavily as the top and bottom rows.
                convolution.a(new float[]{
                        -1.0f, 0.0f, 1.0f,
                        -2.0f, 0.0f, 2.0f,
                        -1.0f, 0.0f, 1.0f
                });
                result = convolution;
                break;
            case EMBOSS:
                result = new w();
                break;
            case POSTERIZE:
                result = new as();
                break;
            case FILTER_GROUP:
                // The LinkedList keeps the three objects in the order they are added, o then t
                // then ad, and aa receives them in that order.
                List<z> filters = new LinkedList<z>();
                filters.add(new o());
                filters.add(new t());
                filters.add(new ad());
                result = new aa(filters);
                break;
            case MONOCHROME:
                result = new ao(1.f, new float[]{.6f, .45f, .3f, 1.f});
                break;
            case VIGNETTE:
                // A new PointF starts at (0, 0), so both fields are set to 0.5 before the point is
                // handed to bl along with a three-zero array and the values 0.3 and 0.75.
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                result = new bl(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
                break;
            case BLEND_DIFFERENCE:
                // Each BLEND_ case passes only the class to instantiate. That class must extend
                // bi, because createBlendFilter calls a() on it with a bitmap.
                result = createBlendFilter(context, r.class);
                break;
            case BLEND_SOURCE_OVER:
                result = createBlendFilter(context, bd.class);
                break;
            case BLEND_COLOR_BURN:
                result = createBlendFilter(context, k.class);
                break;
            case BLEND_COLOR_DODGE:
                result = createBlendFilter(context, l.class);
                break;
            case BLEND_DARKEN:
                result = createBlendFilter(context, q.class);
                break;
            case BLEND_DISSOLVE:
                result = createBlendFilter(context, u.class);
                break;
            case BLEND_EXCLUSION:
                result = createBlendFilter(context, x.class);
                break;
            case BLEND_HARD_LIGHT:
                result = createBlendFilter(context, ae.class);
                break;
            case BLEND_LIGHTEN:
                result = createBlendFilter(context, ak.class);
                break;
            case BLEND_ADD:
                result = createBlendFilter(context, d.class);
                break;
            case BLEND_DIVIDE:
                result = createBlendFilter(context, v.class);
                break;
            case BLEND_MULTIPLY:
                result = createBlendFilter(context, ap.class);
                break;
            case BLEND_OVERLAY:
                result = createBlendFilter(context, ar.class);
                break;
            case BLEND_SCREEN:
                result = createBlendFilter(context, aw.class);
                break;
            case BLEND_ALPHA:
                result = createBlendFilter(context, e.class);
                break;
            case BLEND_COLOR:
                result = createBlendFilter(context, j.class);
                break;
            case BLEND_HUE:
                result = createBlendFilter(context, af.class);
                break;
            case BLEND_SATURATION:
                result = createBlendFilter(context, av.class);
                break;
            case BLEND_LUMINOSITY:
                result = createBlendFilter(context, am.class);
                break;
            case BLEND_LINEAR_BURN:
                result = createBlendFilter(context, al.class);
                break;
            case BLEND_SOFT_LIGHT:
                result = createBlendFilter(context, bc.class);
                break;
            case BLEND_SUBTRACT:
                result = createBlendFilter(context, bf.class);
                break;
            case GAUSSIAN_BLUR:
                // From GAUSSIAN_BLUR through FALSE_COLOR, each case calls a no-argument
                // constructor with no further setup.
                result = new ab();
                break;
            case CROSSHATCH:
                result = new p();
                break;
            case BOX_BLUR:
                result = new f();
                break;
            case CGA_COLORSPACE:
                result = new i();
                break;
            case DILATION:
                result = new s();
                break;
            case KUWAHARA:
                result = new ah();
                break;
            case RGB_DILATION:
                result = new at();
                break;
            case SKETCH:
                result = new az();
                break;
            case TOON:
                result = new bh();
                break;
            case SMOOTH_TOON:
                result = new ba();
                break;
            case BULGE_DISTORTION:
                result = new h();
                break;
            case GLASS_SPHERE:
                result = new ac();
                break;
            case LAPLACIAN:
                result = new ai();
                break;
            case NON_MAXIMUM_SUPPRESSION:
                result = new aq();
                break;
            case SPHERE_REFRACTION:
                result = new be();
                break;
            case SWIRL:
                result = new bg();
                break;
            case WEAK_PIXEL_INCLUSION:
                result = new bm();
                break;
            case FALSE_COLOR:
                result = new y();
                break;
            case LEVELS_FILTER_MIN:
                // Like the SHARPEN case, this object is configured after construction, here with
                // the three values 0.0, 3.0 and 1.0 passed to a().
                aj levels = new aj();
                levels.a(0.0f, 3.0f, 1.0f);
                result = levels;
                break;
            case I_1977:
                // These three types are the ones createFilterList offers besides NO_FILTER. Unlike
                // the gpuimage cases, they receive the Context.
                result = new Filter1977(context);
                break;
            case I_INKWELL:
                result = new FilterInkwell(context);
                break;
            case I_NASHVILLE:
                result = new FilterNashville(context);
                break;
            default:
                // This branch is reached by any FilterType that has no case above.
                throw new IllegalStateException("No filter of that type!");
        }
        // result can be null only when a blend case was taken and createBlendFilter failed.
        return result;
    }

    // Two-input blend filters get the launcher icon as their second image.
    private static z createBlendFilter(Context context, Class<? extends bi> filterClass) {
        // filter starts as null so that a value can still be returned after the catch block runs.
        bi filter = null;
        try {
            // newInstance needs an accessible no-argument constructor, and any exception it throws
            // is caught below.
            filter = filterClass.newInstance();
            // The icon is decoded again on every call, so each blend filter gets its own Bitmap.
            filter.a(BitmapFactory.decodeResource(
                    context.getResources(),
                    R.mipmap.ic_launcher));
        } catch (Exception e) {
            e.printStackTrace();
            // A half-configured instance is discarded here. A failure in either step therefore
            // yields null rather than a filter without its bitmap.
            filter = null;
        }
        return filter;
    }
}
