package net.obnevex.protos.hr.employees.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeEchelonRef;

/**
 * Unlike category and function, this entity declares no institution field and no discriminant.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Employees")
@TypeScriptModel("Employees")
@UniqueName
public class HrEmployeeEchelon  extends AppHomeEntity {

    /**
     * Returns the typed reference, so callers need no cast.
     */
    @Override
    public HrEmployeeEchelonRef toRef() {
        return new HrEmployeeEchelonRef(this);
    }
}
