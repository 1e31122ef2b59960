/*
 * Contract for supplying a single application family.
 */
package net.obnevex.protos.multitenancy.infra.model;

public interface AppFamilyProvider {
    AppFamily createFamily();
}
