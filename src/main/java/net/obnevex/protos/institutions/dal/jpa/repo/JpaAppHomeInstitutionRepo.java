package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppHomeInstitutionRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppHomeInstitutionRepo extends JpaAppEntityRepoBase<AppHomeInstitution, AppHomeInstitutionRef, AppHomeInstitutionQuery, JpaAppHomeInstitution>
        implements AppHomeInstitutionRepo {
    public JpaAppHomeInstitutionRepo() {
        super(AppHomeInstitution.class, AppHomeInstitutionRef.class,
                AppHomeInstitutionQuery.class,
                JpaAppHomeInstitution.class);
    }

    @Override
    public JpaQueryBuilder<AppHomeInstitution, AppHomeInstitutionRef, AppHomeInstitutionQuery, JpaAppHomeInstitution> queryBuilder(
            AppHomeInstitutionQuery q) {
        if (q == null) {
            q = new AppHomeInstitutionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institutionActivity", q.whereActivity())
                .whereRefQuerySelector("institutionType", q.whereType())
                .whereBooleanQuerySelector("managedInstitution", q.whereManagedInstitution())
                ;
    }

}
