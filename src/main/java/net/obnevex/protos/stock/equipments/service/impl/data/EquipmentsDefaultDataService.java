/*
 * Seeds three lookup tables of the Equipments module from enums: equipment statuses, equipment
 * item log actions and acquisition statuses. The class is a Spring component marked with
 * AppModuleStarted for that module. Its run() handles each table in turn through the
 * InvrEquipmentsModule facade. For each table, every constant of the matching enum becomes one
 * entity whose type is that constant and whose name is the constant's name in lower case. A table
 * is filled only when its emptiness check passes, so running again on filled tables adds nothing.
 */
package net.obnevex.protos.stock.equipments.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisitionStatus;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLogAction;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentStatus;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionStatusType;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentItemLogActionType;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentStatusType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionStatusQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogActionQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentStatusQuery;
import net.obnevex.protos.stock.equipments.service.api.InvrEquipmentsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppModuleStarted(module = "Equipments")
@Component
public class EquipmentsDefaultDataService implements Runnable {
    @Autowired
    private InvrEquipmentsModule equipments;
    @Autowired
    private AppImportService importService;

    @Override
    public void run() {
        // The check uses a new query with no conditions set. If it reports any row, none of the
        // constants are added, not even ones that have no row yet.
        if (equipments.isEmptyEquipmentStatusesByQuery(new InvrEquipmentStatusQuery())) {
            for (InvrEquipmentStatusType value : InvrEquipmentStatusType.values()) {
                InvrEquipmentStatus e = new InvrEquipmentStatus();
                // name() gives the declared constant name, so a constant ABC_DEF would be stored
                // as abc_def. The no-argument toLowerCase() uses the default locale.
                e.setName(value.name().toLowerCase());
                e.setType(value);
                equipments.addEquipmentStatus(e);
            }
        }

        if (equipments.isEmptyEquipmentItemLogActionsByQuery(new InvrEquipmentItemLogActionQuery())) {
            for (InvrEquipmentItemLogActionType value : InvrEquipmentItemLogActionType.values()) {
                InvrEquipmentItemLogAction e = new InvrEquipmentItemLogAction();
                e.setName(value.name().toLowerCase());
                e.setType(value);
                equipments.addEquipmentItemLogAction(e);
            }
        }

        if (equipments.isEmptyEquipmentAcquisitionStatusesByQuery(new InvrEquipmentAcquisitionStatusQuery())) {
            for (InvrEquipmentAcquisitionStatusType value : InvrEquipmentAcquisitionStatusType.values()) {
                InvrEquipmentAcquisitionStatus e = new InvrEquipmentAcquisitionStatus();
                e.setName(value.name().toLowerCase());
                e.setType(value);
                equipments.addEquipmentAcquisitionStatus(e);
            }
        }
    }

    @Override
    public String toString() {
        // Gives only the simple class name, EquipmentsDefaultDataService, with no package prefix.
        return getClass().getSimpleName();
    }

}
