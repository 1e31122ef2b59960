package net.obnevex.protos.dynaforms.service.impl.entity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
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
import net.obnevex.protos.dynaforms.dal.api.FormTemplateRepo;
import net.obnevex.protos.dynaforms.infra.entity.FormTemplate;
import net.obnevex.protos.dynaforms.infra.query.FormTemplateQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppEntityService(entityType = FormTemplate.class)
@ForModule("DynaForms")
@Generated
public class FormTemplateService {

    @Autowired
    private FormTemplateRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public FormTemplate addFormTemplate(FormTemplate value) {
        value.getRootSection().setId(UUID.randomUUID().toString());
        repo.addWithTrace(value);
        return value;
    }

    public FormTemplate updateFormTemplate(FormTemplate value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFormTemplate(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFormTemplateById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFormTemplates(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findFormTemplateById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeFormTemplate(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FormTemplateRef> findFormTemplateRefByName(String name, AppHomeInstitutionRef institution) {
        return findFormTemplateByName(name, institution).map(FormTemplate::toRef);
    }

    public NOptional<FormTemplateRef> findFormTemplateRefById(String id) {
        return findFormTemplateById(id).map(FormTemplate::toRef);
    }

    public NOptional<FormTemplate> findFormTemplateById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("formTemplate"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FormTemplate> findFormTemplateByRef(FormTemplateRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("formTemplate"));
        }
        return findFormTemplateById(ref.getId());
    }

    public NOptional<FormTemplate> findFormTemplateByName(String name, AppHomeInstitutionRef institution) {
        return NOptional.ofNamedSingleton(findFormTemplatesByQuery(new FormTemplateQuery().whereName().is(name).whereHomeInstitution().is(institution)), "formTemplate " + name);
    }

    public List<FormTemplateRef> findFormTemplateRefsByQuery(FormTemplateQuery query) {
        return findFormTemplatesByQuery(query).stream().map(FormTemplate::toRef).collect(Collectors.toList());
    }

    public List<FormTemplate> findFormTemplatesByQuery(FormTemplateQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FormTemplate> findPaginatedFormTemplatesByQuery(FormTemplateQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<FormTemplateRef>> findFormTemplateRefsTreeByQuery(FormTemplateQuery query) {
        return findFormTemplatesTreeByQuery(query).stream().map(x -> x.map(FormTemplate::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<FormTemplate>> findFormTemplateNode(String id) {
        return findFormTemplateById(id)
                .flatMap(i -> entityManager.findNode(i, x -> findFormTemplatesByQuery(new FormTemplateQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<FormTemplate>> findFormTemplatesTreeByQuery(FormTemplateQuery query) {
        return AppTreeNodeUtils.toNodes(findFormTemplatesByQuery(query));
    }

    // walks the "/"-separated path, creating each missing template under its parent
    public NCreated<FormTemplate> findOrCreateFormTemplate(String path, AppHomeInstitutionRef institution) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        FormTemplate parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<FormTemplate> c = findFormTemplatesByQuery(new FormTemplateQuery()
                    .whereParentId().is(parent == null ? null : parent.getId())
                    .whereName().is(pathArray[i])
                    .whereHomeInstitution().is(institution)
            );
            FormTemplate item = null;
            if (c.isEmpty()) {
                item = new FormTemplate();
                item.setName(pathArray[i]);
                item.setHomeInstitution(institution);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                this.addFormTemplate(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous FormTemplate " + pathArray[i] + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<FormTemplate>(parent, isNew);
    }

}
