/*
 * Types a user group by combining WithName and WithPhoto, adding no members of its own.
 */
package net.obnevex.protos.core.infra.common.entity;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithName;
import net.obnevex.protos.core.infra.decorator.WithPhoto;

@TypeScriptModel("Core")
public interface AppUserGroupEntity extends WithName, WithPhoto {

}
