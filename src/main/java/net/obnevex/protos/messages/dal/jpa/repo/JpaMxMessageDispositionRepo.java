package net.obnevex.protos.messages.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.messages.dal.jpa.entity.JpaMxMessageDisposition;
import net.obnevex.protos.modules.messages.dal.api.MxMessageDispositionRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition;
import net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaMxMessageDispositionRepo
        extends
        JpaAppEntityRepoBase<MxMessageDisposition, MxMessageDispositionRef, MxMessageDispositionQuery, JpaMxMessageDisposition>
        implements MxMessageDispositionRepo {
    public JpaMxMessageDispositionRepo() {
        super(MxMessageDisposition.class, MxMessageDispositionRef.class, MxMessageDispositionQuery.class, JpaMxMessageDisposition.class);
    }

    @Override
    public JpaQueryBuilder<MxMessageDisposition, MxMessageDispositionRef, MxMessageDispositionQuery, JpaMxMessageDisposition> queryBuilder(MxMessageDispositionQuery q) {
        if (q == null) {
            q = new MxMessageDispositionQuery();
        }
        return super.queryBuilder(q);
    }

}
