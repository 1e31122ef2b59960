/*
 * Imports entities of one type from an AppImportContext. When the context reports a supported
 * resource, it offers a SupportLevel of 1 whose proceed() parses the resource, passes each row to
 * importData, and returns how many rows were visited. Unsupported resources get null instead.
 */
package net.obnevex.protos.core.service.impl.data;

import net.obnevex.protos.core.service.api.data.AppEntityImporter;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.util.SupportLevel;

public class DefaultAppEntityImporter implements AppEntityImporter {
    private final Class clazz;

    public DefaultAppEntityImporter(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public final Class getEntityType() {
        return clazz;
    }

    @Override
    public SupportLevel<Long> getImportEntityData(AppImportContext context) {
        if(context.isSupportedResource()){
            return new SupportLevel<Long>(1){
                @Override
                public Long proceed() {
                    long count=0;
                    // Every parsed row is counted, whether or not importData reports it as
                    // imported.
                    for (Data row : context.parse()) {
                        importData(row,context);
                        count++;
                    }
                    return count;
                }
            };
        }
        return null;
    }

    /**
     * hook for subclasses; the default imports nothing
     */
    protected boolean importData(Data row, AppImportContext context) {
        return false;
    }
}
