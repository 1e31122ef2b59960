package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionActivityRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionActivity;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivity;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionActivityRepo
        extends JpaAppEntityRepoBase<AppInstitutionActivity, AppInstitutionActivityRef, AppInstitutionActivityQuery, JpaAppInstitutionActivity>
        implements AppInstitutionActivityRepo {

    public JpaAppInstitutionActivityRepo() {
        super(AppInstitutionActivity.class,
                AppInstitutionActivityRef.class,
                AppInstitutionActivityQuery.class,
                JpaAppInstitutionActivity.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitutionActivity, AppInstitutionActivityRef, AppInstitutionActivityQuery, JpaAppInstitutionActivity> queryBuilder(AppInstitutionActivityQuery q) {
        if (q == null) {
            q = new AppInstitutionActivityQuery();
        }
        return super.queryBuilder(q);
    }

}
