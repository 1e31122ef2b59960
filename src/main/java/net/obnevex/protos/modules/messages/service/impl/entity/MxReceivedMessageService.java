package net.obnevex.protos.modules.messages.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.modules.messages.dal.api.MxReceivedMessageRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage;
import net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Messages")
@AppEntityService(entityType = MxReceivedMessage.class)
public class MxReceivedMessageService {
    @Autowired
    private MxReceivedMessageRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public MxReceivedMessage addReceivedMessage(MxReceivedMessage value) {
        repo.addWithTrace(value);
        return value;
    }

    public MxReceivedMessage updateReceivedMessage(MxReceivedMessage value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeReceivedMessage(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findReceivedMessageById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeReceivedMessages(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findReceivedMessageById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeReceivedMessage(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<MxReceivedMessageRef> findReceivedMessageRefByName(String name) {
        return findReceivedMessageByName(name).map(MxReceivedMessage::toRef);
    }

    public NOptional<MxReceivedMessageRef> findReceivedMessageRefById(String id) {
        return findReceivedMessageById(id).map(MxReceivedMessage::toRef);
    }

    public NOptional<MxReceivedMessage> findReceivedMessageById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("receivedMessage"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<MxReceivedMessage> findReceivedMessageByRef(MxReceivedMessageRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("receivedMessage"));
        }
        return findReceivedMessageById(ref.getId());
    }

    public NOptional<MxReceivedMessage> findReceivedMessageByName(String name) {
        return NOptional.ofNamedSingleton(
                this.findReceivedMessagesByQuery(new MxReceivedMessageQuery().whereName().is(name))
                , "receivedMessage " + name);
    }

    public List<MxReceivedMessageRef> findReceivedMessageRefsByQuery(MxReceivedMessageQuery query) {
        return findReceivedMessagesByQuery(query).stream()
                .map(MxReceivedMessage::toRef)
                .collect(Collectors.toList());
    }

    public List<MxReceivedMessage> findReceivedMessagesByQuery(MxReceivedMessageQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<MxReceivedMessage> findPaginatedReceivedMessagesByQuery(MxReceivedMessageQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
