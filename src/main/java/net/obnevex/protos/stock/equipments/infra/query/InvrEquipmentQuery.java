package net.obnevex.protos.stock.equipments.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

@AppJsonAware
@TypeScriptModel("Equipments")
@Generated
@GeneratorKeep
public class InvrEquipmentQuery extends AppEntityQuery<InvrEquipmentQuery, InvrEquipmentRef> {
    private AppQuerySelector<AppInstitutionRef, InvrEquipmentQuery> institution = new AppQuerySelector<>(AppInstitutionRef.class, this);
    private AppQuerySelector<AppInstitutionDepartmentRef, InvrEquipmentQuery> department = new AppQuerySelector<>(AppInstitutionDepartmentRef.class, this);
    private AppQuerySelector<InvrEquipmentTypeRef, InvrEquipmentQuery> type = new AppQuerySelector<>(InvrEquipmentTypeRef.class, this);
    private AppQuerySelector<InvrEquipmentModelRef, InvrEquipmentQuery> model = new AppQuerySelector<>(InvrEquipmentModelRef.class, this);

    public InvrEquipmentQuery() {
        super(InvrEquipmentRef.class);
    }

    public InvrEquipmentQuery(InvrEquipmentQueryData data) {
        super(InvrEquipmentRef.class, data);
        institution.copyFrom(data.getInstitution());
        department.copyFrom(data.getDepartment());
        type.copyFrom(data.getType());
        model.copyFrom(data.getModel());
    }

    public AppQuerySelector<AppInstitutionRef, InvrEquipmentQuery> whereInstitution() {
        return institution;
    }

    public AppQuerySelector<AppInstitutionDepartmentRef, InvrEquipmentQuery> whereDepartment() {
        return department;
    }

    public AppQuerySelector<InvrEquipmentTypeRef, InvrEquipmentQuery> whereType() {
        return type;
    }

    public AppQuerySelector<InvrEquipmentModelRef, InvrEquipmentQuery> whereModel() {
        return model;
    }
}
