// Stand-in for Sentry's scope callback under its short name (the obfuscated io.sentry.r2 that the
// app's merged callback SplashPermissionCallback implements; Sentry's own ScopeCallback names its
// method run): d is handed the scope to configure.
package io.sentry;

public interface r2_2 {
    void d(p0_2 scope);
}
