/*
 * Binds HrEmployeeEchelon with its ref and query types to AppEntityRepo; it declares no methods,
 * so every operation comes from that parent.
 */
package net.obnevex.protos.modules.hr.employees.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeEchelon;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeEchelonQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeEchelonRef;

public interface HrEmployeeEchelonRepo extends
    AppEntityRepo<HrEmployeeEchelon, HrEmployeeEchelonRef, HrEmployeeEchelonQuery> {

}
