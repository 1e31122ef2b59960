package net.obnevex.protos.hr.employees.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeCategory;

@TypeScriptModel(value = "Employees")
@Generated
public class HrEmployeeCategoryRef extends AppEntityRef {
    protected HrEmployeeCategoryRef() {
    }

    public HrEmployeeCategoryRef(String id) {
        this(id, null, null, null, null);
    }

    public HrEmployeeCategoryRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrEmployeeCategoryRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrEmployeeCategory");
    }

    public HrEmployeeCategoryRef(HrEmployeeCategory entity) {
        super(entity, "HrEmployeeCategory");
    }

    public static HrEmployeeCategoryRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrEmployeeCategoryRef(id);
    }

    public static HrEmployeeCategoryRef of(HrEmployeeCategory entity) {
        if (entity == null) {
            return null;
        }
        return new HrEmployeeCategoryRef(entity);
    }
}
