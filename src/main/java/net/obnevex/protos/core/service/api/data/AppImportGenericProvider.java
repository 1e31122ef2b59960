/*
 * Contract rating import support for a context; the default implementation returns null.
 */
package net.obnevex.protos.core.service.api.data;

import net.obnevex.protos.core.service.api.util.SupportLevel;

public interface AppImportGenericProvider {
    default SupportLevel<Long> getImportDataLevel(AppImportContext context) {
        return null;
    }
}
