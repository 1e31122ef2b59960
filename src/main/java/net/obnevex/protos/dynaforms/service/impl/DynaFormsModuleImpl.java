package net.obnevex.protos.dynaforms.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.GeneratorForce;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.dynaforms.service.api.DynaFormsModule;
import net.obnevex.protos.dynaforms.service.impl.entity.DynaFormsConfigModuleService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormInstanceService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormSessionService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormSessionStatusService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormTemplateService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@GeneratorForce
@Service
@PulledUp
@AppModule(
    name = "DynaForms",
    dependencies = {
        "CustomTypes",
        "Institutions",
        "Users"
    },
    moduleType = AppModuleType.MAIN
)
public class DynaFormsModuleImpl implements DynaFormsModule {
     @Autowired
    private FormTypeService formTypeService;
     @Autowired
    private FormInstanceService formInstanceService;
     @Autowired
    private FormSessionService sessionService;
     @Autowired
    private FormSessionStatusService formSessionTypeService;
     @Autowired
    private FormTemplateService formTemplateService;
     @Autowired
    private DynaFormsConfigModuleService configModuleService;

    
    @Generated
    @Override
    public FormType addFormType(FormType value) {
        return formTypeService.addFormType(value);
    }

    
    @Generated
    @Override
    public FormType updateFormType(FormType value) {
        return formTypeService.updateFormType(value);
    }

    
    @Generated
    @Override
    public boolean removeFormType(String id,RemoveStrategy removeStrategy) {
        return formTypeService.removeFormType(id,removeStrategy);
    }

    
    @Generated
    @Override
    public Map<String,Boolean> removeFormTypes(String[] ids) {
        return formTypeService.removeFormTypes(ids);
    }

    
    @Generated
    @Override
    public NOptional<FormTypeRef> findFormTypeRefByName(String name) {
        return formTypeService.findFormTypeRefByName(name);
    }

    
    @Generated
    @Override
    public NOptional<FormTypeRef> findFormTypeRefById(String id) {
        return formTypeService.findFormTypeRefById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormType> findFormTypeById(String id) {
        return formTypeService.findFormTypeById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormType> findFormTypeByRef(FormTypeRef ref) {
        return formTypeService.findFormTypeByRef(ref);
    }

    
    @Generated
    @Override
    public NOptional<FormType> findFormTypeByName(String name) {
        return formTypeService.findFormTypeByName(name);
    }

    
    @Generated
    @Override
    public List<FormTypeRef> findFormTypeRefsByQuery(FormTypeQuery query) {
        return formTypeService.findFormTypeRefsByQuery(query);
    }

    
    @Generated
    @Override
    public List<FormType> findFormTypesByQuery(FormTypeQuery query) {
        return formTypeService.findFormTypesByQuery(query);
    }

    
    @Generated
    @Override
    public AppPaginated<FormType> findPaginatedFormTypesByQuery(FormTypeQuery query) {
        return formTypeService.findPaginatedFormTypesByQuery(query);
    }

    
    @Generated
    @Override
    public List<AppTreeNode<FormTypeRef>> findFormTypeRefsTreeByQuery(FormTypeQuery query) {
        return formTypeService.findFormTypeRefsTreeByQuery(query);
    }

    
    @Generated
    @Override
    public NOptional<AppTreeNode<FormType>> findFormTypeNode(String id) {
        return formTypeService.findFormTypeNode(id);
    }

    
    @Generated
    @Override
    public List<AppTreeNode<FormType>> findFormTypesTreeByQuery(FormTypeQuery query) {
        return formTypeService.findFormTypesTreeByQuery(query);
    }

    
    @Generated
    @Override
    public NCreated<FormType> findOrCreateFormType(String path) {
        return formTypeService.findOrCreateFormType(path);
    }

    
    @Generated
    @Override
    public FormInstance addFormInstance(FormInstance value) {
        return formInstanceService.addFormInstance(value);
    }

    
    @Generated
    @Override
    public FormInstance updateFormInstance(FormInstance value) {
        return formInstanceService.updateFormInstance(value);
    }

    
    @Generated
    @Override
    public boolean removeFormInstance(String id,RemoveStrategy removeStrategy) {
        return formInstanceService.removeFormInstance(id,removeStrategy);
    }

    
    @Generated
    @Override
    public Map<String,Boolean> removeFormInstances(String[] ids) {
        return formInstanceService.removeFormInstances(ids);
    }

    
    @Generated
    @Override
    public NOptional<FormInstanceRef> findFormInstanceRefByName(String name, AppHomeInstitutionRef institution) {
        return formInstanceService.findFormInstanceRefByName(name, institution);
    }

    
    @Generated
    @Override
    public NOptional<FormInstanceRef> findFormInstanceRefById(String id) {
        return formInstanceService.findFormInstanceRefById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormInstance> findFormInstanceById(String id) {
        return formInstanceService.findFormInstanceById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormInstance> findFormInstanceByRef(FormInstanceRef ref) {
        return formInstanceService.findFormInstanceByRef(ref);
    }

    
    @Generated
    @Override
    public NOptional<FormInstance> findFormInstanceByName(String name, AppHomeInstitutionRef institution) {
        return formInstanceService.findFormInstanceByName(name, institution);
    }

    
    @Generated
    @Override
    public List<FormInstanceRef> findFormInstanceRefsByQuery(FormInstanceQuery query) {
        return formInstanceService.findFormInstanceRefsByQuery(query);
    }

    
    @Generated
    @Override
    public List<FormInstance> findFormInstancesByQuery(FormInstanceQuery query) {
        return formInstanceService.findFormInstancesByQuery(query);
    }

    
    @Generated
    @Override
    public AppPaginated<FormInstance> findPaginatedFormInstancesByQuery(FormInstanceQuery query) {
        return formInstanceService.findPaginatedFormInstancesByQuery(query);
    }

    
    @Generated
    @Override
    public NCreated<FormInstance> findOrCreateFormInstance(String idOrName, AppHomeInstitutionRef institution) {
        return formInstanceService.findOrCreateFormInstance(idOrName, institution);
    }

    
    @Generated
    @Override
    public Map<String,Object> flattenFormInstanceFields(FormInstance formInstance) {
        return formInstanceService.flattenFormInstanceFields(formInstance);
    }

    
    @Generated
    @Override
    public FormSession addFormSession(FormSession value) {
        return sessionService.addFormSession(value);
    }

    
    @Generated
    @Override
    public FormSession updateFormSession(FormSession value) {
        return sessionService.updateFormSession(value);
    }

    
    @Generated
    @Override
    public boolean removeFormSession(String id,RemoveStrategy removeStrategy) {
        return sessionService.removeFormSession(id,removeStrategy);
    }

    
    @Generated
    @Override
    public Map<String,Boolean> removeFormSessions(String[] ids) {
        return sessionService.removeFormSessions(ids);
    }

    
    @Generated
    @Override
    public NOptional<FormSessionRef> findFormSessionRefByName(String name, AppHomeInstitutionRef institution) {
        return sessionService.findFormSessionRefByName(name, institution);
    }

    
    @Generated
    @Override
    public NOptional<FormSessionRef> findFormSessionRefById(String id) {
        return sessionService.findFormSessionRefById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormSession> findFormSessionById(String id) {
        return sessionService.findFormSessionById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormSession> findFormSessionByRef(FormSessionRef ref) {
        return sessionService.findFormSessionByRef(ref);
    }

    
    @Generated
    @Override
    public NOptional<FormSession> findFormSessionByName(String name, AppHomeInstitutionRef institution) {
        return sessionService.findFormSessionByName(name, institution);
    }

    
    @Generated
    @Override
    public List<FormSessionRef> findFormSessionRefsByQuery(FormSessionQuery query) {
        return sessionService.findFormSessionRefsByQuery(query);
    }

    
    @Generated
    @Override
    public List<FormSession> findFormSessionsByQuery(FormSessionQuery query) {
        return sessionService.findFormSessionsByQuery(query);
    }

    
    @Generated
    @Override
    public AppPaginated<FormSession> findPaginatedFormSessionsByQuery(FormSessionQuery query) {
        return sessionService.findPaginatedFormSessionsByQuery(query);
    }

    
    @Generated
    @Override
    public NCreated<FormSession> findOrCreateFormSession(String idOrName, AppHomeInstitutionRef institution) {
        return sessionService.findOrCreateFormSession(idOrName, institution);
    }

    
    @Generated
    @Override
    public FormSessionStatus addFormSessionStatus(FormSessionStatus value) {
        return formSessionTypeService.addFormSessionStatus(value);
    }

    
    @Generated
    @Override
    public FormSessionStatus updateFormSessionStatus(FormSessionStatus value) {
        return formSessionTypeService.updateFormSessionStatus(value);
    }

    
    @Generated
    @Override
    public boolean removeFormSessionStatus(String id,RemoveStrategy removeStrategy) {
        return formSessionTypeService.removeFormSessionStatus(id,removeStrategy);
    }

    
    @Generated
    @Override
    public Map<String,Boolean> removeFormSessionStatuses(String[] ids) {
        return formSessionTypeService.removeFormSessionStatuses(ids);
    }

    
    @Generated
    @Override
    public NOptional<FormSessionStatusRef> findFormSessionStatusRefByName(String name, AppHomeInstitutionRef institution) {
        return formSessionTypeService.findFormSessionStatusRefByName(name, institution);
    }

    
    @Generated
    @Override
    public NOptional<FormSessionStatusRef> findFormSessionStatusRefById(String id) {
        return formSessionTypeService.findFormSessionStatusRefById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormSessionStatus> findFormSessionStatusById(String id) {
        return formSessionTypeService.findFormSessionStatusById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormSessionStatus> findFormSessionStatusByRef(FormSessionStatusRef ref) {
        return formSessionTypeService.findFormSessionStatusByRef(ref);
    }

    
    @Generated
    @Override
    public NOptional<FormSessionStatus> findFormSessionStatusByName(String name, AppHomeInstitutionRef institution) {
        return formSessionTypeService.findFormSessionStatusByName(name, institution);
    }

    
    @Generated
    @Override
    public List<FormSessionStatusRef> findFormSessionStatusRefsByQuery(FormSessionStatusQuery query) {
        return formSessionTypeService.findFormSessionStatusRefsByQuery(query);
    }

    
    @Generated
    @Override
    public List<FormSessionStatus> findFormSessionStatusesByQuery(FormSessionStatusQuery query) {
        return formSessionTypeService.findFormSessionStatusesByQuery(query);
    }

    
    @Generated
    @Override
    public AppPaginated<FormSessionStatus> findPaginatedFormSessionStatusesByQuery(FormSessionStatusQuery query) {
        return formSessionTypeService.findPaginatedFormSessionStatusesByQuery(query);
    }

    
    @Generated
    @Override
    public NCreated<FormSessionStatus> findOrCreateFormSessionStatus(String idOrName, AppHomeInstitutionRef institution) {
        return formSessionTypeService.findOrCreateFormSessionStatus(idOrName, institution);
    }

    
    @Generated
    @Override
    public FormTemplate addFormTemplate(FormTemplate value) {
        return formTemplateService.addFormTemplate(value);
    }

    
    @Generated
    @Override
    public FormTemplate updateFormTemplate(FormTemplate value) {
        return formTemplateService.updateFormTemplate(value);
    }

    
    @Generated
    @Override
    public boolean removeFormTemplate(String id,RemoveStrategy removeStrategy) {
        return formTemplateService.removeFormTemplate(id,removeStrategy);
    }

    
    @Generated
    @Override
    public Map<String,Boolean> removeFormTemplates(String[] ids) {
        return formTemplateService.removeFormTemplates(ids);
    }

    
    @Generated
    @Override
    public NOptional<FormTemplateRef> findFormTemplateRefByName(String name, AppHomeInstitutionRef institution) {
        return formTemplateService.findFormTemplateRefByName(name, institution);
    }

    
    @Generated
    @Override
    public NOptional<FormTemplateRef> findFormTemplateRefById(String id) {
        return formTemplateService.findFormTemplateRefById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormTemplate> findFormTemplateById(String id) {
        return formTemplateService.findFormTemplateById(id);
    }

    
    @Generated
    @Override
    public NOptional<FormTemplate> findFormTemplateByRef(FormTemplateRef ref) {
        return formTemplateService.findFormTemplateByRef(ref);
    }

    
    @Generated
    @Override
    public NOptional<FormTemplate> findFormTemplateByName(String name, AppHomeInstitutionRef institution) {
        return formTemplateService.findFormTemplateByName(name, institution);
    }

    
    @Generated
    @Override
    public List<FormTemplateRef> findFormTemplateRefsByQuery(FormTemplateQuery query) {
        return formTemplateService.findFormTemplateRefsByQuery(query);
    }

    
    @Generated
    @Override
    public List<FormTemplate> findFormTemplatesByQuery(FormTemplateQuery query) {
        return formTemplateService.findFormTemplatesByQuery(query);
    }

    
    @Generated
    @Override
    public AppPaginated<FormTemplate> findPaginatedFormTemplatesByQuery(FormTemplateQuery query) {
        return formTemplateService.findPaginatedFormTemplatesByQuery(query);
    }

    
    @Generated
    @Override
    public List<AppTreeNode<FormTemplateRef>> findFormTemplateRefsTreeByQuery(FormTemplateQuery query) {
        return formTemplateService.findFormTemplateRefsTreeByQuery(query);
    }

    
    @Generated
    @Override
    public NOptional<AppTreeNode<FormTemplate>> findFormTemplateNode(String id) {
        return formTemplateService.findFormTemplateNode(id);
    }

    
    @Generated
    @Override
    public List<AppTreeNode<FormTemplate>> findFormTemplatesTreeByQuery(FormTemplateQuery query) {
        return formTemplateService.findFormTemplatesTreeByQuery(query);
    }

    
    @Generated
    @Override
    public NCreated<FormTemplate> findOrCreateFormTemplate(String path, AppHomeInstitutionRef institution) {
        return formTemplateService.findOrCreateFormTemplate(path, institution);
    }

    
    @Generated
    @Override
    public DynaFormsConfigModel updateModuleConfig(DynaFormsConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    
    @Generated
    @Override
    public DynaFormsConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

}
