/*
 * Types a user by what WithName declares, plus a getter for an email address.
 */
package net.obnevex.protos.core.infra.common.entity;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithName;

@TypeScriptModel("Core")
public interface AppUserEntity extends WithName {
    String getEmailAddress();
}
