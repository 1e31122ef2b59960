/*
 * Declares operations on named sequences: generating the next long value, setting or advancing a
 * value, and producing a string value.
 */
package net.obnevex.protos.extensions.appsequence.service.api;

public interface AppSequenceSPI {

    long generateSequence(String name);

    long updateSequence(String name, long value);
    long updateSequenceForward(String name, long value);

    String generateSequence(String name, String value);

}
