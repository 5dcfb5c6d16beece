/*
 * Holds a shared singleton instance whose getValue forwards to ResID.getName.
 */
package app.core;

public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public final int getValue() { return ResID.getName(); }
}
