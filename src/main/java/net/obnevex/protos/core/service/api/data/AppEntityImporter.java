/*
 * Contract for an importer bound to an entity type, whose default support level is null.
 */
package net.obnevex.protos.core.service.api.data;

import net.obnevex.protos.core.service.api.util.SupportLevel;

public interface AppEntityImporter {
    Class getEntityType();

    default SupportLevel<Long> getImportEntityData(AppImportContext context) {
        return null;
    }
}
