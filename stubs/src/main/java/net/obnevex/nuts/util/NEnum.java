// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * An enum with an id, the text form under which its constants are stored and parsed.
 */
public interface NEnum {
    String id();
}
