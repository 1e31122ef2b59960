package net.obnevex.protos.stock.equipments.issues.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.issues.infra.InvrEquipmentsIssuesModuleId;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueSeverityRef;

@AppJsonAware
@TypeScriptModel(InvrEquipmentsIssuesModuleId.NAME)
@Generated
@GeneratorKeep
public class InvrEquipmentIssueSeverityQuery
        extends AppEntityQuery<InvrEquipmentIssueSeverityQuery, InvrEquipmentIssueSeverityRef> {

    // =========================
    // Constructors
    // =========================
    public InvrEquipmentIssueSeverityQuery() {
        super(InvrEquipmentIssueSeverityRef.class);
    }

    public InvrEquipmentIssueSeverityQuery(AppEntityQueryData data) {
        super(InvrEquipmentIssueSeverityRef.class, data);
    }
}
