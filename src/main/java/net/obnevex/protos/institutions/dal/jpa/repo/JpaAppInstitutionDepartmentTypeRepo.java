package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionDepartmentTypeRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionDepartmentType;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartmentType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentTypeQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionDepartmentTypeRepo
        extends JpaAppEntityRepoBase<AppInstitutionDepartmentType, AppInstitutionDepartmentTypeRef, AppInstitutionDepartmentTypeQuery, JpaAppInstitutionDepartmentType>
        implements AppInstitutionDepartmentTypeRepo {

    public JpaAppInstitutionDepartmentTypeRepo() {
        super(AppInstitutionDepartmentType.class,
                AppInstitutionDepartmentTypeRef.class,
                AppInstitutionDepartmentTypeQuery.class,
                JpaAppInstitutionDepartmentType.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitutionDepartmentType, AppInstitutionDepartmentTypeRef, AppInstitutionDepartmentTypeQuery, JpaAppInstitutionDepartmentType> queryBuilder(AppInstitutionDepartmentTypeQuery q) {
        if (q == null) {
            q = new AppInstitutionDepartmentTypeQuery();
        }
        return super.queryBuilder(q);
    }

}
