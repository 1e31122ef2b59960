package net.obnevex.protos.drivers.appsequence.dal.api;

import net.obnevex.protos.core.infra.decorator.Generated;

@Generated

public interface AppSequenceRepo {
    long generateSequence(String name);
    long updateSequence(String name, long value);
    long updateSequenceForward(String name, long value);
}
