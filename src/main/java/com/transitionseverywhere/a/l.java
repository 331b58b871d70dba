package com.transitionseverywhere.a;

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
@TargetApi(14)
public class l {
    
    static class a_2 {

        private final static Field a = g.a(View.class, "mViewFlags");
        private final static Field b = g.a(View.class, "mLayoutParams");
        private final static Method c = g.b(View.class, "setFrame",
                int.class, int.class, int.class, int.class);

        /**
         * Clip bounds are not read below API 18, so callers must handle null.
         */
        public Rect a(View view) {
            return null;
        }
        
        public void a(View view, int visibility) {
            int viewFlags = (Integer) g.a(view, 0, a);
            // replace the visibility bits of the view flags
            viewFlags &= ~0xc;
            // Visibility is ORed in unmasked, so it must use only bits 0x4 and 0x8. For example,
            // flags 0x15 with GONE (0x8) become 0x15 & ~0xc = 0x11, then 0x19.
            viewFlags |= visibility;
            g.a(view, a, viewFlags);
        }

        public void a(View view, int left, int top, int right, int bottom) {
            g.a(view, null, c, left, top, right, bottom);
        }
        
        public void a(View view, Matrix matrix) {}

        public void a(View view, Rect clipBounds) {}

        public void a(View child, ViewGroup.LayoutParams layoutParams) {
            g.a(child, b, layoutParams);
        }

        /**
         * Below API 19 nothing is asked of the view, so the caller's fallback comes back
         * unchanged.
         */
        public boolean a(View view, boolean defaultValue) {
            return defaultValue;
        }

        /**
         * Returns null when no transition name was stored under this tag id.
         */
        public String b(View view) {
            return (String) view.getTag(R.id.transitionName);
        }

        public void b(View view, Matrix matrix) {}

        /**
         * Ignored below API 16; b_2 forwards it to the view.
         */
        public void b(View view, boolean hasTransientState) {}

        public Object c(View view) {
            return null;
        }

        public boolean d(View view) {
            return false;
        }
        
    }
    
    @TargetApi(16)
    static class b_2 extends a_2 {
        
        @Override
        public void b(View view, boolean hasTransientState) {
            view.setHasTransientState(hasTransientState);
        }

        @Override
        public boolean d(View view) {
            return view.hasTransientState();
        }
        
    }
    
    @TargetApi(17)
    static class c extends b_2 {
        
    }
    
    @TargetApi(18)
    static class d extends c {

        @Override
        public Rect a(View view) {
            return view.getClipBounds();
        }

        @Override
        public void a(View view, Rect clipBounds) {
            view.setClipBounds(clipBounds);
        }

        @Override
        public Object c(View view) {
            return view.getWindowId();
        }
        
    }
    
    @TargetApi(19)
    static class e extends d {

        @Override
        public boolean a(View view, boolean defaultValue) {
            return view.isLaidOut();
        }
        
    }

    private static a_2 a;

    static {
        final int version = Build.VERSION.SDK_INT;
        // Checks run from the highest API level down so the newest matching helper wins; any new
        // level must be tested before the lower ones.
        if (version >= 22) {
            a = new n();
        } else if (version >= 21) {
            a = new m();
        } else if (version >= 19) {
            a = new e();
        } else if (version >= 18) {
            a = new d();
        } else if (version >= 17) {
            a = new c();
        } else if (version >= 16) {
            a = new b_2();
        } else {
            a = new a_2();
        }
    }

    public static Rect a(View view) {
        return a.a(view);
    }

    public static void a(View view, int visibility) {
        a.a(view, visibility);
    }
    
    /**
     * Only this wrapper skips a null view; the other wrappers hand null straight to the helper.
     */
    public static void a(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            a.a(view, left, top, right, bottom);
        }
    }

    public static void a(View view, Matrix matrix) {
        a.a(view, matrix);
    }

    public static void a(View view, Rect clipBounds) {
        a.a(view, clipBounds);
    }

    public static void a(View child, ViewGroup.LayoutParams layoutParams) {
        a.a(child, layoutParams);
    }

    public static boolean a(View view, boolean defaultValue) {
        return a.a(view, defaultValue);
    }

    public static String b(View view) {
        return a.b(view);
    }

    public static void b(View view, Matrix matrix) {
        a.b(view, matrix);
    }

    public static void b(View view, boolean hasTransientState) {
        a.b(view, hasTransientState);
    }

    public static Object c(View view) {
        return a.c(view);
    }

    public static boolean d(View view) {
        return a.d(view);
    }
    
}
