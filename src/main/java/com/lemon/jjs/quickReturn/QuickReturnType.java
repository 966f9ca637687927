/*
 * Enumerates five quick-return kinds: header, footer, both, and two named variants.
 */
package com.lemon.jjs.quickReturn;

public enum QuickReturnType {
    HEADER,
    FOOTER,
    BOTH,
    GOOGLE_PLUS,
    TWITTER
}
