package net.obnevex.protos.dynaforms.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.dal.api.FormTypeRepo;
import net.obnevex.protos.dynaforms.dal.jpa.entity.JpaFormType;
import net.obnevex.protos.dynaforms.infra.entity.FormType;
import net.obnevex.protos.dynaforms.infra.query.FormTypeQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormTypeRef;

import org.springframework.stereotype.Repository;

/**
 * do not edit whole file. It is auto generated and might be removed or
 * overriden
 */

@Generated
@Repository
public class JpaFormTypeRepo extends JpaAppEntityRepoBase<FormType, FormTypeRef, FormTypeQuery, JpaFormType>
        implements FormTypeRepo {

    public JpaFormTypeRepo() {
        super(FormType.class, FormTypeRef.class, FormTypeQuery.class, JpaFormType.class);
    }

    @Override
    public JpaQueryBuilder<FormType, FormTypeRef, FormTypeQuery, JpaFormType> queryBuilder(FormTypeQuery q) {
        if (q == null) {
            q = new FormTypeQuery();
        }
        return super.queryBuilder(q)
                ;
    }
}
