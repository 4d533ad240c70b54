// Stand-in for an internal manager of the Braze SDK (not served) under its short name: only the
// type that SplashActionHandler's default kind casts to and hands to s0_2.a.
package com.braze.managers;

public class o0_2 {
}
