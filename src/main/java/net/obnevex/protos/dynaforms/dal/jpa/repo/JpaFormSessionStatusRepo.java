package net.obnevex.protos.dynaforms.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.dal.api.FormSessionStatusRepo;
import net.obnevex.protos.dynaforms.dal.jpa.entity.JpaFormSessionStatus;
import net.obnevex.protos.dynaforms.infra.entity.FormSessionStatus;
import net.obnevex.protos.dynaforms.infra.query.FormSessionStatusQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;

import org.springframework.stereotype.Repository;

/**
 * do not edit whole file. It is auto generated and might be removed or
 * overriden
 */

@Generated
@Repository
public class JpaFormSessionStatusRepo extends JpaAppEntityRepoBase<FormSessionStatus, FormSessionStatusRef, FormSessionStatusQuery, JpaFormSessionStatus>
        implements FormSessionStatusRepo {

    public JpaFormSessionStatusRepo() {
        super(FormSessionStatus.class, FormSessionStatusRef.class, FormSessionStatusQuery.class, JpaFormSessionStatus.class);
    }

    @Override
    public JpaQueryBuilder<FormSessionStatus, FormSessionStatusRef, FormSessionStatusQuery, JpaFormSessionStatus> queryBuilder(FormSessionStatusQuery q) {
        if (q == null) {
            q = new FormSessionStatusQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())
                ;
    }
}
