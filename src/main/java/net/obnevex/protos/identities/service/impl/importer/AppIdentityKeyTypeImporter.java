/*
 * Imports identity key types one row at a time. The name in each row's first column goes to the
 * identities module's find-or-create call, so a row naming an existing key type takes the same
 * path as a new one.
 */
package net.obnevex.protos.identities.service.impl.importer;

import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appIdentityKeyTypeImporter")
public class AppIdentityKeyTypeImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppIdentitiesModule identities;

    public AppIdentityKeyTypeImporter() {
        super(AppIdentityKeyType.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        identities.findOrCreateIdentityKeyType(name);
        return true;
    }
}
