package net.obnevex.protos.institutions.service.impl.entity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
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
import net.obnevex.protos.institutions.dal.api.AppHomeInstitutionRepo;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionType;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppHomeInstitution.class)
public class AppHomeInstitutionService {

    @Autowired
    private AppHomeInstitutionRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private AppInstitutionsConfigModuleService configService;

    @Autowired
    private AppInstitutionTypeService typeService;

    public AppHomeInstitution addHomeInstitution(AppHomeInstitution value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppHomeInstitution updateHomeInstitution(AppHomeInstitution value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeHomeInstitution(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findHomeInstitutionById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeHomeInstitutions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findHomeInstitutionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeHomeInstitution(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppHomeInstitutionRef> findHomeInstitutionRefByName(String name) {
        return findHomeInstitutionByName(name).map(AppHomeInstitution::toRef);
    }

    public NOptional<AppHomeInstitutionRef> findHomeInstitutionRefById(String id) {
    	return findHomeInstitutionById(id).map(AppHomeInstitution::toRef);
    }

    public NOptional<AppHomeInstitution> findHomeInstitutionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institution"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppHomeInstitution> findHomeInstitutionByRef(AppHomeInstitutionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institution"));
        }
        return findHomeInstitutionById(ref.getId());
    }

    public NOptional<AppHomeInstitution> findHomeInstitutionByName(String name) {
        return NOptional.ofNamedSingleton(findHomeInstitutionsByQuery(new AppHomeInstitutionQuery().whereName().is(name)), "HomeInstitution " + name);
    }

    public List<AppHomeInstitutionRef> findHomeInstitutionRefsByQuery(AppHomeInstitutionQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppHomeInstitution> findHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppHomeInstitution> findPaginatedHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<AppHomeInstitutionRef>> findHomeInstitutionRefsTreeByQuery(AppHomeInstitutionQuery query) {
        return findHomeInstitutionsTreeByQuery(query).stream().map(x -> x.map(AppHomeInstitution::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<AppHomeInstitution>> findHomeInstitutionNode(String id) {
        return findHomeInstitutionById(id).flatMap(i ->
                entityManager.findNode(i, x -> findHomeInstitutionsByQuery(new AppHomeInstitutionQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<AppHomeInstitution>> findHomeInstitutionsTreeByQuery(AppHomeInstitutionQuery query) {
        return AppTreeNodeUtils.toNodes(findHomeInstitutionsByQuery(query));
    }

    public NOptional<AppHomeInstitution> findHomeInstitutionByPath(String path) {
        AppInstitutionsConfigModel moduleConfig = configService.findModuleConfig();
        if (moduleConfig == null) {
            moduleConfig = new AppInstitutionsConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, moduleConfig.getInstitutionTreeLevels());
        AppHomeInstitution parent = null;
        for (int i = 0; i < pathArray.length; i++) {
            List<AppHomeInstitution> c = findHomeInstitutionsByQuery(new AppHomeInstitutionQuery()
                    .whereParentId().is(parent == null ? null : parent.getId())
                    .whereName().is(pathArray[i].getName())
            );
            if (c.isEmpty()) {
                return NOptional.ofEmpty(NMsg.ofC("Missing HomeInstitution %s", Arrays.stream(pathArray).limit(i + 1).map(x -> x.getName()).collect(Collectors.joining("/"))));
            }
            if (c.size() != 1) {
                return NOptional.ofError(NMsg.ofC("Ambiguous HomeInstitution %s %s", pathArray[i].getName(), parent == null ? " as root" : " as child of " + parent.getId()));
            }
            parent = c.get(0);
        }
        return NOptional.of(parent);
    }

    public NCreated<AppHomeInstitution> findOrCreateHomeInstitution(String path) {
        AppInstitutionsConfigModel moduleConfig = configService.findModuleConfig();
        if (moduleConfig == null) {
            moduleConfig = new AppInstitutionsConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, moduleConfig.getInstitutionTreeLevels());
        AppHomeInstitution parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<AppHomeInstitution> c = findHomeInstitutionsByQuery(new AppHomeInstitutionQuery()
                    .whereParentId().is(parent == null ? null : parent.getId())
                    .whereName().is(pathArray[i].getName())
            );
            AppHomeInstitution item = null;
            if (c.isEmpty()) {
                item = new AppHomeInstitution();
                item.setName(pathArray[i].getName());
                item.setInstitutionType(typeService.findOrCreateInstitutionType(pathArray[i].getType()).get().toRef());
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addHomeInstitution(item);
                parent = item;
                isNew = true;
            } else {
                if (c.size() != 1) {
                    throw new IllegalArgumentException("Ambiguous HomeInstitution " + pathArray[i].getName() + (parent == null ? " as root" : " as child of " + parent.getId()));
                }
                parent = c.get(0);
                isNew = false;
            }
        }
        return new NCreated<>(parent, isNew);
    }
}
