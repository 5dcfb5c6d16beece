package app.core;

/**
 * Piecewise-linear curve: xs holds the points in ascending order and ys[i] holds one value per
 * function at xs[i].
 */
public final class SplineCurve extends Checks {
    public double[][] ys;
    public double[] xs;
    public double[] slopes;

    //  Returns the first y value at xValue. Between points the value is
    //  interpolated linearly; outside the range it is extended from the
    //  end point along the slope of the nearest segment.
    //
    @Override
    public final double interpolate(double xValue) {
        final double y;
        final int nPoints = this.xs.length;
        final double x0 = this.xs[ 0 ];
        if (xValue <= x0) {
            y = this.ys[ 0 ][ 0 ];
            // Example: xs {0, 10}, ys {{2}, {6}}: at 2.5, z is 0.25 and the result is 3.0; at 12
            // it is 6 + 0.4 * 2 = 6.8.
            return y + this.slopeAt( x0 ) * (xValue - x0);
        }
        final double xn = this.xs[ nPoints - 1 ];
        if (xValue >= xn) {
            y = this.ys[ nPoints - 1 ][ 0 ];
            return y + this.slopeAt( xn ) * (xValue - xn);
        }
        else {
            for (int i = 0; i < nPoints - 1; i++) {
                // An exact hit returns the stored value without dividing.
                if (xValue == this.xs[ i ]) {
                    return this.ys[ i ][ 0 ];
                }
                if (xValue < this.xs[ i + 1 ]) {
                    final double z = (xValue - this.xs[ i ])
                            / (this.xs[ i + 1 ] - this.xs[ i ]);
                    return (1.0 - z) * this.ys[ i ][ 0 ]
                            + z * this.ys[ i + 1 ][ 0 ];
                }
            }
            // Reached for a NaN xValue, since every comparison with NaN is false.
            return 0.0;
        }
    }

    //  Stores all y values at xValue into yValues. Between points the values
    //  are interpolated linearly; outside the range they are extended from the
    //  end point along the slopes of the nearest segment.
    //  @param xValue the value to interpolate at
    //  @param yValues primitive array in which to store the result
    //
    @Override
    public final void interpolateInto(double xValue, double[] yValues) {
        final int nPoints = this.xs.length;
        final int nFuncs = this.ys[ 0 ].length;
        final double x0 = this.xs[ 0 ];
        if (xValue <= x0) {
            // this.slopes is scratch space shared by every call on this instance and must hold at
            // least nFuncs entries; yValues needs the same length.
            this.slopesInto( x0, this.slopes );
            for (int funcNum = 0; funcNum < nFuncs; funcNum++) {
                final double y = this.ys[ 0 ][ funcNum ];
                final double m = this.slopes[ funcNum ];
                final double x = this.xs[ 0 ];
                yValues[ funcNum ] = y + m * (xValue - x);
            }
            return;
        }
        final double xn = this.xs[ nPoints - 1 ];
        if (xValue >= xn) {
            this.slopesInto( xn, this.slopes );
            for (int funcNum = 0; funcNum < nFuncs; funcNum++) {
                final double y = this.ys[ nPoints - 1 ][ funcNum ];
                final double m = this.slopes[ funcNum ];
                final double x = this.xs[ nPoints - 1 ];
                yValues[ funcNum ] = y + m * (xValue - x);
            }
            return;
        }
        else {
            for (int i = 0; i < nPoints - 1; i++) {
                // There is no return here: with ascending xs the next test also holds with z equal
                // to 0, so the same values are written again.
                if (xValue == this.xs[ i ]) {
                    for (int funcNum = 0; funcNum < nFuncs; funcNum++) {
                        yValues[ funcNum ] = this.ys[ i ][ funcNum ];
                    }
                }
                if (xValue < this.xs[ i + 1 ]) {
                    final double z = (xValue - this.xs[ i ])
                            / (this.xs[ i + 1 ] - this.xs[ i ]);
                    for (int funcNum = 0; funcNum < nFuncs; funcNum++) {
                        yValues[ funcNum ] = (1.0 - z) * this.ys[ i ][ funcNum ]
                                + z * this.ys[ i + 1 ][ funcNum ];
                    }
                    return;
                }
            }
        }
    }

