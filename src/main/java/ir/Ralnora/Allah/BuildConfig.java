package ir.Ralnora.Allah;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
