/*
 * Supplies custom processors for placeholders; a null result falls back to the built-in defaults.
 */
package net.obnevex.protos.core.infra.util;

public interface RefNumberResolver {

    RefNumberProcessor resolve(RefNumberPart part);
}
