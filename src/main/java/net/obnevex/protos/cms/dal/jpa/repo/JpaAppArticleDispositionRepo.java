package net.obnevex.protos.cms.dal.jpa.repo;

import net.obnevex.protos.cms.dal.api.AppArticleDispositionRepo;
import net.obnevex.protos.cms.dal.jpa.entity.JpaAppArticleDisposition;
import net.obnevex.protos.cms.infra.entity.AppArticleDisposition;
import net.obnevex.protos.cms.infra.query.AppArticleDispositionQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppArticleDispositionRepo extends JpaAppEntityRepoBase<AppArticleDisposition,AppArticleDispositionRef,AppArticleDispositionQuery,JpaAppArticleDisposition> implements AppArticleDispositionRepo {

    public JpaAppArticleDispositionRepo() {
        super(
            AppArticleDisposition.class,
            AppArticleDispositionRef.class,
            AppArticleDispositionQuery.class,
            JpaAppArticleDisposition.class
        );
    }

    @Override
    public JpaQueryBuilder<AppArticleDisposition,AppArticleDispositionRef,AppArticleDispositionQuery,JpaAppArticleDisposition> queryBuilder(AppArticleDispositionQuery q) {
        if(q==null){
            q=new AppArticleDispositionQuery();
        }
        return super.queryBuilder(q);
    }
}
