package app.core;

public abstract class RandomHolder {
    public static final SharedRandom instance = new SharedRandom();
    public static final RandomSource random;

    static {
        // ThreadLocalRandom unless an API level below 34 is known
        Integer sdkInt = ApiLevel.sdkInt;
        random = sdkInt != null && sdkInt.intValue() < 34 ? new DefaultRandomProvider() : new ThreadLocalRandomProvider();
    }
}
