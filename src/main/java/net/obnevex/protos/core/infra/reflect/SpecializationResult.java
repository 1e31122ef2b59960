/*
 * Result of comparing two candidate methods: FIRST or SECOND names the more specific one,
 * AMBIGUOUS means neither strictly wins, NONE means neither accepts.
 */
package net.obnevex.protos.core.infra.reflect;

public enum SpecializationResult {
    FIRST,
    SECOND,
    AMBIGUOUS,
    NONE
}
