/*
 * Imports vehicle manufacturers one row at a time: importData reads the row's name value and hands
 * it to the vehicles module's findOrCreateVehicleManufacturer. The constructor passes
 * AvlVehicleManufacturer to the base importer as the entity type this importer handles.
 */
package net.obnevex.protos.vehicles.service.impl.importer;

import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AvlVehicleManufacturerImporter extends DefaultAppEntityImporter {

    @Autowired
    private AvlVehiclesModule banks;
    @Autowired
    private AppCoreModule coreModule;

    public AvlVehicleManufacturerImporter() {
        super(AvlVehicleManufacturer.class);
    }

    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        // The entity returned here is discarded, so the row's only effect is whatever this module
        // call creates.
        banks.findOrCreateVehicleManufacturer(name);
        // Every row reports success, even when the name read above is empty or null.
        return true;
    }
}
