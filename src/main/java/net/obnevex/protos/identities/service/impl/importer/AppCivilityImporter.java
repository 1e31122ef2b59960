/*
 * Turns each imported civility row into a civility record through the identities module. The row's
 * name and optional gender go to a find-or-create call instead of a plain insert, and each row
 * that gets to the end returns true.
 */
package net.obnevex.protos.identities.service.impl.importer;

import net.obnevex.nuts.util.NEnumUtils;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appCivilityImporter")
public class AppCivilityImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppIdentitiesModule core;

    public AppCivilityImporter() {
        super(AppCivility.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        // Column 1 is optional: when it is absent or does not parse into an AppGender constant,
        // the gender passed on is null.
        AppGender gender = row.getString(1).flatMap(x -> NEnumUtils.parseEnum(x, AppGender.class)).orElse(null);
        core.findOrCreateCivility(name, gender);
        return true;
    }
}
