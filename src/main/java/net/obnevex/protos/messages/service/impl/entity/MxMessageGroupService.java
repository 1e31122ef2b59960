package net.obnevex.protos.messages.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.messages.dal.api.MxMessageGroupRepo;
import net.obnevex.protos.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.messages.infra.ref.MxMessageGroupRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Messages")
@AppEntityService(entityType = MxMessageGroup.class)
public class MxMessageGroupService {

    @Autowired
    private MxMessageGroupRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppContext context;

    public MxMessageGroup addMessageGroup(MxMessageGroup value) {
        repo.addWithTrace(value);
        return value;
    }

    public MxMessageGroup updateMessageGroup(MxMessageGroup value) {
        MxMessageGroup old = findMessageGroupById(value.getId()).get();
        if (AppPrincipal.of().isPrivileged()) {
            repo.updateWithTrace(value);
        } else if (old.getPermissions() != null
                && old.getPermissions().getOwner() != null) {
            if (Objects.equals(AppPrincipal.of().getUser().getId(), old.getPermissions().getOwner().getId())) {
                Sudo.runPrivileged(()->{
                    repo.updateWithTrace(value);
                });
            } else {
                throw new SecurityException("Not allowed");
            }
        } else {
            repo.updateWithTrace(value);
        }
        return value;
    }

    public boolean removeMessageGroup(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findMessageGroupById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeMessageGroups(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findMessageGroupById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeMessageGroup(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<MxMessageGroupRef> findMessageGroupRefByName(String name) {
        return findMessageGroupByName(name).map(MxMessageGroup::toRef);
    }

    
    public NOptional<MxMessageGroupRef> findMessageGroupRefById(String id) {
        return findMessageGroupById(id).map(MxMessageGroup::toRef);
    }

    
    public NOptional<MxMessageGroup> findMessageGroupById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("MessageGroup"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<MxMessageGroup> findMessageGroupByRef(MxMessageGroupRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("MessageGroup"));
        }
        return findMessageGroupById(ref.getId());
    }

    public NOptional<MxMessageGroup> findMessageGroupByName(String name) {
        return NOptional.ofNamedSingleton(
                findMessageGroupsByQuery(new MxMessageGroupQuery()
                        .whereName().is(name)), "MessageGroup " + name
        );
    }

    
    public List<MxMessageGroupRef> findMessageGroupRefsByQuery(MxMessageGroupQuery query) {
        return findMessageGroupsByQuery(query).stream().map(MxMessageGroup::toRef).collect(Collectors.toList());
    }

    
    public List<MxMessageGroup> findMessageGroupsByQuery(MxMessageGroupQuery query) {
        return repo.findByQuery(query);
    }

    @GeneratorKeep
    public NCreated<MxMessageGroup> findOrCreateMessageGroup(String id) {
        return findMessageGroupById(id).orElseUse(() -> findMessageGroupByName(id))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    MxMessageGroup item = new MxMessageGroup();
                    item.setName(id);
                    item.setShortName(id);
                    addMessageGroup(item);
                    return NCreated.ofNew(item);
                });
    }

}
