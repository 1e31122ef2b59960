package net.obnevex.protos.files.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.files.dal.api.FsDriveRepo;
import net.obnevex.protos.files.dal.jpa.entity.JpaFsDrive;
import net.obnevex.protos.files.infra.entity.FsDrive;
import net.obnevex.protos.files.infra.query.FsDriveQuery;
import net.obnevex.protos.files.infra.ref.FsDriveRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaFsDriveRepo extends JpaAppEntityRepoBase<FsDrive, FsDriveRef, FsDriveQuery, JpaFsDrive>  implements FsDriveRepo {
    public JpaFsDriveRepo() {
        super(FsDrive.class, FsDriveRef.class, FsDriveQuery.class,JpaFsDrive.class);
    }
    @Override
    public JpaQueryBuilder<FsDrive, FsDriveRef, FsDriveQuery, JpaFsDrive> queryBuilder(FsDriveQuery q) {
        if(q==null){
            q=new FsDriveQuery();
        }
        return super.queryBuilder(q)
                ;
    }
}
