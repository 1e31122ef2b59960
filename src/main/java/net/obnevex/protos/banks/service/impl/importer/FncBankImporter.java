/*
 * Imports bank rows. For each row, importData reads the bank name and passes it to the banks
 * module's find-or-create call. It then reports the row as imported by returning true.
 */
package net.obnevex.protos.banks.service.impl.importer;

import net.obnevex.protos.banks.infra.entity.FncBank;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FncBankImporter extends DefaultAppEntityImporter {

    @Autowired
    private FncBanksModule banks;

    @Autowired
    private AppCoreModule coreModule;

    /**
     * Hands FncBank to the base importer as the entity type this importer handles.
     */
    public FncBankImporter() {
        super(FncBank.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        // The name is read from column 0 of the row, which is also labelled "name".
        String name = row.get(0, "name").asString();
        banks.findOrCreateBank(name);
        return true;
    }
}
