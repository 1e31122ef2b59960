package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmTaskListTypeRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmTaskListType;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListType;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListTypeQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmTaskListTypeRepo
        extends JpaAppEntityRepoBase<ItsmTaskListType, ItsmTaskListTypeRef, ItsmTaskListTypeQuery, JpaItsmTaskListType>
        implements ItsmTaskListTypeRepo
{

    public JpaItsmTaskListTypeRepo(
    ) {
        super(
                ItsmTaskListType.class, ItsmTaskListTypeRef.class, ItsmTaskListTypeQuery.class,
                JpaItsmTaskListType.class
        );
    }

    @Override
    public JpaQueryBuilder<ItsmTaskListType, ItsmTaskListTypeRef, ItsmTaskListTypeQuery, JpaItsmTaskListType> queryBuilder(ItsmTaskListTypeQuery q) {
        if (q == null) {
            q = new ItsmTaskListTypeQuery();
        }
        return super.queryBuilder(q)
        ;
    }

}
