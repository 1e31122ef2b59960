/*
 * Models an employee category as a persistent entity of the Employees module, tied to one
 * institution. Its toRef gives the HrEmployeeCategoryRef form, which is the type of HrEmployee's
 * category field.
 */
package net.obnevex.protos.hr.employees.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeCategoryRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Employees")
@TypeScriptModel("Employees")
@UniqueName
public class HrEmployeeCategory  extends AppHomeEntity {
    @UniqueNameDiscriminant
    private AppInstitutionRef institution;

    @Override
    public HrEmployeeCategoryRef toRef() {
        return new HrEmployeeCategoryRef(this);
    }
}
