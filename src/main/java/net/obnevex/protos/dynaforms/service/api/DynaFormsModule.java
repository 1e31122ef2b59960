/*
 * Declares the service contract for the dynamic-forms module, covering five entity kinds: form
 * types, form instances, form sessions, form session statuses and form templates. Each kind gets
 * the same set of operations: add, update, single and bulk removal, lookup by name, id or ref,
 * query into lists, refs or pages, and find-or-create. Form types and form templates also have
 * tree-shaped query results. Module-wide settings are read and written as one
 * DynaFormsConfigModel, and a form instance's fields can be flattened into a map.
 */
package net.obnevex.protos.dynaforms.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.entity.FormSessionStatus;
import net.obnevex.protos.dynaforms.infra.entity.FormTemplate;
import net.obnevex.protos.dynaforms.infra.entity.FormType;
import net.obnevex.protos.dynaforms.infra.model.DynaFormsConfigModel;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.query.FormSessionQuery;
import net.obnevex.protos.dynaforms.infra.query.FormSessionStatusQuery;
import net.obnevex.protos.dynaforms.infra.query.FormTemplateQuery;
import net.obnevex.protos.dynaforms.infra.query.FormTypeQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormInstanceRef;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTypeRef;

/**
 * Callers depend only on this interface, so any signature change here must be made in every
 * implementing class as well.
 */
public interface DynaFormsModule {

    /**
     * Add and update both return a FormType rather than void, so callers should use the returned
     * object instead of the one they passed in.
     */
    FormType addFormType(FormType formType);

    FormType updateFormType(FormType formType);

    /**
     * Single removal takes a RemoveStrategy and answers with one flag, while the bulk variant
     * takes no strategy.
     */
    boolean removeFormType(String id, RemoveStrategy removeStrategy);

    /**
     * The bulk form returns a map from string to boolean instead of one flag, so each entry can be
     * checked on its own.
     */
    Map<String, Boolean> removeFormTypes(String[] ids);

    /**
     * Form types are looked up by name alone; the other four kinds also take an
     * AppHomeInstitutionRef for name lookups.
     */
    NOptional<FormTypeRef> findFormTypeRefByName(String name);

    NOptional<FormTypeRef> findFormTypeRefById(String id);

    NOptional<FormType> findFormTypeById(String id);

    /**
     * Ref-based and id-based finders return NOptional, so an absent row is expressed in the return
     * type rather than as a bare null.
     */
    NOptional<FormType> findFormTypeByRef(FormTypeRef formType);

    NOptional<FormType> findFormTypeByName(String name);


    List<FormTypeRef> findFormTypeRefsByQuery(FormTypeQuery query);

    List<FormType> findFormTypesByQuery(FormTypeQuery query);

    /**
     * The same query type feeds the list, ref-list, paginated and tree finders, so one query can
     * be reused across all of them.
     */
    AppPaginated<FormType> findPaginatedFormTypesByQuery(FormTypeQuery query);

    /**
     * Tree results are a list of AppTreeNode, so a query can return more than one root.
     */
    List<AppTreeNode<FormTypeRef>> findFormTypeRefsTreeByQuery(FormTypeQuery formTypeQuery);

    /**
     * Returns the node for a single id, wrapped in NOptional, rather than a whole forest.
     */
    NOptional<AppTreeNode<FormType>> findFormTypeNode(String id);

    List<AppTreeNode<FormType>> findFormTypesTreeByQuery(FormTypeQuery formTypeQuery);

    /**
     * The find-or-create method returns NCreated instead of a bare FormType; like the name finders
     * for form types, it is keyed by name alone.
     */
    NCreated<FormType> findOrCreateFormType(String name);

    FormInstance addFormInstance(FormInstance formInstance);

    FormInstance updateFormInstance(FormInstance formInstance);

