/*
 * Declares the same named-sequence operations as a service; its string variant takes a pattern
 * name and extra text.
 */
package net.obnevex.protos.extensions.appsequence.service.api;

public interface AppSequenceService {
    long generateSequence(String name);
    long updateSequence(String name, long value);
    long updateSequenceForward(String name, long value);
    String generateSequence(String patternName, String extra);
}
