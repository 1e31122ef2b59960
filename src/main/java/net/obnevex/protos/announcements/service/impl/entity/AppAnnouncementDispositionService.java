package net.obnevex.protos.announcements.service.impl.entity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.announcements.dal.api.AppAnnouncementDispositionRepo;
import net.obnevex.protos.announcements.infra.entity.AppAnnouncementDisposition;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementDispositionQuery;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementDispositionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Announcements")
@Generated
@AppEntityService(entityType = AppAnnouncementDisposition.class)
public class AppAnnouncementDispositionService {
    @Autowired
    private AppAnnouncementDispositionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AppAnnouncementDisposition addAnnouncementDisposition(AppAnnouncementDisposition value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppAnnouncementDisposition updateAnnouncementDisposition(AppAnnouncementDisposition value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeAnnouncementDisposition(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findAnnouncementDispositionById(id).get(),
                removeStrategy
                , repo
        );
    }

    public Map<String, Boolean> removeAnnouncementDispositions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findAnnouncementDispositionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeAnnouncementDisposition(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppAnnouncementDispositionRef> findAnnouncementDispositionRefByName(String name) {
        return findAnnouncementDispositionByName(name).map(AppAnnouncementDisposition::toRef);
    }

    public NOptional<AppAnnouncementDispositionRef> findAnnouncementDispositionRefById(String id) {
        return findAnnouncementDispositionById(id).map(AppAnnouncementDisposition::toRef);
    }

    public NOptional<AppAnnouncementDisposition> findAnnouncementDispositionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("announcementDisposition"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<AppAnnouncementDisposition> findAnnouncementDispositionByRef(AppAnnouncementDispositionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("announcementDisposition"));
        }
        return findAnnouncementDispositionById(ref.getId());
    }

    public NOptional<AppAnnouncementDisposition> findAnnouncementDispositionByName(String name) {
        return NOptional.ofNamedSingleton(findAnnouncementDispositionsByQuery(
                        new AppAnnouncementDispositionQuery()
                                .whereName().is(name)
                ),
                "announcementDisposition " + name)
                ;
    }

    public List<AppAnnouncementDispositionRef> findAnnouncementDispositionRefsByQuery(AppAnnouncementDispositionQuery query) {
        return findAnnouncementDispositionsByQuery(query).stream().map(AppAnnouncementDisposition::toRef).collect(Collectors.toList());
    }

    public List<AppAnnouncementDisposition> findAnnouncementDispositionsByQuery(AppAnnouncementDispositionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppAnnouncementDisposition> findPaginatedAnnouncementDispositionsByQuery(AppAnnouncementDispositionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<AppAnnouncementDispositionRef>> findAnnouncementDispositionRefsTreeByQuery(AppAnnouncementDispositionQuery query) {
        return findAnnouncementDispositionsTreeByQuery(query).stream()
                .map(x -> x.map(AppAnnouncementDisposition::toRef))
                .collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<AppAnnouncementDisposition>> findAnnouncementDispositionNode(String id) {
        return findAnnouncementDispositionById(id).flatMap(
                i -> entityManager.findNode(i,
                        x -> findAnnouncementDispositionsByQuery(
                                new AppAnnouncementDispositionQuery()
                                        .whereParentId().is(x.getId())
                        )
                )
        )
                ;
    }

    public List<AppTreeNode<AppAnnouncementDisposition>> findAnnouncementDispositionsTreeByQuery(AppAnnouncementDispositionQuery query) {
        return AppTreeNodeUtils.toNodes(findAnnouncementDispositionsByQuery(query));
    }


    public NCreated<AppAnnouncementDisposition> findOrCreateAnnouncementDisposition(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        AppAnnouncementDisposition parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<AppAnnouncementDisposition> c = findAnnouncementDispositionsByQuery(
                    new AppAnnouncementDispositionQuery()
                            .whereParentId().is(parent == null ? null : parent.getId())
                            .whereName().is(pathArray[i])
            );
            AppAnnouncementDisposition item = null;
            if (c.isEmpty()) {
                item = new AppAnnouncementDisposition();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                this.addAnnouncementDisposition(item);
                parent = item;
                isNew = true;
            } else {
                if (c.size() != 1) {
                    throw new IllegalArgumentException("Ambiguous AnnouncementDisposition " + pathArray[i] + (parent == null ? " as root" : " as child of " + parent.getId()));
                }
                parent = c.get(0);
                isNew = false;
            }
        }
        return new NCreated(parent, isNew);
    }
}
