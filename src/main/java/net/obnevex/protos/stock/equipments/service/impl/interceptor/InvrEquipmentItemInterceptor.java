/*
 * Prepares an equipment item before it is added or updated by tying it to a stored equipment and
 * filling its fields from that equipment. The equipment comes from the item's reference when one
 * is set, else from its snapshot, which is reloaded by id or added as new equipment; with neither,
 * the item is rejected. Reference and snapshot are then both reset from that equipment. Photo,
 * home institution and department are always overwritten, name, type and model are filled only
 * when missing, and config properties are merged by name.
 */
package net.obnevex.protos.stock.equipments.service.impl.interceptor;

import java.util.ArrayList;
import java.util.Objects;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipment;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItem;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentConfig;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentTypeProperty;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;
import net.obnevex.protos.stock.equipments.service.api.InvrEquipmentsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Equipments",
        types = {InvrEquipmentItem.class}
)
@Component
public class InvrEquipmentItemInterceptor {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private InvrEquipmentsModule equipments;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        InvrEquipmentItem item = (InvrEquipmentItem) event.getUserValue();
        InvrEquipmentItem old = (InvrEquipmentItem) event.getPreviousValue();
        InvrEquipmentRef equipment = item.getEquipment();
        InvrEquipment equipmentSnapshot = item.getEquipmentSnapshot();
        // A set reference takes precedence over the snapshot. A snapshot that has an id is
        // replaced by the stored copy, so its other fields are dropped.
        if(equipment==null){
            if(equipmentSnapshot==null){
                throw new IllegalArgumentException("missing equipment");
            }else{
                if(equipmentSnapshot.getId()!=null){
                    equipmentSnapshot = equipments.findEquipmentById(equipmentSnapshot.getId()).get();
                }else{
                    // A snapshot without an id is saved as new equipment, and the saved instance
                    // is used from here on.
                    equipmentSnapshot = equipments.addEquipment(equipmentSnapshot);
                }
            }
        }else{
            equipmentSnapshot = equipments.findEquipmentById(equipment.getId()).get();
        }
        // Rebuilding the reference from the resolved equipment keeps reference and snapshot
        // pointing at the same record.
        equipment=equipmentSnapshot.toRef();
        if (NBlankable.isBlank(item.getName())) {
            item.setName(equipmentSnapshot.getName());
        }
        item.setEquipment(equipment);
        item.setEquipmentSnapshot(equipmentSnapshot);
        item.setPhoto(equipmentSnapshot.getPhoto());
        item.setHomeInstitution(equipmentSnapshot.getHomeInstitution());
        item.setDepartment(equipmentSnapshot.getDepartment());
        if(item.getType()==null){
            item.setType(equipmentSnapshot.getType());
        }
        if(item.getModel()==null){
            item.setModel(equipmentSnapshot.getModel());
        }
        // Config and its property list are created when absent so the merge below can add to them.
        if(item.getConfig()==null){
            item.setConfig(new InvrEquipmentConfig());
        }
        if(item.getConfig().getProperties()==null){
            item.getConfig().setProperties(new ArrayList<>());
        }
        // copy the equipment's properties the item does not define yet
        if(equipmentSnapshot.getConfig()!=null && equipmentSnapshot.getConfig().getProperties() !=null){
            for (InvrEquipmentTypeProperty property : equipmentSnapshot.getConfig().getProperties()) {
                // Example: equipment properties A and B, with the item already holding B, add a
                // copy of A and keep the item's own B. Names compare with Objects.equals, so two
                // null names also match.
                InvrEquipmentTypeProperty existing = item.getConfig().getProperties().stream().filter(x -> Objects.equals(x.getName(), property.getName())).findFirst().orElse(null);
                if (existing == null) {
                    item.getConfig().getProperties().add(property.copy());
                }
            }
        }
    }

    private AppIdentity compress(AppIdentity identity) {
        return identity;
    }

}
