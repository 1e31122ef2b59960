/*
 * Declares one no-argument, no-result initialize callback for implementations to supply.
 */
package net.obnevex.protos.core.infra;

public interface AppInitializer {
    void initialize();
}
