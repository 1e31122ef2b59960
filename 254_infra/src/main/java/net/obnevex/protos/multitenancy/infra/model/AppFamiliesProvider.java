/*
 * Contract for supplying a list of application families.
 */
package net.obnevex.protos.multitenancy.infra.model;

import java.util.List;

public interface AppFamiliesProvider {
    List<AppFamily> createFamilies();
}
