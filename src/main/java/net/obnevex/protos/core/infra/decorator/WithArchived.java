/*
 * Adds archived-info accessors on top of WithName, so implementors also supply id and name
 * getters.
 */
package net.obnevex.protos.core.infra.decorator;

import net.obnevex.protos.core.infra.model.info.AppArchivedInfo;

@TypeScriptModel("Core")
public interface WithArchived extends WithName {
    AppArchivedInfo getArchived();

    void setArchived(AppArchivedInfo archived);
}
