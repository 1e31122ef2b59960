package net.obnevex.protos.modules.files.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.files.dal.api.FsClassifierRepo;
import net.obnevex.protos.modules.files.dal.mongodb.entity.MongoFsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.query.FsClassifierQuery;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoFsClassifierRepo extends MongoRepoBase<FsClassifier, FsClassifierRef, FsClassifierQuery, MongoFsClassifier>
        implements FsClassifierRepo {
    public MongoFsClassifierRepo() {
        super(FsClassifier.class, FsClassifierRef.class, FsClassifierQuery.class, MongoFsClassifier.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FsClassifier, FsClassifierRef, FsClassifierQuery, MongoFsClassifier> queryBuilder(FsClassifierQuery q) {
        if (q == null) {
            q = new FsClassifierQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("drive", q.whereDrive())
                .whereContainsVal("type", q.whereType()
                )
                ;
    }


}
