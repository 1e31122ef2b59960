package net.obnevex.protos.itsm.projects.service.impl.entity;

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
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.itsm.projects.dal.api.ItsmEnvRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnv;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmEnv.class)
public class ItsmEnvService {
    @Autowired
    private ItsmEnvRepo repo;

    @Autowired
    private AppEntityManager entityManager;


    public ItsmEnv addEnv(ItsmEnv value) {
            repo.addWithTrace(value);
            return value;
    }

    public  ItsmEnv updateEnv(ItsmEnv value) {
            repo.updateWithTrace(value);
            return value;
    }

    public  boolean removeEnv(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findEnvById(id).get(),
                 removeStrategy,
                repo
                );
    }

    public  Map<String,Boolean> removeEnvs(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findEnvById(id).get();//force not null
        }
        for (String id : ids) {
            result.put(id,
                removeEnv(id,RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    public NOptional<ItsmEnvRef> findEnvRefByName(String name) {
        return findEnvByName(name).map(ItsmEnv::toRef);
    }

    public  NOptional<ItsmEnvRef> findEnvRefById(String id) {
        return findEnvById(id).map(ItsmEnv::toRef);
    }
    public  NOptional<ItsmEnv> findEnvById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("env"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public  NOptional<ItsmEnv> findEnvByRef(ItsmEnvRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("env"));
        }
        return findEnvById(ref.getId());
    }
    
    public  NOptional<ItsmEnv> findEnvByName(String name) {
        return NOptional.ofNamedSingleton(findEnvsByQuery(new ItsmEnvQuery().whereName().is(name)), "env "+name);
    }

    public List<ItsmEnvRef> findEnvRefsByQuery(ItsmEnvQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<ItsmEnv> findEnvsByQuery(ItsmEnvQuery query) {
        return repo.findByQuery(query);
    }

    public  AppPaginated<ItsmEnv> findPaginatedEnvsByQuery(ItsmEnvQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    public long countEnvsByQuery(ItsmEnvQuery query) {
        return repo.countByQuery(query);
    }
    public  boolean isEmptyEnvsByQuery(ItsmEnvQuery query) {
        return repo.isEmptyByQuery(query);
    }
    public  boolean existsEnvsByQuery(ItsmEnvQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<ItsmEnvRef>> findEnvRefsTreeByQuery(ItsmEnvQuery query) {
        return findEnvsTreeByQuery(query).stream().map(x->x.map(ItsmEnv::toRef)).collect(Collectors.toList());
    }

    public  NOptional<AppTreeNode<ItsmEnv>> findEnvNode(String id) {
        return findEnvById(id).flatMap(i -> entityManager.findNode(
                i,
                x-> findEnvsByQuery(new ItsmEnvQuery().whereParentId().is(x.getId())))
        );
    }
    public List<AppTreeNode<ItsmEnv>> findEnvsTreeByQuery(ItsmEnvQuery query) {
        return AppTreeNodeUtils.toNodes(findEnvsByQuery(query));
    }
    public NCreated<ItsmEnv> findOrCreateEnv(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmEnv parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmEnv> c = findEnvsByQuery(new ItsmEnvQuery().whereParentId().is(
                    parent == null ? null : parent.getId()
            ).whereName().is(pathArray[i]));
            ItsmEnv item = null;
            if (c.isEmpty()) {
                item = new ItsmEnv();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                this.addEnv(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            }else {
                throw new IllegalArgumentException("Ambiguous Env " + pathArray[i] +
                        (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
