package net.obnevex.protos.hr.employees.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeEchelon;

@TypeScriptModel(value = "Employees")
@Generated
public class HrEmployeeEchelonRef extends AppEntityRef {
    protected HrEmployeeEchelonRef() {
    }

    public HrEmployeeEchelonRef(String id) {
        this(id, null, null, null, null);
    }

    public HrEmployeeEchelonRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrEmployeeEchelonRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrEmployeeEchelon");
    }

    public HrEmployeeEchelonRef(HrEmployeeEchelon entity) {
        super(entity, "HrEmployeeEchelon");
    }

    public static HrEmployeeEchelonRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrEmployeeEchelonRef(id);
    }

    public static HrEmployeeEchelonRef of(HrEmployeeEchelon entity) {
        if (entity == null) {
            return null;
        }
        return new HrEmployeeEchelonRef(entity);
    }
}
