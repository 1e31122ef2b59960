/*
 * Standalone contract for reading and writing a home institution reference; it extends no other
 * interface, so no id is implied.
 */
package net.obnevex.protos.core.infra.decorator;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;

@TypeScriptModel("Core")
public interface WithHomeInstitution {
    void setHomeInstitution(AppHomeInstitutionRef homeInstitution);

    AppHomeInstitutionRef getHomeInstitution();
}
