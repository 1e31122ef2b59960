package net.obnevex.protos.modules.messages.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.modules.messages.dal.api.MxMessageRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;
import net.obnevex.protos.modules.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Messages")
@AppEntityService(entityType = MxMessage.class)
@Slf4j
public class MxMessageService {


    @Autowired
    private MxMessageRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    protected AppContext context;

    public MxMessage addMessage(MxMessage value) {
        repo.addWithTrace(value);
        return value;
    }

    public MxMessage updateMessage(MxMessage value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeMessage(String id, RemoveStrategy removeStrategy) {
        MxMessage m = findMessageById(id).get();
        if (Objects.equals(m.getTrace().getCreationUser().getId(), AppPrincipal.of().getUser().getId())) {
            return Sudo.callPrivileged(() -> entityManager.removeWithTrace(m, removeStrategy, repo)
            );
        } else {
            return entityManager.removeWithTrace(m, removeStrategy, repo);
        }
    }

    public boolean removeMessage(String id) {
        return entityManager.removeWithTrace(findMessageById(id).get(), repo);
    }

    public Map<String, Boolean> removeMessages(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findMessageById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeMessage(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<MxMessageRef> findMessageRefByName(String name) {
        return findMessageByName(name).map(MxMessage::toRef);
    }

    public NOptional<MxMessageRef> findMessageRefById(String id) {
        return findMessageById(id).map(MxMessage::toRef);
    }

    public NOptional<MxMessage> findMessageById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("message"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<MxMessage> findMessageByRef(MxMessageRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("message"));
        }
        return findMessageById(ref.getId());
    }

    public NOptional<MxMessage> findMessageByName(String name) {
        return NOptional.ofNamedSingleton(findMessagesByQuery(new MxMessageQuery().whereName().is(name)), "message " + name);
    }

    public List<MxMessageRef> findMessageRefsByQuery(MxMessageQuery query) {
        return findMessagesByQuery(query).stream().map(MxMessage::toRef).collect(Collectors.toList());
    }

    public List<MxMessage> findMessagesByQuery(MxMessageQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<MxMessage> findPaginatedMessagesByQuery(MxMessageQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
