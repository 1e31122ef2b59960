package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmProject;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmProjectRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmProject,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery,
        JpaItsmProject
        > implements ItsmProjectRepo {


    public JpaItsmProjectRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmProject.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery.class, JpaItsmProject.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmProject, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery, JpaItsmProject> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery();
        }
        return super.queryBuilder(q);
    }
}
