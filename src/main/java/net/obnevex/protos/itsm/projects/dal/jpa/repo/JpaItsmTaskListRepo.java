package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmTaskListRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmTaskList;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskList;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmTaskListRepo
        extends JpaAppEntityRepoBase<ItsmTaskList, ItsmTaskListRef, ItsmTaskListQuery, JpaItsmTaskList>
        implements ItsmTaskListRepo
{

    public JpaItsmTaskListRepo(
    ) {
        super(
                ItsmTaskList.class, ItsmTaskListRef.class, ItsmTaskListQuery.class,
                JpaItsmTaskList.class
        );
    }

    @Override
    public JpaQueryBuilder<ItsmTaskList, ItsmTaskListRef, ItsmTaskListQuery, JpaItsmTaskList> queryBuilder(ItsmTaskListQuery q) {
        if (q == null) {
            q = new ItsmTaskListQuery();
        }
        return super.queryBuilder(q)
        ;
    }

}
