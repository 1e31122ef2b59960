package net.obnevex.protos.stock.equipments.issues.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.issues.infra.InvrEquipmentsIssuesModuleId;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueRef;

@AppJsonAware
@TypeScriptModel(InvrEquipmentsIssuesModuleId.NAME)
@Generated
@GeneratorKeep
public class InvrEquipmentIssueQuery
        extends AppEntityQuery<InvrEquipmentIssueQuery, InvrEquipmentIssueRef> {

    public InvrEquipmentIssueQuery() {
        super(InvrEquipmentIssueRef.class);
    }

    public InvrEquipmentIssueQuery(AppEntityQueryData data) {
        super(InvrEquipmentIssueRef.class, data);
    }
}
