package net.obnevex.protos.modules.files.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.files.dal.api.FsDriveRepo;
import net.obnevex.protos.modules.files.dal.mongodb.entity.MongoFsDrive;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.infra.query.FsDriveQuery;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoFsDriveRepo extends MongoRepoBase<FsDrive, FsDriveRef, FsDriveQuery, MongoFsDrive>
        implements FsDriveRepo {
    public MongoFsDriveRepo() {
        super(FsDrive.class, FsDriveRef.class, FsDriveQuery.class, MongoFsDrive.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FsDrive, FsDriveRef, FsDriveQuery, MongoFsDrive> queryBuilder(FsDriveQuery q) {
        if (q == null) {
            q = new FsDriveQuery();
        }
        return super.queryBuilder(q)
                ;
    }


}
