/*
 * Holds the C2D_MESSAGE permission name string as a constant.
 */
package net.lantetix.dalemon;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="net.lantetix.dalemon.permission.C2D_MESSAGE";
    }
}
