package net.obnevex.protos.stock.equipments.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;

@AppJsonAware
@TypeScriptModel("Equipments")
@Generated
@GeneratorKeep
public class InvrEquipmentAcquisitionQuery extends AppEntityQuery<InvrEquipmentAcquisitionQuery, InvrEquipmentAcquisitionRef> {

    public InvrEquipmentAcquisitionQuery() {
        super(InvrEquipmentAcquisitionRef.class);
    }

    public InvrEquipmentAcquisitionQuery(InvrEquipmentAcquisitionQueryData data) {
        super(InvrEquipmentAcquisitionRef.class, data);
    }
}
