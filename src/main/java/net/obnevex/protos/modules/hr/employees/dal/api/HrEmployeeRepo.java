/*
 * Binds HrEmployee with its ref and query types to AppEntityRepo and adds no methods, so all
 * operations are inherited.
 */
package net.obnevex.protos.modules.hr.employees.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployee;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;

public interface HrEmployeeRepo extends
    AppEntityRepo<HrEmployee, HrEmployeeRef, HrEmployeeQuery> {

}
