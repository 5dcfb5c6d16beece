package app.core;

public final class ProgressState {
    public static final int[] ON_STATE = {1};
    public static final int[] ON_OFF_STATE = {1, 0};
    
    public int selected = 0;
    public float toValue;
    public float fromValue;
    
    // Distance of value from max, as a fraction of the range between min and max.
    public static float reverseFraction(final float value,
                                         final float max,
                                         final float min) {
        // For example, value 25 with min 0 and max 100 gives 0.75. When max equals min the result
        // is NaN or infinite.
        return 1f - (value - min) / (max - min);
    }
}
