package net.obnevex.protos.institutions.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.dal.api.AppInstitutionTypeRepo;
import net.obnevex.protos.institutions.dal.jpa.entity.JpaAppInstitutionType;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionTypeQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppInstitutionTypeRepo
        extends JpaAppEntityRepoBase<AppInstitutionType, AppInstitutionTypeRef, AppInstitutionTypeQuery, JpaAppInstitutionType>
        implements AppInstitutionTypeRepo {

    public JpaAppInstitutionTypeRepo() {
        super(AppInstitutionType.class,
                AppInstitutionTypeRef.class,
                AppInstitutionTypeQuery.class,
                JpaAppInstitutionType.class);
    }
}
