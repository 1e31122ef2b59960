package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentTypeRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartmentType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentTypeQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionDepartmentTypeRepo extends AppEntityRepo<AppInstitutionDepartmentType, AppInstitutionDepartmentTypeRef, AppInstitutionDepartmentTypeQuery> {
}
