package net.obnevex.protos.cms.dal.jpa.repo;

import net.obnevex.protos.cms.dal.api.AppArticleRepo;
import net.obnevex.protos.cms.dal.jpa.entity.JpaAppArticle;
import net.obnevex.protos.cms.infra.entity.AppArticle;
import net.obnevex.protos.cms.infra.query.AppArticleQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppArticleRepo extends JpaAppEntityRepoBase<AppArticle,AppArticleRef,AppArticleQuery,JpaAppArticle> implements AppArticleRepo {

    public JpaAppArticleRepo() {
        super(
            AppArticle.class,
            AppArticleRef.class,
            AppArticleQuery.class,
            JpaAppArticle.class
        );
    }

    @Override
    public JpaQueryBuilder<AppArticle,AppArticleRef,AppArticleQuery,JpaAppArticle> queryBuilder(AppArticleQuery q) {
        if(q==null){
            q=new AppArticleQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("disposition", q.whereDisposition());
    }
}
