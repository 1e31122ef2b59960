/*
 * Handles each row by refreshing the identities module configuration, then finding or creating the
 * identity key type named in the row's first column. On every row, the stored configuration, or a
 * new one when none exists, gets its key type set and is written back before the row's own key
 * type is handled.
 */
package net.obnevex.protos.identities.service.impl.importer;

import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.identities.infra.model.AppIdentitiesConfigModel;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appIdentitiesConfigModelImporter")
public class AppIdentitiesConfigModelImporter extends DefaultAppEntityImporter {


    @Autowired
    private AppIdentitiesModule identities;

    public AppIdentitiesConfigModelImporter() {
        super(AppIdentitiesConfigModel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        AppIdentitiesConfigModel config = identities.findModuleConfig();
        if (config == null) {
            config = new AppIdentitiesConfigModel();
        }
        // The key type stored here is the first result of a freshly built query, not the one named
        // in this row.
        config.setIdentityKeyType(CollectionUtils.first(identities.findIdentityKeyTypesByQuery(new AppIdentityKeyTypeQuery())).get().getId());
        identities.updateModuleConfig(config);

        String name = row.get(0, "name").asString();
        identities.findOrCreateIdentityKeyType(name);
        return true;
    }
}
