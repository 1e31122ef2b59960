/*
 * Binds HrEmployeeCategory with its ref and query types to AppEntityRepo; it declares no methods,
 * so every operation comes from that parent.
 */
package net.obnevex.protos.modules.hr.employees.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeCategory;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeCategoryQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeCategoryRef;

public interface HrEmployeeCategoryRepo extends
    AppEntityRepo<HrEmployeeCategory, HrEmployeeCategoryRef, HrEmployeeCategoryQuery> {

}
