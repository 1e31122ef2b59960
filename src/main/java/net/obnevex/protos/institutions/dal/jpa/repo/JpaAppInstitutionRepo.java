package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionRepo
        extends JpaAppEntityRepoBase<AppInstitution, AppInstitutionRef, AppInstitutionQuery, JpaAppInstitution>
        implements AppInstitutionRepo {

    public JpaAppInstitutionRepo() {
        super(AppInstitution.class,
                AppInstitutionRef.class,
                AppInstitutionQuery.class,
                JpaAppInstitution.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitution, AppInstitutionRef, AppInstitutionQuery, JpaAppInstitution> queryBuilder(AppInstitutionQuery q) {
        if (q == null) {
            q = new AppInstitutionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institutionActivity", q.whereActivity())
                .whereRefQuerySelector("institutionType", q.whereType())
                .whereBooleanQuerySelector("managedInstitution", q.whereManagedInstitution())
                ;
    }

}
