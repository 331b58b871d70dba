/*
 * Lets transition code move, hide, clip and query views the same way on every Android version from
 * Ice Cream Sandwich up, using reflection where no public call exists. Each nested helper extends
 * the one for the level below and overrides only what its level adds. A lower level therefore
 * falls back to a no-op or a fixed answer, such as null clip bounds or false transient state.
 * Callers use only the static wrappers, which all share the helper in IMPL; nothing here
 * synchronizes, and IMPL is set before any wrapper can run.
 */
package com.transitionseverywhere.utils;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.transitionseverywhere.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * View helpers split by API level; one instance is chosen at class load and every static method
 * here goes through it.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ViewUtils {
    
    static class BaseViewUtils {

        /**
         * Handles to hidden View members, looked up once when the class is initialized and shared
         * by every subclass instance, since each helper level inherits the reflective methods.
         */
        private final static Field sViewFlagsField = ReflectionUtils.getPrivateField(View.class, "mViewFlags");
        private final static Field sLayoutParamsField = ReflectionUtils.getPrivateField(View.class, "mLayoutParams");
        private final static Method sSetFrameMethod = ReflectionUtils.getPrivateMethod(View.class, "setFrame",
                int.class, int.class, int.class, int.class);

        /**
         * Clip bounds are not read below API 18, so callers must handle null.
         */
        public Rect getClipBounds(View view) {
            return null;
        }
        
        public void setTransitionVisibility(View view, int visibility) {
            // Reads the flags reflectively, changes them and writes them back, so the visibility
            // changes without going through View.setVisibility.
            int viewFlags = (Integer) ReflectionUtils.getFieldValue(view, 0, sViewFlagsField);
            // replace the visibility bits of the view flags
            viewFlags &= ~0xc;
            // Visibility is ORed in unmasked, so it must use only bits 0x4 and 0x8. For example,
            // flags 0x15 with GONE (0x8) become 0x15 & ~0xc = 0x11, then 0x19.
            viewFlags |= visibility;
            ReflectionUtils.setFieldValue(view, sViewFlagsField, viewFlags);
        }

        public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
            // Positions the view by calling its hidden setFrame reflectively, outside a layout
            // pass; any value it returns is dropped.
            ReflectionUtils.invoke(view, null, sSetFrameMethod, left, top, right, bottom);
        }
        
        /**
         * Does nothing at this level, so the caller's matrix comes back untouched;
         * transformMatrixToLocal behaves the same.
         */
        public void transformMatrixToGlobal(View view, Matrix matrix) {}

        /**
         * Does nothing below API 18; ViewUtilsJellyBeanMR2 forwards it to the view.
         */
        public void setClipBounds(View view, Rect clipBounds) {}

        public void setLayoutParamsSilently(View child, ViewGroup.LayoutParams layoutParams) {
            // Writes the field directly instead of calling setLayoutParams, so the child gets its
            // new params without the layout request that setLayoutParams makes.
            ReflectionUtils.setFieldValue(child, sLayoutParamsField, layoutParams);
        }

        /**
         * Below API 19 nothing is asked of the view, so the caller's fallback comes back
         * unchanged.
         */
        public boolean isLaidOut(View view, boolean defaultValue) {
            return defaultValue;
        }

        /**
         * Returns null when no transition name was stored under this tag id.
         */
        public String getTransitionName(View view) {
            // R.id.transitionName is the tag key; a tag stored there that is not a String makes
            // this cast throw ClassCastException.
            return (String) view.getTag(R.id.transitionName);
        }

        public void transformMatrixToLocal(View view, Matrix matrix) {}

        /**
         * Ignored below API 16; ViewUtilsJellyBean forwards it to the view.
         */
        public void setHasTransientState(View view, boolean hasTransientState) {}

        public Object getWindowId(View view) {
            // No window id below API 18, so callers get null; ViewUtilsJellyBeanMR2 returns the
            // view's own WindowId.
            return null;
        }

        /**
         * Always false at this level, matching the setter above, which drops the value.
         */
        public boolean hasTransientState(View view) {
            return false;
        }
        
    }
    
    /**
     * API 16 helper: transient state goes to the real View methods instead of being dropped.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static class ViewUtilsJellyBean extends BaseViewUtils {
        
        @Override
        public void setHasTransientState(View view, boolean hasTransientState) {
            view.setHasTransientState(hasTransientState);
        }

        @Override
        public boolean hasTransientState(View view) {
            return view.hasTransientState();
        }
        
    }
    
    /**
     * Adds nothing to ViewUtilsJellyBean; it is kept as its own step in the chain, and
     * ViewUtilsJellyBeanMR2 extends it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    static class ViewUtilsJellyBeanMR1 extends ViewUtilsJellyBean {
        
    }
    
    /**
     * API 18 helper: clip bounds and the window id come from the view itself.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    static class ViewUtilsJellyBeanMR2 extends ViewUtilsJellyBeanMR1 {

        @Override
        public Rect getClipBounds(View view) {
            return view.getClipBounds();
        }

        @Override
        public void setClipBounds(View view, Rect clipBounds) {
            view.setClipBounds(clipBounds);
        }

        @Override
        public Object getWindowId(View view) {
            return view.getWindowId();
        }
        
    }
    
    /**
     * API 19 helper: the view answers for itself and the caller's default is ignored.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    static class ViewUtilsKitKat extends ViewUtilsJellyBeanMR2 {

        @Override
        public boolean isLaidOut(View view, boolean defaultValue) {
            return view.isLaidOut();
        }
        
    }

    /**
     * Assigned once in the static block and never changed afterwards, so every call on a device
     * goes to the same helper.
     */
    private static BaseViewUtils IMPL;

    static {
        // For example, SDK_INT 19 fails both Lollipop checks and picks ViewUtilsKitKat, while 17
        // picks ViewUtilsJellyBeanMR1, which behaves exactly like ViewUtilsJellyBean.
        final int version = Build.VERSION.SDK_INT;
        // Checks run from the highest API level down so the newest matching helper wins; any new
        // level must be tested before the lower ones.
        if (version >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            IMPL = new ViewUtilsLollipopMr1();
        } else if (version >= Build.VERSION_CODES.LOLLIPOP) {
            IMPL = new ViewUtilsLollipop();
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            IMPL = new ViewUtilsKitKat();
        } else if (version >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            IMPL = new ViewUtilsJellyBeanMR2();
        } else if (version >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            IMPL = new ViewUtilsJellyBeanMR1();
        } else if (version >= Build.VERSION_CODES.JELLY_BEAN) {
            IMPL = new ViewUtilsJellyBean();
        } else {
            IMPL = new BaseViewUtils();
        }
    }

    public static Rect getClipBounds(View view) {
        return IMPL.getClipBounds(view);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        IMPL.setTransitionVisibility(view, visibility);
    }
    
    /**
     * Only this wrapper skips a null view; the other wrappers hand null straight to the helper.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
        }
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        IMPL.transformMatrixToGlobal(view, matrix);
    }

    public static void setClipBounds(View view, Rect clipBounds) {
        IMPL.setClipBounds(view, clipBounds);
    }

    public static void setLayoutParamsSilently(View child, ViewGroup.LayoutParams layoutParams) {
        IMPL.setLayoutParamsSilently(child, layoutParams);
    }

    /**
     * The default matters only below API 19; from KitKat on, the view's own answer is returned.
     */
    public static boolean isLaidOut(View view, boolean defaultValue) {
        return IMPL.isLaidOut(view, defaultValue);
    }

    public static String getTransitionName(View view) {
        return IMPL.getTransitionName(view);
    }

    public static void transformMatrixToLocal(View view, Matrix matrix) {
        IMPL.transformMatrixToLocal(view, matrix);
    }

    /**
     * Dropped silently below API 16, and hasTransientState then keeps returning false whatever was
     * set.
     */
    public static void setHasTransientState(View view, boolean hasTransientState) {
        IMPL.setHasTransientState(view, hasTransientState);
    }

    public static Object getWindowId(View view) {
        return IMPL.getWindowId(view);
    }

    public static boolean hasTransientState(View view) {
        return IMPL.hasTransientState(view);
    }
    
}
