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
import net.obnevex.protos.modules.files.dal.api.FsDriveRepo;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.infra.query.FsDriveQuery;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Files")
@AppEntityService(entityType = FsDrive.class)
public class FsDriveService {
    @Autowired
    private FsDriveRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public FsDrive addDrive(FsDrive e) {
        repo.addWithTrace(e);
        return e;
    }

    public FsDrive updateDrive(FsDrive e) {
        repo.updateWithTrace(e);
        return e;
    }

    public boolean removeDrive(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findDriveById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeDrives(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<String, Boolean>();
        // fail before removing anything if any id is unknown
        for (String id : ids) {
            findDriveById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeDrive(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    //<editor-fold desc="Find Drive Ref">
    public NOptional<FsDriveRef> findDriveRefByName(String name) {
        return findDriveByName(name).map(FsDrive::toRef);
    }

    public NOptional<FsDriveRef> findDriveRefById(String id) {
        return findDriveById(id).map(FsDrive::toRef);
    }
    //</editor-fold>


    //<editor-fold desc="Find Drive ">
    public NOptional<FsDrive> findDriveById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("fsDrive"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FsDrive> findDriveByRef(FsDriveRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("fsDrive"));
        }
        return findDriveById(ref.getId());
    }

    public NOptional<FsDrive> findDriveByName(String name) {
        return NOptional.ofNamedSingleton(findDrivesByQuery(new FsDriveQuery().whereName().is(name)), "fsDrive " + name);
    }
    //</editor-fold>

    //<editor-fold desc="Find Drives List Ref">
    public List<FsDriveRef> findDriveRefsByQuery(FsDriveQuery query) {
        return findDrivesByQuery(query).stream().map(FsDrive::toRef)
                .collect(Collectors.toList());
    }
    //</editor-fold>

    //<editor-fold desc="Find Drives List">
    public List<FsDrive> findDrivesByQuery(FsDriveQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FsDrive> findPaginatedDrivesByQuery(FsDriveQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    //</editor-fold>

    //<editor-fold desc="Find Drives Tree Ref">
    public List<AppTreeNode<FsDriveRef>> findDriveRefsTreeByQuery(FsDriveQuery query) {
        return findDrivesTreeByQuery(query).stream().map(x -> x.map(FsDrive::toRef)).collect(Collectors.toList());
    }

    //</editor-fold>

    //<editor-fold desc="Find Drive Node">
    public NOptional<AppTreeNode<FsDrive>> findDriveNode(String id) {
        return findDriveById(id).flatMap(i -> entityManager.findNode(i, x -> findDrivesByQuery(new FsDriveQuery().whereParentId().is(x.getId()))));
    }
    //</editor-fold>

    //<editor-fold desc="Find Drives Tree">
    public List<AppTreeNode<FsDrive>> findDrivesTreeByQuery(FsDriveQuery query) {
        return AppTreeNodeUtils.toNodes(findDrivesByQuery(query));
    }
    //</editor-fold>

    public NCreated<FsDrive> findOrCreateDrive(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path)
                        .split("/"))
                .map(String::trim)
                .filter(x -> x.length() > 0)
                .toArray(String[]::new)
                ;
        FsDrive parent = null;
        boolean isNew = false;

        for (int i = 0; i < pathArray.length; i++) {
            List<FsDrive> c = findDrivesByQuery(new FsDriveQuery().whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i]));
            FsDrive item = null;
            if (c.isEmpty()) {
                item = new FsDrive();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addDrive(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous Drive " + pathArray[i] +
                        (parent == null ? " as root" : (" as child of " + parent.getId()))
                );
            }
        }
        return new NCreated<FsDrive>(parent,isNew);
    }

}
