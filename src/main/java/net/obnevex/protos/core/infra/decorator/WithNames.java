/*
 * Read-only contract for a name, a names info object and observations; it does not extend WithId,
 * so no id is required.
 */
package net.obnevex.protos.core.infra.decorator;

import net.obnevex.protos.core.infra.model.info.AppNamesInfo;

@TypeScriptModel("Core")
public interface WithNames {
    String getName();

    AppNamesInfo getNames();

    String getObservations();
}
