package net.obnevex.protos.messages.service.impl.entity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.messages.dal.api.MxMessageDispositionRepo;
import net.obnevex.protos.messages.infra.entity.MxMessageDisposition;
import net.obnevex.protos.messages.infra.query.MxMessageDispositionQuery;
import net.obnevex.protos.messages.infra.ref.MxMessageDispositionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Messages")
@AppEntityService(entityType = MxMessageDisposition.class)
public class MxMessageDispositionService {

    @Autowired
    private MxMessageDispositionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public MxMessageDisposition addMessageDisposition(MxMessageDisposition value) {
        repo.addWithTrace(value);
        return value;
    }

    public MxMessageDisposition updateMessageDisposition(MxMessageDisposition value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeMessageDisposition(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findMessageDispositionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeMessageDispositions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findMessageDispositionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeMessageDisposition(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<MxMessageDispositionRef> findMessageDispositionRefByName(String name) {
        return findMessageDispositionByName(name).map(MxMessageDisposition::toRef);
    }

    
    public NOptional<MxMessageDispositionRef> findMessageDispositionRefById(String id) {
        return findMessageDispositionById(id).map(MxMessageDisposition::toRef);
    }

    
    public NOptional<MxMessageDisposition> findMessageDispositionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("messageDisposition"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<MxMessageDisposition> findMessageDispositionByRef(MxMessageDispositionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("messageDisposition"));
        }
        return findMessageDispositionById(ref.getId());
    }

    public NOptional<MxMessageDisposition> findMessageDispositionByName(String name) {
        return NOptional.ofNamedSingleton(
                findMessageDispositionsByQuery(new MxMessageDispositionQuery()
                        .whereName().is(name)), "messageDisposition " + name
        );
    }

    
    public List<MxMessageDispositionRef> findMessageDispositionRefsByQuery(MxMessageDispositionQuery query) {
        return findMessageDispositionsByQuery(query).stream().map(MxMessageDisposition::toRef).collect(Collectors.toList());
    }

    
    public List<MxMessageDisposition> findMessageDispositionsByQuery(MxMessageDispositionQuery query) {
        return repo.findByQuery(query);
    }

    
    public List<AppTreeNode<MxMessageDispositionRef>> findMessageDispositionRefsTreeByQuery(MxMessageDispositionQuery query) {
        return findMessageDispositionsTreeByQuery(query).stream()
                .map(x -> x.map(MxMessageDisposition::toRef))
                .collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<MxMessageDisposition>> findMessageDispositionNode(String id) {
        return findMessageDispositionById(id).flatMap(i -> entityManager.findNode(i, x -> findMessageDispositionsByQuery(new MxMessageDispositionQuery().whereParentId().is(x.getId()))));
    }

    
    public List<AppTreeNode<MxMessageDisposition>> findMessageDispositionsTreeByQuery(MxMessageDispositionQuery query) {
        return AppTreeNodeUtils.toNodes(findMessageDispositionsByQuery(query));
    }

    public NCreated<MxMessageDisposition> findOrCreateMessageDisposition(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/"))
                .map(String::trim)
                .filter(x -> x.length() > 0)
                .toArray(String[]::new);
        MxMessageDisposition parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<MxMessageDisposition> c = findMessageDispositionsByQuery(new MxMessageDispositionQuery().whereParentId().is((parent == null ? null : parent.getId())).whereName().is(pathArray[i]));
            MxMessageDisposition item = null;
            if (c.isEmpty()) {
                item = new MxMessageDisposition();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addMessageDisposition(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous MessageDisposition " + pathArray[i] + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
