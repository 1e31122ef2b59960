/*
 * Imports equipment types from rows holding a type name and an optional parent column. A name that
 * already exists is skipped entirely, so a later import never moves it under another parent.
 * Otherwise the type is added, under the parent type when that column is not blank.
 */
package net.obnevex.protos.stock.equipments.service.impl.importer;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentType;
import net.obnevex.protos.stock.equipments.service.api.InvrEquipmentsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class InvrEquipmentTypeImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private InvrEquipmentsModule equipments;
    @Autowired
    private AppCoreModule core;

    public InvrEquipmentTypeImporter() {
        super(InvrEquipmentType.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        // orNull lets the parent column be absent; null and blank both leave the new type at the
        // root.
        String parent = row.getString(1).orNull();
        if (equipments.findEquipmentTypeByName(name).isEmpty()) {
            InvrEquipmentType equipmentType = new InvrEquipmentType();
            equipmentType.setName(name);
            // The parent column is a "/"-separated type path, found or created level by level.
            if (!NBlankable.isBlank(parent)) {
                // Example: name "Laser" with parent "Printers" adds "Laser" with a hierarchy that
                // points at the id of the type returned for "Printers".
                equipmentType.setHierarchyInfo(new AppHierarchyInfo(equipments.findOrCreateEquipmentType(parent).get().getId()));
            }
            equipments.addEquipmentType(equipmentType);
        }
        return false;
    }
}
