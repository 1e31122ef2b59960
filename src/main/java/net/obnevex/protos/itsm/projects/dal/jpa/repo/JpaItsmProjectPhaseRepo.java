package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectPhaseRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmProjectPhase;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmProjectPhaseRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectPhase,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmProjectPhaseQuery,
        JpaItsmProjectPhase
        > implements ItsmProjectPhaseRepo {


    public JpaItsmProjectPhaseRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectPhase.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectPhaseQuery.class, JpaItsmProjectPhase.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectPhase, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectPhaseQuery, JpaItsmProjectPhase> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmProjectPhaseQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmProjectPhaseQuery();
        }
        return super.queryBuilder(q);
    }
}
