package net.obnevex.protos.messages.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.messages.dal.jpa.entity.JpaMxReceivedMessage;
import net.obnevex.protos.modules.messages.dal.api.MxReceivedMessageRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage;
import net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaMxReceivedMessageRepo
        extends
        JpaAppEntityRepoBase<MxReceivedMessage, MxReceivedMessageRef, MxReceivedMessageQuery, JpaMxReceivedMessage>
        implements MxReceivedMessageRepo {
    public JpaMxReceivedMessageRepo() {
        super(MxReceivedMessage.class, MxReceivedMessageRef.class, MxReceivedMessageQuery.class, JpaMxReceivedMessage.class);
    }

    @Override
    public JpaQueryBuilder<MxReceivedMessage, MxReceivedMessageRef, MxReceivedMessageQuery, JpaMxReceivedMessage> queryBuilder(MxReceivedMessageQuery q) {
        if (q == null) {
            q = new MxReceivedMessageQuery();
        }
        return super.queryBuilder(q);
    }

}
