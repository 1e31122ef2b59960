/*
 * Imports equipment models from rows whose first column is a "/"-separated model path and whose
 * second column is an equipment type name. Each path segment is looked up under the model resolved
 * for the previous segment and is created only when absent, so importing the same path again
 * reuses the models already made. Only a newly created last segment gets the type, which is looked
 * up by name and created if missing; models that already exist keep their type.
 */
package net.obnevex.protos.stock.equipments.service.impl.importer;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentModel;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentModelQuery;
import net.obnevex.protos.stock.equipments.service.api.InvrEquipmentsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class InvrEquipmentModelImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private InvrEquipmentsModule equipments;
    @Autowired
    private AppCoreModule core;

    public InvrEquipmentModelImporter() {
        super(InvrEquipmentModel.class);
    }

    /**
     * Example: "Printers/Laser" with type "Toner" and no models yet creates "Printers" at the root
     * with no type, then "Laser" under it typed "Toner". With both already present, nothing is
     * written.
     */
    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        String type = row.getString(1).get();
        // the name is a "/"-separated path; each missing segment is created under the previous one
        List<String> names = NStringUtils.split(name, "/", true, true);
        // Null means the current segment is resolved at the root.
        InvrEquipmentModel parent = null;
        for (int i = 0; i < names.size(); i++) {
            String segment = names.get(i);
            // The lookup is by the segment name under the previous segment (at the root for the
            // first one). For "Printers/Laser", only a "Laser" under "Printers" is reused.
            NOptional<InvrEquipmentModel> found = NOptional.ofFirst(equipments.findEquipmentModelsByQuery(new InvrEquipmentModelQuery()
                    .whereParentId().is(parent == null ? null : parent.getId()).whereName().is(segment)));
            if (found.isPresent()) {
                parent = found.get();
            } else {
                InvrEquipmentModel model = new InvrEquipmentModel();
                model.setName(segment);
                model.setHierarchyInfo(parent == null ? null : new AppHierarchyInfo(parent.getId()));
                // Intermediate segments are created without a type.
                if (i == names.size() - 1) {
                    InvrEquipmentType equipmentType = equipments.findEquipmentTypeByName(type).orNull();
                    if (equipmentType == null) {
                        equipmentType = new InvrEquipmentType();
                        equipmentType.setName(type);
                        equipmentType = equipments.addEquipmentType(equipmentType);
                    }
                    model.setType(equipmentType.toRef());
                }
                // The returned model becomes the parent, so the next segment's lookup and
                // hierarchy use its id.
                model = equipments.addEquipmentModel(model);
                parent = model;
            }
        }
        return false;
    }
}
