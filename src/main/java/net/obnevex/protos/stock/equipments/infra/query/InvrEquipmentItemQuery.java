package net.obnevex.protos.stock.equipments.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

@AppJsonAware
@TypeScriptModel("Equipments")
@Generated
@GeneratorKeep
public class InvrEquipmentItemQuery extends AppEntityQuery<InvrEquipmentItemQuery, InvrEquipmentItemRef> {
    private AppQuerySelector<InvrEquipmentRef, InvrEquipmentItemQuery> equipment = new AppQuerySelector<>(InvrEquipmentRef.class, this);
    private AppQuerySelector<AppInstitutionRef, InvrEquipmentItemQuery> institution = new AppQuerySelector<>(AppInstitutionRef.class, this);
    private AppQuerySelector<AppInstitutionDepartmentRef, InvrEquipmentItemQuery> department = new AppQuerySelector<>(AppInstitutionDepartmentRef.class, this);
    private AppQuerySelector<InvrEquipmentTypeRef, InvrEquipmentItemQuery> type = new AppQuerySelector<>(InvrEquipmentTypeRef.class, this);
    private AppQuerySelector<InvrEquipmentModelRef, InvrEquipmentItemQuery> model = new AppQuerySelector<>(InvrEquipmentModelRef.class, this);

    public InvrEquipmentItemQuery() {
        super(InvrEquipmentItemRef.class);
    }

    public InvrEquipmentItemQuery(InvrEquipmentItemQueryData data) {
        super(InvrEquipmentItemRef.class, data);
        equipment.copyFrom(data.getEquipment());
        institution.copyFrom(data.getInstitution());
        department.copyFrom(data.getDepartment());
        type.copyFrom(data.getType());
        model.copyFrom(data.getModel());
    }

    public AppQuerySelector<InvrEquipmentRef, InvrEquipmentItemQuery> whereEquipment() {
        return equipment;
    }

    public AppQuerySelector<AppInstitutionRef, InvrEquipmentItemQuery> whereInstitution() {
        return institution;
    }

    public AppQuerySelector<AppInstitutionDepartmentRef, InvrEquipmentItemQuery> whereDepartment() {
        return department;
    }

    public AppQuerySelector<InvrEquipmentTypeRef, InvrEquipmentItemQuery> whereType() {
        return type;
    }

    public AppQuerySelector<InvrEquipmentModelRef, InvrEquipmentItemQuery> whereModel() {
        return model;
    }
}
