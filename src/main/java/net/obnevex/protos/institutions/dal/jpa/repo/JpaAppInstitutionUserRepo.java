package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionUserRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionUser;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionUser;
import net.obnevex.protos.institutions.infra.query.AppInstitutionUserQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionUserRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionUserRepo
        extends JpaAppEntityRepoBase<AppInstitutionUser, AppInstitutionUserRef, AppInstitutionUserQuery, JpaAppInstitutionUser>
        implements AppInstitutionUserRepo {

    public JpaAppInstitutionUserRepo() {
        super(AppInstitutionUser.class,
                AppInstitutionUserRef.class,
                AppInstitutionUserQuery.class,
                JpaAppInstitutionUser.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitutionUser, AppInstitutionUserRef, AppInstitutionUserQuery, JpaAppInstitutionUser> queryBuilder(AppInstitutionUserQuery q) {
        if (q == null) {
            q = new AppInstitutionUserQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("user", q.whereUser())
                ;
    }

}
