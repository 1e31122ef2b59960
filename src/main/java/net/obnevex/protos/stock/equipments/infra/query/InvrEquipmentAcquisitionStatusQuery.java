package net.obnevex.protos.stock.equipments.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;

@AppJsonAware
@TypeScriptModel("Equipments")
@Generated
@GeneratorKeep
public class InvrEquipmentAcquisitionStatusQuery extends AppEntityQuery<InvrEquipmentAcquisitionStatusQuery, InvrEquipmentAcquisitionStatusRef> {

    public InvrEquipmentAcquisitionStatusQuery() {
        super(InvrEquipmentAcquisitionStatusRef.class);
    }

    public InvrEquipmentAcquisitionStatusQuery(InvrEquipmentAcquisitionStatusQueryData data) {
        super(InvrEquipmentAcquisitionStatusRef.class, data);
    }
}
