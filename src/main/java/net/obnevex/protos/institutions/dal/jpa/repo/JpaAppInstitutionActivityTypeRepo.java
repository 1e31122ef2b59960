package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionActivityTypeRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionActivityType;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivityType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityTypeQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionActivityTypeRepo
        extends JpaAppEntityRepoBase<AppInstitutionActivityType, AppInstitutionActivityTypeRef, AppInstitutionActivityTypeQuery, JpaAppInstitutionActivityType>
        implements AppInstitutionActivityTypeRepo {

    public JpaAppInstitutionActivityTypeRepo() {
        super(AppInstitutionActivityType.class,
                AppInstitutionActivityTypeRef.class,
                AppInstitutionActivityTypeQuery.class,
                JpaAppInstitutionActivityType.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitutionActivityType, AppInstitutionActivityTypeRef, AppInstitutionActivityTypeQuery, JpaAppInstitutionActivityType> queryBuilder(AppInstitutionActivityTypeQuery q) {
        if (q == null) {
            q = new AppInstitutionActivityTypeQuery();
        }
        return super.queryBuilder(q);
    }

}
