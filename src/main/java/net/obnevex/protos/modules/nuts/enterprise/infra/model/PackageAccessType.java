/*
 * Lists seven kinds of package operation, from search and install to exec.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("NutsEnterprise")
public enum PackageAccessType {
    SEARCH,
    INSTALL,
    UNINSTALL,
    UPDATE,
    BOOTSTRAP,
    INSTALLER,
    EXEC
}