    //  Same as interpolateInto, storing the results as floats.
    //  @param xValue the value to interpolate at
    //  @param yValues primitive array in which to store the result
    //
    @Override
    public final void interpolateFloats(double xValue, float[] yValues) {
        final int nPoints = this.xs.length;
        final int nFuncs = this.ys[ 0 ].length;
        final double x0 = this.xs[ 0 ];
        if (xValue <= x0) {
            this.slopesInto( x0, this.slopes );
            for (int funcNum = 0; funcNum < nFuncs; funcNum++) {
                final double y = this.ys[ 0 ][ funcNum ];
                final double m = this.slopes[ funcNum ];
                final double x = this.xs[ 0 ];
                yValues[ funcNum ] = (float)(y + m * (xValue - x));
            }
            return;
        }
        final double xn = this.xs[ nPoints - 1 ];
        if (xValue >= xn) {
            this.slopesInto( xn, this.slopes );
            for (int funcNum = 0; funcNum < nFuncs; funcNum++) {
                final double y = this.ys[ nPoints - 1 ][ funcNum ];
                final double m = this.slopes[ funcNum ];
                final double x = this.xs[ nPoints - 1 ];
                yValues[ funcNum ] = (float)(y + m * (xValue - x));
            }
            return;
        }
        else {
            for (int i = 0; i < nPoints - 1; i++) {
                // With ascending xs, the next test also holds with z equal to 0 and writes the
                // same values.
                if (xValue == this.xs[ i ]) {
                    for (int funcNum = 0; funcNum < nFuncs; funcNum++) {
                        yValues[ funcNum ] = (float)this.ys[ i ][ funcNum ];
                    }
                }
                if (xValue < this.xs[ i + 1 ]) {
                    final double z = (xValue - this.xs[ i ])
                            / (this.xs[ i + 1 ] - this.xs[ i ]);
                    for (int funcNum = 0; funcNum < nFuncs; funcNum++) {
                        yValues[ funcNum ] = (float)((1.0 - z)
                                * this.ys[ i ][ funcNum ] + z
                                * this.ys[ i + 1 ][ funcNum ]);
                    }
                    return;
                }
            }
        }
    }

    //  Returns the slope of the first y value on the segment containing
    //  xValue, with xValue clamped to the range of the curve.
    //  @param xValue the value at which to find the slope
    //  @return the slope as a double value.
    //
    @Override
    public final double slopeAt(double xValue) {
        final int n = this.xs.length;
        final double x0 = this.xs[ 0 ];
        // After clamping, a point outside the range takes the slope of the first or last segment.
        xValue = xValue < x0 ? x0 : xValue >= this.xs[ n - 1 ] ? this.xs[ n - 1 ]
                : xValue;
        for (int i = 0; i < n - 1; i++) {
            // An x exactly on an interior point uses the segment to its left; with xs {0, 10, 20},
            // x = 10 takes the slope over 0..10.
            if (xValue <= this.xs[ i + 1 ]) {
                final double deltaX = this.xs[ i + 1 ] - this.xs[ i ];
                final double deltaY = this.ys[ i + 1 ][ 0 ] - this.ys[ i ][ 0 ];
                return deltaY / deltaX;
            }
        }
        // Reached with a single point, where the curve is flat, or with NaN input.
        return 0.0;
    }

    //  Stores the slope of every y value on the segment containing xValue,
    //  with xValue clamped to the range of the curve.
    //  @param xValue the value at which to find the slope
    //  @param slopes result object
    //
    @Override
    public final void slopesInto(double xValue, double[] slopes) {
        final int n = this.xs.length;
        final int nVals = this.ys[ 0 ].length;
        final double x0 = this.xs[ 0 ];
        xValue = xValue < x0 ? x0 : xValue >= this.xs[ n - 1 ] ? this.xs[ n - 1 ]
                : xValue;
        for (int i = 0; i < n - 1; i++) {
            if (xValue <= this.xs[ i + 1 ]) {
                final double deltaX = this.xs[ i + 1 ] - this.xs[ i ];
                for (int val = 0; val < nVals; val++) {
                    slopes[ val ] = (this.ys[ i + 1 ][ val ] - this.ys[ i ][ val ])
                            / deltaX;
                }
                break;
            }
        }
    }

    @Override
    public final double[] getXs() {
        // Returns the field itself, so writes to the result change the curve.
        return this.xs;
    }

}
