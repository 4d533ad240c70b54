/*
 * Holds the single binding variable id, zero, which the bindings name _all.
 */
package com.tellania.app;

/** Binding variable ids (the data-binding compiler would generate this); the bindings use _all by name. */
public class BR {
    public static final int _all = 0;
}
