package net.obnevex.protos.modules.messages.service.impl.entity;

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
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.modules.messages.dal.api.MxMessageThreadRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageThread;
import net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Messages")
@AppEntityService(entityType = MxMessageThread.class)
public class MxMessageThreadService {
    @Autowired
    private MxMessageThreadRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppContext context;

    public MxMessageThread addMessageThread(MxMessageThread value) {
        repo.addWithTrace(value);
        return value;
    }

    public MxMessageThread updateMessageThread(MxMessageThread value) {
        MxMessageThread old = findMessageThreadById(value.getId()).get();
        if (AppPrincipal.of().isPrivileged() || old.getPermissions() == null || old.getPermissions().getOwner() == null) {
            repo.updateWithTrace(value);
        } else {
            if (!Objects.equals(AppPrincipal.of().getUser().getId(), old.getPermissions().getOwner().getId())) {
                throw new SecurityException("Not allowed");
            }
            // the owner may update the thread even without the required rights
            Sudo.runPrivileged(() -> {
                repo.updateWithTrace(value);
            });
        }
        return value;
    }

    public boolean removeMessageThread(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeByIdWithTrace(id, removeStrategy, repo);
    }

    public Map<String, Boolean> removeMessageThreads(String[] ids) {
        return entityManager.removeAllByIdWithTrace(ids, repo);
    }


    public NOptional<MxMessageThreadRef> findMessageThreadRefByName(String name) {
        return findMessageThreadByName(name).map(MxMessageThread::toRef);
    }

    public NOptional<MxMessageThreadRef> findMessageThreadRefById(String id) {
        return findMessageThreadById(id).map(MxMessageThread::toRef);
    }

    public NOptional<MxMessageThread> findMessageThreadById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("MessageThread"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<MxMessageThread> findMessageThreadByRef(MxMessageThreadRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("MessageThread"));
        }
        return findMessageThreadById(ref.getId());
    }

    public NOptional<MxMessageThread> findMessageThreadByName(String name) {
        return NOptional.ofNamedSingleton(
                this.findMessageThreadsByQuery(new MxMessageThreadQuery().whereName().is(name))
                , "MessageThread " + name);
    }

    public List<MxMessageThreadRef> findMessageThreadRefsByQuery(MxMessageThreadQuery query) {
        return findMessageThreadsByQuery(query).stream()
                .map(MxMessageThread::toRef)
                .collect(Collectors.toList());
    }

    public List<MxMessageThread> findMessageThreadsByQuery(MxMessageThreadQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<MxMessageThread> findPaginatedMessageThreadsByQuery(MxMessageThreadQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    @GeneratorKeep
    public NCreated<MxMessageThread> findOrCreateMessageThread(String id) {
        return findMessageThreadById(id).orElseGetOptionalFrom(() -> MxMessageThreadService.this.findMessageThreadByName(id))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    MxMessageThread item = new MxMessageThread();
                    item.setName(id);
                    item.setShortName(id);
                    addMessageThread(item);
                    return NCreated.ofNew(item);
                });
    }

}
