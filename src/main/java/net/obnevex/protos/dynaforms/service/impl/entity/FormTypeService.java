package net.obnevex.protos.dynaforms.service.impl.entity;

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
import net.obnevex.protos.dynaforms.dal.api.FormTypeRepo;
import net.obnevex.protos.dynaforms.infra.entity.FormType;
import net.obnevex.protos.dynaforms.infra.query.FormTypeQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated

@Service
@ForModule("DynaForms")
@AppEntityService(entityType = FormType.class)
public class FormTypeService {
    @Autowired
    private FormTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public FormType addFormType(FormType value) {
        repo.addWithTrace(value);
        return value;
    }

    public FormType updateFormType(FormType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFormType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFormTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFormTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findFormTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeFormType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FormTypeRef> findFormTypeRefByName(String name) {
        return findFormTypeByName(name).map(FormType::toRef);
    }

    public NOptional<FormTypeRef> findFormTypeRefById(String id) {
        return findFormTypeById(id).map(FormType::toRef);
    }

    public NOptional<FormType> findFormTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("formType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<FormType> findFormTypeByRef(FormTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("formType"));
        }
        return findFormTypeById(ref.getId());
    }

    public NOptional<FormType> findFormTypeByName(String name) {
        return NOptional.ofNamedSingleton(findFormTypesByQuery(
                new FormTypeQuery()
                .whereName().is(name)), "formType " + name);
    }

    public List<FormTypeRef> findFormTypeRefsByQuery(FormTypeQuery query) {
        return findFormTypesByQuery(query).stream().map(FormType::toRef).collect(Collectors.toList());
    }

    public List<FormType> findFormTypesByQuery(FormTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FormType> findPaginatedFormTypesByQuery(FormTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<FormTypeRef>> findFormTypeRefsTreeByQuery(FormTypeQuery query) {
        return findFormTypesTreeByQuery(query).stream().map(x -> x.map(FormType::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<FormType>> findFormTypeNode(String id) {
        return findFormTypeById(id).flatMap(i -> entityManager.findNode(i, x -> findFormTypesByQuery(
                new FormTypeQuery()
                        .whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<FormType>> findFormTypesTreeByQuery(FormTypeQuery query) {
        return AppTreeNodeUtils.toNodes(findFormTypesByQuery(query));
    }

    public NCreated<FormType> findOrCreateFormType(String path) {
        String[] pathArray = Arrays.stream(((path == null ? "" : path).split("/"))).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        FormType parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<FormType> c = findFormTypesByQuery(
                    new FormTypeQuery()
                            .whereParentId().is(parent == null ? null : parent.getId())
                            .whereName().is(pathArray[i])
            );
            FormType item = null;
            if (c.isEmpty()) {
                item = new FormType();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                this.addFormType(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous FormType " + pathArray[i] + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }
}
