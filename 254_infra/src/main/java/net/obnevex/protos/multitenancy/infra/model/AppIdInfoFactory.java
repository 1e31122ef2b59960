/*
 * Callback that adjusts an application builder in place and returns nothing.
 */
package net.obnevex.protos.multitenancy.infra.model;

public interface AppIdInfoFactory {
    void build(AppIdInfoBuilder b);
}
