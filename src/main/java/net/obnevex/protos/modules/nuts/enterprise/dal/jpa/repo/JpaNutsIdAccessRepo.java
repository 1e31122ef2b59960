package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsIdAccessRepo;
import net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity.JpaNutsIdAccess;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsIdAccess;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsIdAccessQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsIdAccessRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class  JpaNutsIdAccessRepo
        extends JpaAppEntityRepoBase<NutsIdAccess, NutsIdAccessRef, NutsIdAccessQuery, JpaNutsIdAccess>
        implements NutsIdAccessRepo {
    public JpaNutsIdAccessRepo() {
        super(NutsIdAccess.class,
            NutsIdAccessRef.class,
            NutsIdAccessQuery.class,
            JpaNutsIdAccess.class );
    }

    @Override
    public JpaQueryBuilder<NutsIdAccess, NutsIdAccessRef, NutsIdAccessQuery, JpaNutsIdAccess> queryBuilder(NutsIdAccessQuery q) {
        if(q==null){
            q = new NutsIdAccessQuery();
        }
        return super.queryBuilder(q);
    }
}
