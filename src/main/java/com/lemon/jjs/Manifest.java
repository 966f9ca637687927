/*
 * Holds one permission name as a string constant inside a nested permission class.
 */
package com.lemon.jjs;

/** Permission identifiers. */
public final class Manifest {
    public final static class permission {
        public static final String jjs="getui.permission.GetuiService.com.lemon.jjs";
    }
}
