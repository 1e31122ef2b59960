/*
 * Contract for an identified initializer with a support level and a run step.
 */
package net.obnevex.protos.core.service.api.module;

public interface AppModuleInitializer {
    String id();
    int getSupportLevel();
    void run();
}
