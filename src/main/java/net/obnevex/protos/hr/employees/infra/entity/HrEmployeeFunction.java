/*
 * Models an employee function as a persistent entity of the Employees module, tied to one
 * institution. Its toRef gives the HrEmployeeFunctionRef form, which is the type of HrEmployee's
 * function field, itself marked as that entity's unique-name discriminant.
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
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeFunctionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Employees")
@TypeScriptModel("Employees")
@UniqueName
public class HrEmployeeFunction extends AppHomeEntity {

    @UniqueNameDiscriminant
    private AppInstitutionRef institution;

    @Override
    public HrEmployeeFunctionRef toRef() {
        return new HrEmployeeFunctionRef(this);
    }
}
