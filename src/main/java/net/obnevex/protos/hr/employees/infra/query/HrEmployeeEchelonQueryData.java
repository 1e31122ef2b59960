/*
 * Data form of an echelon query that adds no filters; HrEmployeeEchelonQuery hands it straight to
 * its superclass.
 */
package net.obnevex.protos.hr.employees.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Employees")
public class HrEmployeeEchelonQueryData extends AppHomeEntityQueryData {

}
