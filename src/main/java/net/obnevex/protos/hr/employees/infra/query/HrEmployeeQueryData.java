/*
 * Data form of an employee query; HrEmployeeQuery's data constructor copies institution and
 * enabled into their matching selectors.
 */
package net.obnevex.protos.hr.employees.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

/**
 * With callSuper, equality also compares the inherited query fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Employees")
public class HrEmployeeQueryData extends AppHomeEntityQueryData {
    private AppRefQuerySelectorData institution;
    /**
     * Feeds the whereEnabled selector through copyFrom.
     */
    private BooleanQuerySelectorData enabled;
}
