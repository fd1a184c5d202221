/*
 * Rewrites an input string to follow the convention passed as to.
 */
package com.raltemex.app.util;

public interface NamingConvention {
    String apply(String input, NamingConvention to);
}
