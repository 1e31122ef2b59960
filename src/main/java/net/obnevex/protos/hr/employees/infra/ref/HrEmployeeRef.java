package net.obnevex.protos.hr.employees.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployee;

@TypeScriptModel(value = "Employees")
@Generated
public class HrEmployeeRef extends AppEntityRef {
    protected HrEmployeeRef() {
    }

    public HrEmployeeRef(String id) {
        this(id, null, null, null, null);
    }

    public HrEmployeeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrEmployeeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrEmployee");
    }

    public HrEmployeeRef(HrEmployee entity) {
        super(entity, "HrEmployee");
    }

    public static HrEmployeeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrEmployeeRef(id);
    }

    public static HrEmployeeRef of(HrEmployee entity) {
        if (entity == null) {
            return null;
        }
        return new HrEmployeeRef(entity);
    }
}
