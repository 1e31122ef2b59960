package net.obnevex.protos.messages.dal.jpa.repo;

import java.util.List;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.messages.dal.jpa.entity.JpaMxMessage;
import net.obnevex.protos.modules.messages.dal.api.MxMessageRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;
import net.obnevex.protos.modules.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaMxMessageRepo
        extends
        JpaAppEntityRepoBase<MxMessage, MxMessageRef, MxMessageQuery, JpaMxMessage>
        implements MxMessageRepo {
    public JpaMxMessageRepo() {
        super(MxMessage.class, MxMessageRef.class, MxMessageQuery.class, JpaMxMessage.class);
    }

    @Override
    public JpaQueryBuilder<MxMessage, MxMessageRef, MxMessageQuery, JpaMxMessage> queryBuilder(MxMessageQuery q) {
        if (q == null) {
            q = new MxMessageQuery();
        }
        return super.queryBuilder(q)
                .whereStringQuerySelector("channelId", q.whereChannelId())
                .whereStringQuerySelector("rootId", q.whereRootId())
                ;
    }

    @Override
    public List<MxMessage> findByQuery(MxMessageQuery q) {
        return queryBuilder(q).getResultList();
    }

}
