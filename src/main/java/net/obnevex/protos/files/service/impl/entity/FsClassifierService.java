package net.obnevex.protos.files.service.impl.entity;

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
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.modules.files.dal.api.FsClassifierRepo;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.query.FsClassifierQuery;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Files")
@AppEntityService(entityType = FsClassifier.class)
public class FsClassifierService {
    @Autowired
    private FsClassifierRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public FsClassifier addClassifier(FsClassifier e) {
        repo.addWithTrace(e);
        return e;
    }

    public FsClassifier updateClassifier(FsClassifier e) {
        repo.updateWithTrace(e);
        return e;
    }

    public boolean removeClassifier(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findClassifierById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeClassifiers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<String, Boolean>();
        // fail before removing anything if any id is unknown
        for (String id : ids) {
            findClassifierById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeClassifier(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    //<editor-fold desc="Find Classifier Ref">
    public NOptional<FsClassifierRef> findClassifierRefByName(String name, FsDriveRef drive) {
        return findClassifierByName(name, drive).map(FsClassifier::toRef);
    }

    public NOptional<FsClassifierRef> findClassifierRefById(String id) {
        return findClassifierById(id).map(FsClassifier::toRef);
    }
    //</editor-fold>


    //<editor-fold desc="Find Classifier ">
    public NOptional<FsClassifier> findClassifierById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("fsClassifier"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FsClassifier> findClassifierByRef(FsClassifierRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("fsClassifier"));
        }
        return findClassifierById(ref.getId());
    }

    public NOptional<FsClassifier> findClassifierByName(String name, FsDriveRef drive) {
        return NOptional.ofNamedSingleton(findClassifiersByQuery(new FsClassifierQuery().whereName().is(name).whereDrive().is(drive)), "fsClassifier " + name);
    }
    //</editor-fold>

    //<editor-fold desc="Find Classifiers List Ref">
    public List<FsClassifierRef> findClassifierRefsByQuery(FsClassifierQuery query) {
        return findClassifiersByQuery(query).stream().map(FsClassifier::toRef)
                .collect(Collectors.toList());
    }
    //</editor-fold>

    //<editor-fold desc="Find Classifiers List">
    public List<FsClassifier> findClassifiersByQuery(FsClassifierQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FsClassifier> findPaginatedClassifiersByQuery(FsClassifierQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    //</editor-fold>

    //<editor-fold desc="Find Classifiers Tree Ref">
    public List<AppTreeNode<FsClassifierRef>> findClassifierRefsTreeByQuery(FsClassifierQuery query) {
        return findClassifiersTreeByQuery(query).stream().map(x -> x.map(FsClassifier::toRef)).collect(Collectors.toList());
    }

    //</editor-fold>

    //<editor-fold desc="Find Classifier Node">
    public NOptional<AppTreeNode<FsClassifier>> findClassifierNode(String id) {
        return findClassifierById(id).flatMap(i -> entityManager.findNode(i, x -> findClassifiersByQuery(new FsClassifierQuery().whereParentId().is(x.getId()))));
    }
    //</editor-fold>

    //<editor-fold desc="Find Classifiers Tree">
    public List<AppTreeNode<FsClassifier>> findClassifiersTreeByQuery(FsClassifierQuery query) {
        return AppTreeNodeUtils.toNodes(findClassifiersByQuery(query));
    }
    //</editor-fold>

    public NCreated<FsClassifier> findOrCreateClassifier(String path, FsDriveRef drive, String type) {
        String[] pathArray = Arrays.stream((path == null ? "" : path)
                        .split("/"))
                .map(String::trim)
                .filter(x -> x.length() > 0)
                .toArray(String[]::new)
                ;
        FsClassifier parent = null;
        boolean isNew = false;

        for (int i = 0; i < pathArray.length; i++) {
            List<FsClassifier> c = findClassifiersByQuery(new FsClassifierQuery().whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i]).whereDrive().is(drive));
            FsClassifier item = null;
            if (c.isEmpty()) {
                item = new FsClassifier();
                item.setName(pathArray[i]);
                item.setDrive(drive);
                item.setType(type);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addClassifier(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous Classifier " + pathArray[i] +
                        (parent == null ? " as root" : (" as child of " + parent.getId()))
                );
            }
        }
        return new NCreated<FsClassifier>(parent,isNew);
    }

}
