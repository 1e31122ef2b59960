/*
 * Imports location rows by reading the "name" value from column 0 of each row and handing it to
 * the locations module's findOrCreateLocation. The returned location is not used, and every row is
 * reported as imported.
 */
package net.obnevex.protos.locations.service.impl.importer;

import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.locations.infra.entity.AppLocation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppLocationImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppLocationsModule locations;

    public AppLocationImporter() {
        // Binds this importer to the AppLocation entity type through the base importer.
        super(AppLocation.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        locations.findOrCreateLocation(name);
        // Returns true even when the name already matched an existing location.
        return true;
    }
}
