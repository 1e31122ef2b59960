/*
 * Binds HrEmployeeFunction with its ref and query types to AppEntityRepo; it declares no methods,
 * so every operation comes from that parent.
 */
package net.obnevex.protos.modules.hr.employees.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeFunction;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeFunctionQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeFunctionRef;

public interface HrEmployeeFunctionRepo extends
    AppEntityRepo<HrEmployeeFunction, HrEmployeeFunctionRef, HrEmployeeFunctionQuery> {

}
