package net.obnevex.protos.hr.employees.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeFunction;

@TypeScriptModel(value = "Employees")
@Generated
public class HrEmployeeFunctionRef extends AppEntityRef {
    protected HrEmployeeFunctionRef() {
    }

    public HrEmployeeFunctionRef(String id) {
        this(id, null, null, null, null);
    }

    public HrEmployeeFunctionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrEmployeeFunctionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrEmployeeFunction");
    }

    public HrEmployeeFunctionRef(HrEmployeeFunction entity) {
        super(entity, "HrEmployeeFunction");
    }

    public static HrEmployeeFunctionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrEmployeeFunctionRef(id);
    }

    public static HrEmployeeFunctionRef of(HrEmployeeFunction entity) {
        if (entity == null) {
            return null;
        }
        return new HrEmployeeFunctionRef(entity);
    }
}
