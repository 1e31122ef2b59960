package net.obnevex.protos.cms.dal.jpa.repo;

import net.obnevex.protos.cms.dal.api.AppPageRepo;
import net.obnevex.protos.cms.dal.jpa.entity.JpaAppPage;
import net.obnevex.protos.cms.infra.entity.AppPage;
import net.obnevex.protos.cms.infra.query.AppPageQuery;
import net.obnevex.protos.cms.infra.ref.AppPageRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppPageRepo extends JpaAppEntityRepoBase<AppPage,AppPageRef,AppPageQuery,JpaAppPage> implements AppPageRepo {

    public JpaAppPageRepo() {
        super(
            AppPage.class,
            AppPageRef.class,
            AppPageQuery.class,
            JpaAppPage.class
        );
    }

    @Override
    public JpaQueryBuilder<AppPage,AppPageRef,AppPageQuery,JpaAppPage> queryBuilder(AppPageQuery q) {
        if(q==null){
            q=new AppPageQuery();
        }
        return super.queryBuilder(q);
    }
}
