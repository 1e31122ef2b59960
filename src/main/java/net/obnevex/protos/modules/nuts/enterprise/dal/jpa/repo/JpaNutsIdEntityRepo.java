package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsIdEntityRepo;
import net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity.JpaNutsShortIdEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsShortIdEntityQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsShortIdEntityRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class  JpaNutsIdEntityRepo
        extends JpaAppEntityRepoBase<NutsShortIdEntity, NutsShortIdEntityRef, NutsShortIdEntityQuery, JpaNutsShortIdEntity>
        implements NutsIdEntityRepo {
    public JpaNutsIdEntityRepo() {
        super(NutsShortIdEntity.class,
            NutsShortIdEntityRef.class,
            NutsShortIdEntityQuery.class,
            JpaNutsShortIdEntity.class );
    }

    @Override
    public JpaQueryBuilder<NutsShortIdEntity, NutsShortIdEntityRef, NutsShortIdEntityQuery, JpaNutsShortIdEntity> queryBuilder(NutsShortIdEntityQuery q) {
        if(q==null){
            q = new NutsShortIdEntityQuery();
        }
        return super.queryBuilder(q);
    }
}
