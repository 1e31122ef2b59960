// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

/**
 * Kinds of structured-document elements.
 */
public enum NElementType {
    NULL,
    BOOLEAN,
    NUMBER,
    STRING,
    NAME,
    ARRAY,
    OBJECT,
    PAIR,
    UPLET,
    NAMED_UPLET
}
