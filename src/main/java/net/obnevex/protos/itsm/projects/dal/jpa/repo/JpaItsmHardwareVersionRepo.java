package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmHardwareVersionRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmHardwareVersion;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmHardwareVersionRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmHardwareVersion,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery,
        JpaItsmHardwareVersion
        > implements ItsmHardwareVersionRepo {


    public JpaItsmHardwareVersionRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmHardwareVersion.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery.class, JpaItsmHardwareVersion.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmHardwareVersion, net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef, net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery, JpaItsmHardwareVersion> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("hardware",q.whereHardware());
    }
}
