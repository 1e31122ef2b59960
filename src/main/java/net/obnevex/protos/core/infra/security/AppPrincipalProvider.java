/*
 * Single-method interface through which callers obtain an AppPrincipal on demand.
 */
package net.obnevex.protos.core.infra.security;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public interface AppPrincipalProvider {

    AppPrincipal getPrincipal();

}
