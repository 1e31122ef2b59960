package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmHardwareRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmHardware;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmHardwareRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmHardware,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery,
        JpaItsmHardware
        > implements ItsmHardwareRepo {


    public JpaItsmHardwareRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmHardware.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery.class, JpaItsmHardware.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmHardware, net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef, net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery, JpaItsmHardware> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery();
        }
        return super.queryBuilder(q);
    }
}
