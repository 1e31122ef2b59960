package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionDepartmentRepo extends AppEntityRepo<AppInstitutionDepartment, AppInstitutionDepartmentRef, AppInstitutionDepartmentQuery> {
}
