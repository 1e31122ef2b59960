/*
 * Marks whether something happens before, after, or on error of a package access.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("NutsEnterprise")
public enum PackageAccessPhase {
    BEFORE,
    AFTER,
    ERROR
}
