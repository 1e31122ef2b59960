package net.obnevex.protos.modules.files.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.files.dal.api.FsClassifierRepo;
import net.obnevex.protos.modules.files.dal.jpa.entity.JpaFsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.query.FsClassifierQuery;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaFsClassifierRepo extends JpaAppEntityRepoBase<FsClassifier, FsClassifierRef, FsClassifierQuery, JpaFsClassifier>
        implements FsClassifierRepo {

    public JpaFsClassifierRepo() {
        super(FsClassifier.class,FsClassifierRef.class,FsClassifierQuery.class,JpaFsClassifier.class);
    }


    @Override
    public JpaQueryBuilder<FsClassifier, FsClassifierRef, FsClassifierQuery, JpaFsClassifier> queryBuilder(FsClassifierQuery q) {
    if (q == null) {
        q = new FsClassifierQuery();
    }
        return super.queryBuilder(q)
                        .whereRefQuerySelector("drive",q.whereDrive())
                ;
    
    }
    
}
