package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmTaskListStatusRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmTaskListStatus;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListStatus;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListStatusQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmTaskListStatusRepo
        extends JpaAppEntityRepoBase<ItsmTaskListStatus, ItsmTaskListStatusRef, ItsmTaskListStatusQuery, JpaItsmTaskListStatus>
        implements ItsmTaskListStatusRepo
{

    public JpaItsmTaskListStatusRepo(
    ) {
        super(
                ItsmTaskListStatus.class, ItsmTaskListStatusRef.class, ItsmTaskListStatusQuery.class,
                JpaItsmTaskListStatus.class
        );
    }

    @Override
    public JpaQueryBuilder<ItsmTaskListStatus, ItsmTaskListStatusRef, ItsmTaskListStatusQuery, JpaItsmTaskListStatus> queryBuilder(ItsmTaskListStatusQuery q) {
        if (q == null) {
            q = new ItsmTaskListStatusQuery();
        }
        return super.queryBuilder(q)
        ;
    }

}
