/*
 * Supplies one application family; the abstract provider returns one prebuilt instance.
 */
package net.obnevex.protos.extensions.multitenancy.infra.model;

public interface AppFamilyProvider {
    AppFamily createFamily();
}
