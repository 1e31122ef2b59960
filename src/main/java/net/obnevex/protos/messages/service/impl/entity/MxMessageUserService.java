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
import net.obnevex.protos.messages.dal.api.MxMessageUserRepo;
import net.obnevex.protos.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.messages.infra.ref.MxMessageUserRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Messages")
@AppEntityService(entityType = MxMessageUser.class)
public class MxMessageUserService {

    @Autowired
    private MxMessageUserRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public MxMessageUser addMessageUser(MxMessageUser value) {
        repo.addWithTrace(value);
        return value;
    }

    public MxMessageUser updateMessageUser(MxMessageUser value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeMessageUser(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findMessageUserById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeMessageUsers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findMessageUserById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeMessageUser(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    
    public NOptional<MxMessageUserRef> findMessageUserRefById(String id) {
        return findMessageUserById(id).map(MxMessageUser::toRef);
    }

    
    public NOptional<MxMessageUser> findMessageUserById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("user"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<MxMessageUser> findMessageUserByRef(MxMessageUserRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("user"));
        }
        return findMessageUserById(ref.getId());
    }

    
    public List<MxMessageUserRef> findMessageUserRefsByQuery(MxMessageUserQuery query) {
        return findMessageUsersByQuery(query).stream().map(MxMessageUser::toRef).collect(Collectors.toList());
    }

    
    public List<MxMessageUser> findMessageUsersByQuery(MxMessageUserQuery query) {
        return repo.findByQuery(query);
    }

}
