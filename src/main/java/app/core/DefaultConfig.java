/*
 * Builds a config whose delegate is ClipDataBuilderApi31(18, false); equality also requires both
 * objects to be DefaultConfig.
 */
package app.core;

public final class DefaultConfig extends BaseConfig2 {
    public static DefaultConfig createDefault() {
        DefaultConfig baseConfig = new DefaultConfig();
        baseConfig.delegate = new ClipDataBuilderApi31(18, false);
        return baseConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof DefaultConfig) && super.equals(obj);
    }
}
