package net.obnevex.protos.dynaforms.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.dal.api.FormInstanceRepo;
import net.obnevex.protos.dynaforms.dal.mongodb.entity.MongoFormInstance;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormInstanceRef;

import org.springframework.stereotype.Repository;

@Generated

@Repository
public class MongoFormInstanceRepo
        extends MongoRepoBase<FormInstance, FormInstanceRef, FormInstanceQuery, MongoFormInstance>
        implements FormInstanceRepo {
    public MongoFormInstanceRepo() {
        super(FormInstance.class, FormInstanceRef.class, FormInstanceQuery.class, MongoFormInstance.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FormInstance, FormInstanceRef, FormInstanceQuery, MongoFormInstance> queryBuilder(FormInstanceQuery q) {
        if (q == null) {
            q = new FormInstanceQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("targetUser", q.whereTargetUser())
                .whereRefQuerySelector("formSession", q.whereFormSession())
                .whereRefQuerySelector("formTemplate", q.whereFormTemplate())

                .whereContainsVal("anonymous", q.whereAnonymous())
                .whereContainsVal("verified", q.whereVerified())
                .whereContainsVal("viewable", q.whereViewable())

                ;
    }


}