    boolean removeFormInstance(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeFormInstances(String[] ids);

    /**
     * Instance names are resolved within an institution, so the same name may be looked up under
     * different institutions.
     */
    NOptional<FormInstanceRef> findFormInstanceRefByName(String name, AppHomeInstitutionRef institution);

    NOptional<FormInstanceRef> findFormInstanceRefById(String id);

    NOptional<FormInstance> findFormInstanceById(String id);

    NOptional<FormInstance> findFormInstanceByRef(FormInstanceRef formInstance);

    NOptional<FormInstance> findFormInstanceByName(String name, AppHomeInstitutionRef institution);


    List<FormInstanceRef> findFormInstanceRefsByQuery(FormInstanceQuery query);

    List<FormInstance> findFormInstancesByQuery(FormInstanceQuery query);

    AppPaginated<FormInstance> findPaginatedFormInstancesByQuery(FormInstanceQuery query);

    /**
     * Like the name finders for this kind, find-or-create is keyed by both name and institution.
     */
    NCreated<FormInstance> findOrCreateFormInstance(String name, AppHomeInstitutionRef institution);

    FormSession addFormSession(FormSession formSession);

    FormSession updateFormSession(FormSession formSession);

    boolean removeFormSession(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeFormSessions(String[] ids);

    NOptional<FormSessionRef> findFormSessionRefByName(String name, AppHomeInstitutionRef institution);

    NOptional<FormSessionRef> findFormSessionRefById(String id);

    NOptional<FormSession> findFormSessionById(String id);

    NOptional<FormSession> findFormSessionByRef(FormSessionRef formSession);

    NOptional<FormSession> findFormSessionByName(String name, AppHomeInstitutionRef institution);


    List<FormSessionRef> findFormSessionRefsByQuery(FormSessionQuery query);

    List<FormSession> findFormSessionsByQuery(FormSessionQuery query);

    AppPaginated<FormSession> findPaginatedFormSessionsByQuery(FormSessionQuery query);

    NCreated<FormSession> findOrCreateFormSession(String name, AppHomeInstitutionRef institution);

    /**
     * Session statuses follow the same institution-scoped naming pattern as sessions and
     * instances.
     */
    FormSessionStatus addFormSessionStatus(FormSessionStatus formSessionStatus);

    FormSessionStatus updateFormSessionStatus(FormSessionStatus formSessionStatus);

    boolean removeFormSessionStatus(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeFormSessionStatuses(String[] ids);

    NOptional<FormSessionStatusRef> findFormSessionStatusRefByName(String name, AppHomeInstitutionRef institution);

    NOptional<FormSessionStatusRef> findFormSessionStatusRefById(String id);

    NOptional<FormSessionStatus> findFormSessionStatusById(String id);

    NOptional<FormSessionStatus> findFormSessionStatusByRef(FormSessionStatusRef formSessionStatus);

    NOptional<FormSessionStatus> findFormSessionStatusByName(String name, AppHomeInstitutionRef institution);


    List<FormSessionStatusRef> findFormSessionStatusRefsByQuery(FormSessionStatusQuery query);

    List<FormSessionStatus> findFormSessionStatusesByQuery(FormSessionStatusQuery query);

    AppPaginated<FormSessionStatus> findPaginatedFormSessionStatusesByQuery(FormSessionStatusQuery query);

    NCreated<FormSessionStatus> findOrCreateFormSessionStatus(String name, AppHomeInstitutionRef institution);

    FormTemplate addFormTemplate(FormTemplate formTemplate);

    FormTemplate updateFormTemplate(FormTemplate formTemplate);

    boolean removeFormTemplate(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeFormTemplates(String[] ids);

    /**
     * The first parameter is named id but sits in the name-lookup slot, next to the institution as
     * in the other scoped name finders.
     */
    NOptional<FormTemplateRef> findFormTemplateRefByName(String id,AppHomeInstitutionRef institution);

    NOptional<FormTemplateRef> findFormTemplateRefById(String id);

    NOptional<FormTemplate> findFormTemplateById(String id);

    NOptional<FormTemplate> findFormTemplateByRef(FormTemplateRef formTemplate);

    NOptional<FormTemplate> findFormTemplateByName(String name,AppHomeInstitutionRef institution);


    List<FormTemplateRef> findFormTemplateRefsByQuery(FormTemplateQuery query);

    List<FormTemplate> findFormTemplatesByQuery(FormTemplateQuery query);

    AppPaginated<FormTemplate> findPaginatedFormTemplatesByQuery(FormTemplateQuery query);

    /**
     * Templates are the second of the two kinds with tree finders, mirroring the form-type tree
     * methods.
     */
    List<AppTreeNode<FormTemplateRef>> findFormTemplateRefsTreeByQuery(FormTemplateQuery formTemplateQuery);

    NOptional<AppTreeNode<FormTemplate>> findFormTemplateNode(String id);

    List<AppTreeNode<FormTemplate>> findFormTemplatesTreeByQuery(FormTemplateQuery formTemplateQuery);

    NCreated<FormTemplate> findOrCreateFormTemplate(String name, AppHomeInstitutionRef institution);

    /**
     * Module settings travel as one DynaFormsConfigModel; update returns the model so callers can
     * use the returned value.
     */
    DynaFormsConfigModel updateModuleConfig(DynaFormsConfigModel config);

    DynaFormsConfigModel findModuleConfig();

    /**
     * Flattens a form instance into a map of field keys to plain Object values.
     */
    Map<String, Object> flattenFormInstanceFields(FormInstance formInstance);

}
