package net.obnevex.protos.dynaforms.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.dal.api.FormTypeRepo;
import net.obnevex.protos.dynaforms.dal.mongodb.entity.MongoFormType;
import net.obnevex.protos.dynaforms.infra.entity.FormType;
import net.obnevex.protos.dynaforms.infra.query.FormTypeQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormTypeRef;

import org.springframework.stereotype.Repository;

@Generated

@Repository
public class MongoFormTypeRepo
        extends MongoRepoBase<FormType, FormTypeRef, FormTypeQuery, MongoFormType>
        implements FormTypeRepo {
    public MongoFormTypeRepo() {
        super(FormType.class, FormTypeRef.class, FormTypeQuery.class, MongoFormType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FormType, FormTypeRef, FormTypeQuery, MongoFormType> queryBuilder(FormTypeQuery q) {
        if (q == null) {
            q = new FormTypeQuery();
        }
        return super.queryBuilder(q)

                ;
    }


}
