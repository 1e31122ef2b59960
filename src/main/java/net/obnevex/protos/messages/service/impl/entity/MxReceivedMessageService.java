package net.obnevex.protos.messages.service.impl.entity;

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
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.messages.dal.api.MxReceivedMessageRepo;
import net.obnevex.protos.messages.infra.entity.MxReceivedMessage;
import net.obnevex.protos.messages.infra.query.MxReceivedMessageQuery;
import net.obnevex.protos.messages.infra.ref.MxReceivedMessageRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppEntityService(entityType = MxReceivedMessage.class)
@ForModule("Messages")
@Generated
@Service
public class MxReceivedMessageService {

    @Autowired
    private MxReceivedMessageRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public MxReceivedMessageService() {
    }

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
        for (String id : ids) {
            findReceivedMessageById(id).get();//to check that is a valid id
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
        return NOptional.ofNamedSingleton(findReceivedMessagesByQuery(
                        new MxReceivedMessageQuery().whereName().is(name)
                ),
                "receivedMessage " + name);
    }

    /**
     * search messages
     *
     * @param query query
     * @return the list of message refs matching the given query
     */
    public List<MxReceivedMessageRef> findReceivedMessageRefsByQuery(MxReceivedMessageQuery query) {
        return findReceivedMessagesByQuery(query).stream().map(MxReceivedMessage::toRef)
                .collect(Collectors.toList());
    }

    /**
     * search messages
     *
     * @param query query
     * @return the list of messages matching the given query
     */
    public List<MxReceivedMessage> findReceivedMessagesByQuery(MxReceivedMessageQuery query) {
        return repo.findByQuery(query);
    }

}
