package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionLegalStatusRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionLegalStatus;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionLegalStatus;
import net.obnevex.protos.institutions.infra.query.AppInstitutionLegalStatusQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionLegalStatusRepo
        extends JpaAppEntityRepoBase<AppInstitutionLegalStatus, AppInstitutionLegalStatusRef, AppInstitutionLegalStatusQuery, JpaAppInstitutionLegalStatus>
        implements AppInstitutionLegalStatusRepo {

    public JpaAppInstitutionLegalStatusRepo() {
        super(AppInstitutionLegalStatus.class,
                AppInstitutionLegalStatusRef.class,
                AppInstitutionLegalStatusQuery.class,
                JpaAppInstitutionLegalStatus.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitutionLegalStatus, AppInstitutionLegalStatusRef, AppInstitutionLegalStatusQuery, JpaAppInstitutionLegalStatus> queryBuilder(AppInstitutionLegalStatusQuery q) {
        if (q == null) {
            return super.queryBuilder(q);
        }
        return super.queryBuilder(q)
                .whereEnumQuerySelector("type", q.whereType());
    }
}
