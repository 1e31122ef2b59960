// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.command;

/**
 * Where a search may look for artifacts.
 */
public enum NFetchStrategy {
    ANYWHERE
}
