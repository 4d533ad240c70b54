// Stand-in for an internal event of the Braze SDK (not served) under its short name: only the type
// ModelValueSupplier's default kind casts to and hands to com.braze.managers.s0_2.a.
package com.braze.events.internal;

public class t_2 {
}
