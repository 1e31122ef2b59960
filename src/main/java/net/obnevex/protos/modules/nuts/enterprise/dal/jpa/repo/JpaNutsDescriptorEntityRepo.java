package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsDescriptorEntityRepo;
import net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity.JpaNutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsDescriptorEntityQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class  JpaNutsDescriptorEntityRepo
        extends JpaAppEntityRepoBase<NutsDescriptorEntity, NutsDescriptorEntityRef, NutsDescriptorEntityQuery, JpaNutsDescriptorEntity>
        implements NutsDescriptorEntityRepo {
    public JpaNutsDescriptorEntityRepo() {
        super(NutsDescriptorEntity.class,
            NutsDescriptorEntityRef.class,
            NutsDescriptorEntityQuery.class,
            JpaNutsDescriptorEntity.class );
    }

    @Override
    public JpaQueryBuilder<NutsDescriptorEntity, NutsDescriptorEntityRef, NutsDescriptorEntityQuery, JpaNutsDescriptorEntity> queryBuilder(NutsDescriptorEntityQuery q) {
        if(q==null){
            q = new NutsDescriptorEntityQuery();
        }
        return super.queryBuilder(q);
    }
}
