package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionAreaRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionArea;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionArea;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionAreaRepo
        extends JpaAppEntityRepoBase<AppInstitutionArea, AppInstitutionAreaRef, AppInstitutionAreaQuery, JpaAppInstitutionArea>
        implements AppInstitutionAreaRepo {

    public JpaAppInstitutionAreaRepo() {
        super(AppInstitutionArea.class,
                AppInstitutionAreaRef.class,
                AppInstitutionAreaQuery.class,
                JpaAppInstitutionArea.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitutionArea, AppInstitutionAreaRef, AppInstitutionAreaQuery, JpaAppInstitutionArea> queryBuilder(AppInstitutionAreaQuery q) {
        if (q == null) {
            q = new AppInstitutionAreaQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("areaType", q.whereType())
                .whereRefQuerySelector("institution", q.whereInstitution())
                ;
    }

}
