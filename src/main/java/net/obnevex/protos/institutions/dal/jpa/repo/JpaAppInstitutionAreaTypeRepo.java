package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionAreaTypeRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionAreaType;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionAreaType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaTypeQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionAreaTypeRepo
        extends JpaAppEntityRepoBase<AppInstitutionAreaType, AppInstitutionAreaTypeRef, AppInstitutionAreaTypeQuery, JpaAppInstitutionAreaType>
        implements AppInstitutionAreaTypeRepo {

    public JpaAppInstitutionAreaTypeRepo() {
        super(AppInstitutionAreaType.class,
                AppInstitutionAreaTypeRef.class,
                AppInstitutionAreaTypeQuery.class,
                JpaAppInstitutionAreaType.class);
    }

    @Override
    public JpaQueryBuilder<AppInstitutionAreaType, AppInstitutionAreaTypeRef, AppInstitutionAreaTypeQuery, JpaAppInstitutionAreaType> queryBuilder(AppInstitutionAreaTypeQuery q) {
        if (q == null) {
            q = new AppInstitutionAreaTypeQuery();
        }
        return super.queryBuilder(q);
    }

}
