package net.obnevex.protos.customtypes.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.customtypes.dal.api.AppCustomListTypeRepo;
import net.obnevex.protos.customtypes.dal.jpa.entity.JpaAppCustomListType;
import net.obnevex.protos.customtypes.infra.entity.AppCustomListType;
import net.obnevex.protos.customtypes.infra.query.AppCustomListTypeQuery;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppCustomListTypeRepo
        extends JpaAppEntityRepoBase<
        AppCustomListType,
        AppCustomListTypeRef,
        AppCustomListTypeQuery,
        JpaAppCustomListType
        > implements AppCustomListTypeRepo {

    public JpaAppCustomListTypeRepo() {
        super(AppCustomListType.class, AppCustomListTypeRef.class, AppCustomListTypeQuery.class, JpaAppCustomListType.class);
    }

    @Override
    public JpaQueryBuilder<AppCustomListType, AppCustomListTypeRef, AppCustomListTypeQuery, JpaAppCustomListType> queryBuilder(AppCustomListTypeQuery query) {
        if (query == null) {
            query = new AppCustomListTypeQuery();
        }
        return super.queryBuilder(query);
    }

}
