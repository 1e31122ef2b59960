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
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.model.InvcSuppliersConfigModel;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Suppliers")
@Generated
@AppEntityService(entityType = InvcSupplier.class)
public class InvcSupplierService {

    @Autowired
    private InvcSupplierRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private InvcSuppliersConfigModuleService configService;

    @Autowired
    private InvcSupplierTypeService typeService;

    @Autowired
    private AppCoreModule coreModule;

            public InvcSupplier addSupplier(InvcSupplier value) {
            repo.addWithTrace(value);
            return value;
        }

        public InvcSupplier updateSupplier(InvcSupplier value) {
            repo.updateWithTrace(value);
            return value;
        }

        public boolean removeSupplier(String id, RemoveStrategy removeStrategy) {
            return entityManager.removeWithTrace(findSupplierById(id).get(), removeStrategy, repo);
        }

        public Map<String, Boolean> removeSuppliers(String[] ids) {
            Map<String, Boolean> result = new LinkedHashMap<>();
            // make sure every id exists before removing any of them
            for (String id : ids) {
                findSupplierById(id).get();
            }
            for (String id : ids) {
                result.put(id, removeSupplier(id, RemoveStrategy.DEFAULT));
            }
            return result;
        }
    
            public NOptional<InvcSupplierRef> findSupplierRefByName(String name) {
                return findSupplierByName(name).map(InvcSupplier::toRef);
            }
        
    public NOptional<InvcSupplierRef> findSupplierRefById(String id) {
        return findSupplierById(id).map(InvcSupplier::toRef);
    }

    public NOptional<InvcSupplier> findSupplierById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplier"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplier> findSupplierByRef(InvcSupplierRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplier"));
        }
        return findSupplierById(ref.getId());
    }

    public NOptional<InvcSupplier> findSupplierByName(String name) {
        return NOptional.ofNamedSingleton(findSuppliersByQuery(new InvcSupplierQuery().whereName().is(name)), "supplier " + name);
    }

    public NOptional<InvcSupplier> findSupplierByShortName(String name) {
        return NOptional.ofNamedSingleton(findSuppliersByQuery(new InvcSupplierQuery().whereShortName().is(name)), "supplier " + name);
    }

    public List<InvcSupplierRef> findSupplierRefsByQuery(InvcSupplierQuery query) {
        return findSuppliersByQuery(query).stream().map(InvcSupplier::toRef).collect(Collectors.toList());
    }

    public List<InvcSupplier> findSuppliersByQuery(InvcSupplierQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcSupplier> findPaginatedSuppliersByQuery(InvcSupplierQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<InvcSupplierRef>> findSupplierRefsTreeByQuery(InvcSupplierQuery query) {
        return findSuppliersTreeByQuery(query).stream().map(x -> x.map(InvcSupplier::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<InvcSupplier>> findSupplierNode(String id) {
        return findSupplierById(id).flatMap(i -> entityManager.findNode(i, x -> findSuppliersByQuery(new InvcSupplierQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<InvcSupplier>> findSuppliersTreeByQuery(InvcSupplierQuery query) {
        return AppTreeNodeUtils.toNodes(findSuppliersByQuery(query));
    }

    /**
     * Walks the given path level by level, reusing existing suppliers and
     * creating the missing ones under their parent.
     */
    public NCreated<InvcSupplier> findOrCreateSupplier(String path) {
        InvcSuppliersConfigModel moduleConfig = configService.findModuleConfig();
        if (moduleConfig == null) {
            moduleConfig = new InvcSuppliersConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, moduleConfig.getSupplierTreeLevels());
        InvcSupplier parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<InvcSupplier> c = findSuppliersByQuery(new InvcSupplierQuery().whereParentId().is(parent == null ? null : parent.getId())
                .whereShortName().is(pathArray[i].getName()));
                    InvcSupplier item = null;
                    if (c.isEmpty()) {
                        item = new InvcSupplier();
                        item.setShortName(pathArray[i].getName());
                                            item.setName(pathArray[i].getName());
                                                                item.setSupplierType(typeService.findOrCreateSupplierType(pathArray[i].getType())
                                                    .get().toRef());
                                                            if (parent != null) {
                                                item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                            }
                            item.setHomeInstitution(coreModule.findDefaultHomeInstitution().get());
                        addSupplier(item);
                        parent = item;
                        isNew = true;
                    } else if (c.size() == 1) {
                        parent = c.get(0);
                        isNew = false;
                    } else {
                        throw new IllegalArgumentException("Ambiguous " + "Supplier"
                            + " "
                            + pathArray[i].getName()
                            + (parent == null ? " as root"
                            : " as child of " + parent.getId())
                        );
                    }
                }
                return new NCreated(parent, isNew);
            }

            }
