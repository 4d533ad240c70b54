/*
 * Defines the permission string that senders must hold to reach the frames' broadcast receivers.
 */
package com.tellania.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.tellania.app.permission.C2D_MESSAGE";
    }
}
