/*
 * Seeds the Identities module with its default data. The single run method checks four data sets
 * in a fixed order: identity key types, the module config, civilities and civil statuses. For each
 * set it finds empty or blank, it asks the import service to load that entity's DEFAULT dataset.
 * Each import depends only on its own check, so sets that already hold data are left alone and
 * only the missing ones are filled.
 */
package net.obnevex.protos.identities.service.impl.data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.model.AppIdentitiesConfigModel;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Identities")
public class AppIdentitiesDefaultDataService implements Runnable {

    private static Logger LOG = LoggerFactory.getLogger(AppIdentitiesDefaultDataService.class);

    @Autowired
    private AppImportService importService;

    @Autowired
    private AppIdentitiesModule identitiesModule;

    @Override
    public void run() {
        if(identitiesModule.isEmptyIdentityKeyTypesByQuery(new AppIdentityKeyTypeQuery())){
            importService.importEntityData(AppIdentityKeyType.class, DatasetSwitch.DEFAULT);
        }
        // The config is a single stored value rather than a set of rows, so it is tested with
        // NBlankable instead of an emptiness query, which also treats a null result as missing.
        if(NBlankable.isBlank(identitiesModule.findModuleConfig())){
            importService.importEntityData(AppIdentitiesConfigModel.class, DatasetSwitch.DEFAULT);
        }
        if(identitiesModule.isEmptyCivilitiesByQuery(new AppCivilityQuery())){
            importService.importEntityData(AppCivility.class, DatasetSwitch.DEFAULT);
        }
        if(identitiesModule.isEmptyCivilStatusesByQuery(new AppCivilStatusQuery())){
            importService.importEntityData(AppCivilStatus.class, DatasetSwitch.DEFAULT);
        }
    }

    @Override
    public String toString() {
        // Returns only the simple class name, for example "AppIdentitiesDefaultDataService", with
        // no package or field values.
        return this.getClass().getSimpleName();
    }
}
