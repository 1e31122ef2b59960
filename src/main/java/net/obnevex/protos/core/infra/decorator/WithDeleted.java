/*
 * Declares a contract for WithName types that also hold AppDeletedInfo, which can be read and
 * replaced through a getter and setter.
 */
package net.obnevex.protos.core.infra.decorator;

import net.obnevex.protos.core.infra.model.info.AppDeletedInfo;

@TypeScriptModel(value = "Core")
public interface WithDeleted extends WithName {
    AppDeletedInfo getDeleted();

    void setDeleted(AppDeletedInfo deleted);
}
