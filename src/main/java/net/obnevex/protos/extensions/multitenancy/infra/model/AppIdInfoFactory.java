/*
 * Lets the caller adjust an app builder in place before it is built.
 */
package net.obnevex.protos.extensions.multitenancy.infra.model;

public interface AppIdInfoFactory {
    void build(AppIdInfoBuilder builder);
}
