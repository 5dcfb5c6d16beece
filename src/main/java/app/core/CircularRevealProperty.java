/*
 * Exposes a RevealWidget's reveal info as an android.util.Property, so an animator can read and
 * write it as a Point3F through the shared CIRCULAR_REVEAL instance.
 */
package app.core;

import android.util.Property;

/**
 * Property for animating the circular reveal effect.
 */
public final class CircularRevealProperty extends Property<RevealWidget, Point3F> {
    public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty(Point3F.class, "circularReveal");

    public CircularRevealProperty(Class<Point3F> type, String name) {
        super(type, name);
    }

    @Override
    public Point3F get(RevealWidget object) {
        return object.getRevealInfo();
    }


    @Override
    public void set(RevealWidget object, Point3F value) {
        object.setRevealInfo(value);
    }
}
