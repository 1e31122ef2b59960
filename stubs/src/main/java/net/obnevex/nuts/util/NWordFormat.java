// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * The letter case that words must take.
 */
public enum NWordFormat {
    LOWERCASE,
    UPPERCASE
}
