/*
 * Declares a lookup from a username to a list of default home institution references.
 */
package net.obnevex.protos.core.service.api.security;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;

public interface AppHomeInstitutionComponent {

    List<AppHomeInstitutionRef> findDefaultHomeInstitutions(String username);
}
