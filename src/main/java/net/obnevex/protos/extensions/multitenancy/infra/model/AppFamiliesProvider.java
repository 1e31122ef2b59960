/*
 * Supplies a list of complete application families in one call.
 */
package net.obnevex.protos.extensions.multitenancy.infra.model;

import java.util.List;

public interface AppFamiliesProvider {
    List<AppFamily> createFamilies();
}
