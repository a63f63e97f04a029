/*
 * Compile-time constants only; the private constructor blocks instantiation.
 */
package com.techsum.tomorrow;

/**
 * Build flags of the app.
 */
public final class AppConfig {

    public static final boolean DEBUG = true;

    private AppConfig() {
    }
}
