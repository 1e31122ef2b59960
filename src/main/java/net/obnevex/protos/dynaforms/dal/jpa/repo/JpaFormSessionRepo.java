package net.obnevex.protos.dynaforms.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.dal.api.FormSessionRepo;
import net.obnevex.protos.dynaforms.dal.jpa.entity.JpaFormSession;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.query.FormSessionQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;

import org.springframework.stereotype.Repository;

/**
 * do not edit whole file. It is auto generated and might be removed or
 * overriden
 */

@Generated
@Repository
public class JpaFormSessionRepo extends JpaAppEntityRepoBase<FormSession, FormSessionRef, FormSessionQuery, JpaFormSession>
        implements FormSessionRepo {

    public JpaFormSessionRepo() {
        super(FormSession.class, FormSessionRef.class, FormSessionQuery.class, JpaFormSession.class);
    }

    @Override
    public <S extends FormSession> S add(S protosEntity) {
        return super.add(protosEntity);
    }

    @Override
    public JpaQueryBuilder<FormSession, FormSessionRef, FormSessionQuery, JpaFormSession> queryBuilder(FormSessionQuery q) {
        if (q == null) {
            q = new FormSessionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("status", q.whereStatus())
                .whereRefQuerySelector("formTemplate", q.whereFormTemplate())
                .whereRefQuerySelector("homeInstitution", q.whereHomeInstitution())
                ;
    }
}
