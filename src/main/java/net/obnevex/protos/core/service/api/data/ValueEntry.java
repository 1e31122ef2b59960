package net.obnevex.protos.core.service.api.data;

/**
 * Contract for one pair whose key and value are both Value objects.
 */
public interface ValueEntry {
    Value getKey();
    Value getValue();
}
