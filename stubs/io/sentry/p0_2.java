// Stand-in for Sentry's scope under its short name (the obfuscated io.sentry.p0): r sets the text
// value that SplashPermissionCallback hands it.
package io.sentry;

public interface p0_2 {
    void r(String value);
}
