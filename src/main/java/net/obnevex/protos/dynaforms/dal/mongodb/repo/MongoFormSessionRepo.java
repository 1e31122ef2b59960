package net.obnevex.protos.dynaforms.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.dal.api.FormSessionRepo;
import net.obnevex.protos.dynaforms.dal.mongodb.entity.MongoFormSession;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.query.FormSessionQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;

import org.springframework.stereotype.Repository;

@Generated

@Repository
public class MongoFormSessionRepo
        extends MongoRepoBase<FormSession, FormSessionRef, FormSessionQuery, MongoFormSession>
        implements FormSessionRepo {
    public MongoFormSessionRepo() {
        super(FormSession.class, FormSessionRef.class, FormSessionQuery.class, MongoFormSession.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FormSession, FormSessionRef, FormSessionQuery, MongoFormSession> queryBuilder(FormSessionQuery q) {
        if (q == null) {
            q = new FormSessionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("status", q.whereStatus())
                .whereRefQuerySelector("formTemplate", q.whereFormTemplate())

                ;
    }


}
