/*
 * Spring component marked with AppModuleDemo for the Equipments module. Its run() checks, with
 * condition-free queries, whether equipment models and equipment types are empty. Both branches
 * have empty bodies, so a run only issues the two queries and writes no data.
 */
package net.obnevex.protos.stock.equipments.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentModelQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentTypeQuery;
import net.obnevex.protos.stock.equipments.service.api.InvrEquipmentsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppModuleDemo(module = "Equipments")
@Component
public class EquipmentsDefaultDemoService implements Runnable {
    @Autowired
    private InvrEquipmentsModule equipments;
    @Autowired
    private AppImportService importService;

    @Override
    public void run() {
        // The models check always runs before the types check, and neither result is stored.
        if (equipments.isEmptyEquipmentModelsByQuery(new InvrEquipmentModelQuery())) {
        }
        if (equipments.isEmptyEquipmentTypesByQuery(new InvrEquipmentTypeQuery())) {
        }
    }

    @Override
    public String toString() {
        // Returns only the simple class name, with no package prefix.
        return getClass().getSimpleName();
    }

}
