package net.obnevex.protos.suppliers.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.AppNameAndType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierActivityRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivity;
import net.obnevex.protos.suppliers.infra.model.InvcSuppliersConfigModel;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Suppliers")
@AppEntityService(entityType = InvcSupplierActivity.class)
public class InvcSupplierActivityService {
    @Autowired
    private InvcSupplierActivityRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private InvcSuppliersConfigModuleService configService;
    @Autowired
    private InvcSupplierActivityTypeService typeService;


    public InvcSupplierActivity addActivity(InvcSupplierActivity value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvcSupplierActivity updateActivity(InvcSupplierActivity value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeActivity(String id, RemoveStrategy strategy) {
        InvcSupplierActivity existing = findActivityById(id).get();
        return entityManager.removeWithTrace(existing, strategy, repo);
    }

    public Map<String, Boolean> removeActivities(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findActivityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeActivity(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcSupplierActivityRef> findActivityRefByName(String name) {
        return findActivityByName(name).map(InvcSupplierActivity::toRef);
    }

    public NOptional<InvcSupplierActivityRef> findActivityRefById(String id) {
        return findActivityById(id).map(InvcSupplierActivity::toRef);
    }

    public NOptional<InvcSupplierActivity> findActivityById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierActivity"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplierActivity> findActivityByRef(InvcSupplierActivityRef id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierActivity"));
        }
        return findActivityById(id.getId());
    }


    public NOptional<InvcSupplierActivity> findActivityByName(String name) {
        return NOptional.ofNamedSingleton(
                findActivitiesByQuery(
                        new InvcSupplierActivityQuery()
                                .whereName().is(name)
                ),
                "supplierActivity " + name
        );
    }

    public List<InvcSupplierActivityRef> findActivityRefsByQuery(InvcSupplierActivityQuery query) {
        return findActivitiesByQuery(query).stream().map(InvcSupplierActivity::toRef).collect(Collectors.toList());
    }

    public List<InvcSupplierActivity> findActivitiesByQuery(InvcSupplierActivityQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcSupplierActivity> findPaginatedActivitiesByQuery(InvcSupplierActivityQuery query) {
        return repo.findPaginatedByQuery(query);
    }


    public List<AppTreeNode<InvcSupplierActivityRef>> findActivityRefsTreeByQuery(InvcSupplierActivityQuery query) {
        return findActivitiesTreeByQuery(query).stream().map(x -> x.map(InvcSupplierActivity::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<InvcSupplierActivity>> findActivityNode(String id) {
        return findActivityById(id).flatMap(i -> entityManager.findNode(i,
                x -> findActivitiesByQuery(
                        new InvcSupplierActivityQuery().whereParentId().is(x.getId())
                )
        ));
    }

    public List<AppTreeNode<InvcSupplierActivity>> findActivitiesTreeByQuery(InvcSupplierActivityQuery query) {
        return AppTreeNodeUtils.toNodes(
                findActivitiesByQuery(query)
        );
    }

    public NCreated<InvcSupplierActivity> findOrCreateActivity(String path) {
        InvcSuppliersConfigModel cc = configService.findModuleConfig();
        if (cc == null) {
            cc = new InvcSuppliersConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, cc.getActivityTreeLevels());
        InvcSupplierActivity parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<InvcSupplierActivity> c = findActivitiesByQuery(
                    new InvcSupplierActivityQuery()
                            .whereParentId().is(parent == null ? null : parent.getId())
                            .whereName().is(pathArray[i].getName())
            );
            InvcSupplierActivity item = null;
            if (c.isEmpty()) {
                item = new InvcSupplierActivity();
                item.setName(pathArray[i].getName());
                item.setActivityType(typeService.findOrCreateActivityType(pathArray[i].getType()).get().toRef());
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addActivity(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous Activity " + pathArray[i].getName() + (parent == null ? " as root" : " as child of " + parent.getId()));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
