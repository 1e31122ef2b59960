package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionDepartmentRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionDepartmentRepo
        extends JpaAppEntityRepoBase<AppInstitutionDepartment, AppInstitutionDepartmentRef, AppInstitutionDepartmentQuery, JpaAppInstitutionDepartment>
        implements AppInstitutionDepartmentRepo {

    public JpaAppInstitutionDepartmentRepo() {
        super(AppInstitutionDepartment.class,
                AppInstitutionDepartmentRef.class,
                AppInstitutionDepartmentQuery.class,
                JpaAppInstitutionDepartment.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitutionDepartment, AppInstitutionDepartmentRef, AppInstitutionDepartmentQuery, JpaAppInstitutionDepartment> queryBuilder(AppInstitutionDepartmentQuery q) {
        if (q == null) {
            q = new AppInstitutionDepartmentQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("departmentType", q.whereDepartmentType())
                ;
    }
}
