/*
 * Layout parameters for a CoordinatorLayout child: gravity, anchor, keyline, inset edges, a
 * behavior and per-child flags. The attribute constructor reads these from XML. If a behavior
 * class name is given, it builds the behavior by reflection with (Context, AttributeSet) and
 * caches constructors per thread. The other constructors take only size and margins, and every
 * constructor defaults keyline and anchorId to -1.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.core.oj;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public View anchorView;
    public int anchorId;
    public int anchorGravity;
    public oj behavior;
    public boolean hasBehavior;
    public boolean interceptBlocked;
    public boolean touchBlocked;
    public boolean nestedBlocked;
    public final Rect insetRect;
    public View dodgeView;
    public int dodgeX;
    public int dodgeY;
    public int gravity = 0;
    public int dodgeInsetEdges = 0;
    public int keyline;
    public int insetEdge;

    /**
     * Maps 0 to touchBlocked and 1 to nestedBlocked; any other value gives false.
     */
    public final boolean isNestedFlagSet(int i2) {
        if (i2 != 0) {
            if (i2 != 1) {
                return false;
            }
            return this.nestedBlocked;
        }
        return this.touchBlocked;
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.insetRect = new Rect();
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
    }

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.insetRect = new Rect();
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
        // The indices below are positions in StyleableArrays.coordinatorLayout. The array is
        // recycled only after the behavior has been built.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableArrays.coordinatorLayout);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        // This records only that the attribute exists. An empty name still leaves behavior null.
        this.hasBehavior = obtainStyledAttributes.hasValue(3);
        if (this.hasBehavior) {
            String string = obtainStyledAttributes.getString(3);
            String str = CoordinatorLayout.t;
            oj ojVar = null;
            if (!TextUtils.isEmpty(string)) {
                String str2 = string;
                // ".MyBehavior" in package "com.example" becomes "com.example.MyBehavior". A name
                // without a dot gets CoordinatorLayout.t and a dot in front when t is non-empty. A
                // name that contains a dot is used as it is.
                if (string.startsWith(".")) {
                    str2 = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0) {
                    String str3 = CoordinatorLayout.t;
                    str2 = string;
                    if (!TextUtils.isEmpty(str3)) {
                        str2 = str3 + '.' + string;
                    }
                }
                try {
                    // Behavior constructors are cached per thread by class name
                    ThreadLocal threadLocal = CoordinatorLayout.v;
                    Map map = (Map) threadLocal.get();
                    Map map2 = map;
                    if (map == null) {
                        map2 = new HashMap<>();
                        threadLocal.set(map2);
                    }
                    Constructor constructor = (Constructor) map2.get(str2);
                    Constructor constructor2 = constructor;
                    if (constructor == null) {
                        // The class is loaded without being initialised, through the context's
                        // class loader, and needs a public constructor matching
                        // CoordinatorLayout.u. The constructor is cached under the resolved name,
                        // so later inflations on this thread skip the lookup.
                        Constructor declaredConstructor = Class.forName(str2, false, context.getClassLoader()).getConstructor(CoordinatorLayout.u);
                        declaredConstructor.setAccessible(true);
                        map2.put(str2, declaredConstructor);
                        constructor2 = declaredConstructor;
                    }
                    ojVar = (oj) constructor2.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any reflection failure, such as a missing class or constructor, becomes a
                    // RuntimeException that names the resolved class.
                    throw new RuntimeException(TextStyler.concat("Could not inflate Behavior subclass ", str2), e);
                }
            }
            this.behavior = ojVar;
        }
        obtainStyledAttributes.recycle();
        oj ojVar2 = this.behavior;
        // g receives these params only after the attributes are read and the typed array is
        // recycled.
        if (ojVar2 != null) {
            ojVar2.g(this);
        }
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        // Only what the MarginLayoutParams constructor copies comes from the source. The fields
        // declared here take their defaults.
        super(coordinatorLayoutParams);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

}
