/*
 * Data form of an employee function query, read by HrEmployeeFunctionQuery's data constructor.
 */
package net.obnevex.protos.hr.employees.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Employees")
public class HrEmployeeFunctionQueryData extends AppHomeEntityQueryData {
    /**
     * Copied into the query's whereInstitution selector after the superclass has taken the
     * inherited fields.
     */
    private AppRefQuerySelectorData institution;


}
