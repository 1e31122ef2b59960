/*
 * Types a home institution by what WithName declares, adding no members of its own.
 */
package net.obnevex.protos.core.infra.common.entity;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithName;

@TypeScriptModel("Core")
public interface AppHomeInstitutionEntity extends WithName {
}
