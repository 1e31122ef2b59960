package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionSvcRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionSvc;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionSvc;
import net.obnevex.protos.institutions.infra.query.AppInstitutionSvcQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionSvcRepo
        extends JpaAppEntityRepoBase<AppInstitutionSvc, AppInstitutionSvcRef, AppInstitutionSvcQuery, JpaAppInstitutionSvc>
        implements AppInstitutionSvcRepo {

    public JpaAppInstitutionSvcRepo() {
        super(AppInstitutionSvc.class,
                AppInstitutionSvcRef.class,
                AppInstitutionSvcQuery.class,
                JpaAppInstitutionSvc.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitutionSvc, AppInstitutionSvcRef, AppInstitutionSvcQuery, JpaAppInstitutionSvc> queryBuilder(AppInstitutionSvcQuery q) {
        if (q == null) {
            q = new AppInstitutionSvcQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("department", q.whereDepartment())
                .whereRefQuerySelector("institution", q.whereInstitution())
                ;
    }

}
