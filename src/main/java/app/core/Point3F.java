/*
 * Mutable three-float point. The copy constructor copies the values, so later changes leave the
 * source alone. The empty constructor leaves all three at 0.
 */
package app.core;

public final class Point3F {
    public float xValue;
    public float yValue;
    public float zValue;

    public Point3F(float x, float y, float z) {
        this.xValue = x;
        this.yValue = y;
        this.zValue = z;
    }

    public Point3F(Point3F pointF) {
        this(pointF.xValue, pointF.yValue, pointF.zValue);
    }

    public Point3F() {
    }
}
