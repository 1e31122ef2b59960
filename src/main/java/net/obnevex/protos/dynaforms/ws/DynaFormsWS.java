package net.obnevex.protos.dynaforms.ws;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.FindOrCreateHomeBase;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.entity.FormSessionStatus;
import net.obnevex.protos.dynaforms.infra.entity.FormTemplate;
import net.obnevex.protos.dynaforms.infra.entity.FormType;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQueryData;
import net.obnevex.protos.dynaforms.infra.query.FormSessionQuery;
import net.obnevex.protos.dynaforms.infra.query.FormSessionQueryData;
import net.obnevex.protos.dynaforms.infra.query.FormSessionStatusQuery;
import net.obnevex.protos.dynaforms.infra.query.FormSessionStatusQueryData;
import net.obnevex.protos.dynaforms.infra.query.FormTemplateQuery;
import net.obnevex.protos.dynaforms.infra.query.FormTemplateQueryData;
import net.obnevex.protos.dynaforms.infra.query.FormTypeQuery;
import net.obnevex.protos.dynaforms.infra.query.FormTypeQueryData;
import net.obnevex.protos.dynaforms.infra.ref.FormInstanceRef;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTypeRef;
import net.obnevex.protos.dynaforms.service.api.DynaFormsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("DynaForms")
@TypeScriptAuthorized
@RequestMapping("/dyna-forms")
@AppModuleWS(DynaFormsModule.class)
@Generated
public class DynaFormsWS extends AppModuleWSBase {
    @Autowired
    private DynaFormsModule dynaForms;

    public DynaFormsWS() {
        super("DynaForms");
    }

    @PostMapping("form-type")
    public ResponseEntity<FormType> addFormType(@RequestBody FormType value) {
        return created(() -> dynaForms.addFormType(value));
    }

    @PutMapping("form-type")
    public ResponseEntity<FormType> updateFormType(@RequestBody FormType value) {
        return updated(() -> dynaForms.updateFormType(value));
    }
    @DeleteMapping("form-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFormType(@PathVariable("id")
String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> dynaForms.removeFormType(id,removeStrategy));
    }
    @DeleteMapping("form-types")
    public ResponseEntity<Map<String,Boolean>> removeFormTypes(@RequestBody String[] ids) {
        return removed(() -> dynaForms.removeFormTypes(ids));
    }
    @PostMapping("form-type-ref/name/{name}")
    public ResponseEntity<FormTypeRef> findFormTypeRefByName(@PathVariable("name")
String name) {
        return foundOptional(() -> dynaForms.findFormTypeRefByName(name));
    }
    @GetMapping("form-type/id-ref/{id}")
    public ResponseEntity<FormTypeRef> findFormTypeRefById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormTypeRefById(id));
    }
    @GetMapping("form-type/id/{id}")
    public ResponseEntity<FormType> findFormTypeById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormTypeById(id));
    }
    @PostMapping("form-type/name/{name}")
    public ResponseEntity<FormType> findFormTypeByName(@PathVariable("name")
String name) {
        return foundOptional(() -> dynaForms.findFormTypeByName(name));
    }
    @PostMapping("form-type/find-refs")
    public ResponseEntity<List<FormTypeRef>> findFormTypeRefsByQuery(@RequestBody FormTypeQueryData query) {
        return foundList(() -> dynaForms.findFormTypeRefsByQuery(validateQuery(query, FormTypeQueryData::new, FormTypeQuery::new)));
    }
    @PostMapping("form-type/find")
    public ResponseEntity<List<FormType>> findFormTypesByQuery(@RequestBody FormTypeQueryData query) {
        return foundList(() -> dynaForms.findFormTypesByQuery(validateQuery(query, FormTypeQueryData::new, FormTypeQuery::new)));
    }
    @PostMapping("form-type/find/paginated")
    public ResponseEntity<AppPaginated<FormType>> findPaginatedFormTypesByQuery(@RequestBody FormTypeQueryData query) {
        return found(() -> dynaForms.findPaginatedFormTypesByQuery(validateQuery(query, FormTypeQueryData::new, FormTypeQuery::new)));
    }
    @PostMapping("form-type/tree-refs")
    public ResponseEntity<List<AppTreeNode<FormTypeRef>>> findFormTypeRefsTreeByQuery(@RequestBody FormTypeQueryData query) {
        return foundList(() -> dynaForms.findFormTypeRefsTreeByQuery(validateQuery(query, FormTypeQueryData::new, FormTypeQuery::new)));
    }
    @GetMapping("form-type-node/{id}")
    public ResponseEntity<AppTreeNode<FormType>> findFormTypeNode(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormTypeNode(id));
    }
    @PostMapping("form-type/tree")
    public ResponseEntity<List<AppTreeNode<FormType>>> findFormTypesTreeByQuery(@RequestBody FormTypeQueryData query) {
        return foundList(() -> dynaForms.findFormTypesTreeByQuery(validateQuery(query, FormTypeQueryData::new, FormTypeQuery::new)));
    }
    @PostMapping("form-type/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<FormType>> findOrCreateFormType(@PathVariable("path")
String path) {
        return createdDto(() -> dynaForms.findOrCreateFormType(path));
    }

    @PostMapping("form-instance")
    public ResponseEntity<FormInstance> addFormInstance(@RequestBody FormInstance value) {
        return created(() -> dynaForms.addFormInstance(value));
    }

    @PutMapping("form-instance")
    public ResponseEntity<FormInstance> updateFormInstance(@RequestBody FormInstance value) {
        return updated(() -> dynaForms.updateFormInstance(value));
    }
    @DeleteMapping("form-instance/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFormInstance(@PathVariable("id")
String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> dynaForms.removeFormInstance(id,removeStrategy));
    }
    @DeleteMapping("form-instances")
    public ResponseEntity<Map<String,Boolean>> removeFormInstances(@RequestBody String[] ids) {
        return removed(() -> dynaForms.removeFormInstances(ids));
    }
    @PostMapping("form-instance-ref/name/{name}")
    public ResponseEntity<FormInstanceRef> findFormInstanceRefByName(@PathVariable("name")
String name,@RequestBody String institution) {
        return foundOptional(() -> dynaForms.findFormInstanceRefByName(name,AppHomeInstitutionRef.of(institution)));
    }
    @GetMapping("form-instance/id-ref/{id}")
    public ResponseEntity<FormInstanceRef> findFormInstanceRefById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormInstanceRefById(id));
    }
    @GetMapping("form-instance/id/{id}")
    public ResponseEntity<FormInstance> findFormInstanceById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormInstanceById(id));
    }
    @PostMapping("form-instance/name/{name}")
    public ResponseEntity<FormInstance> findFormInstanceByName(@PathVariable("name")
String name,@RequestBody String institution) {
        return foundOptional(() -> dynaForms.findFormInstanceByName(name,AppHomeInstitutionRef.of(institution)));
    }
    @PostMapping("form-instance/find-refs")
    public ResponseEntity<List<FormInstanceRef>> findFormInstanceRefsByQuery(@RequestBody FormInstanceQueryData query) {
        return foundList(() -> dynaForms.findFormInstanceRefsByQuery(validateQuery(query, FormInstanceQueryData::new, FormInstanceQuery::new)));
    }
    @PostMapping("form-instance/find")
    public ResponseEntity<List<FormInstance>> findFormInstancesByQuery(@RequestBody FormInstanceQueryData query) {
        return foundList(() -> dynaForms.findFormInstancesByQuery(validateQuery(query, FormInstanceQueryData::new, FormInstanceQuery::new)));
    }
    @PostMapping("form-instance/find/paginated")
    public ResponseEntity<AppPaginated<FormInstance>> findPaginatedFormInstancesByQuery(@RequestBody FormInstanceQueryData query) {
        return found(() -> dynaForms.findPaginatedFormInstancesByQuery(validateQuery(query, FormInstanceQueryData::new, FormInstanceQuery::new)));
    }
    @PostMapping("form-instance/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<FormInstance>> findOrCreateFormInstance(@PathVariable("idOrName")
String idOrName,@RequestBody String institution) {
        return createdDto(() -> dynaForms.findOrCreateFormInstance(idOrName,AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping("form-session")
    public ResponseEntity<FormSession> addFormSession(@RequestBody FormSession value) {
        return created(() -> dynaForms.addFormSession(value));
    }

    @PutMapping("form-session")
    public ResponseEntity<FormSession> updateFormSession(@RequestBody FormSession value) {
        return updated(() -> dynaForms.updateFormSession(value));
    }
    @DeleteMapping("form-session/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFormSession(@PathVariable("id")
String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> dynaForms.removeFormSession(id,removeStrategy));
    }
    @DeleteMapping("form-sessions")
    public ResponseEntity<Map<String,Boolean>> removeFormSessions(@RequestBody String[] ids) {
        return removed(() -> dynaForms.removeFormSessions(ids));
    }
    @PostMapping("form-session-ref/name/{name}")
    public ResponseEntity<FormSessionRef> findFormSessionRefByName(@PathVariable("name")
String name,@RequestBody String institution) {
        return foundOptional(() -> dynaForms.findFormSessionRefByName(name,AppHomeInstitutionRef.of(institution)));
    }
    @GetMapping("form-session/id-ref/{id}")
    public ResponseEntity<FormSessionRef> findFormSessionRefById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormSessionRefById(id));
    }
    @GetMapping("form-session/id/{id}")
    public ResponseEntity<FormSession> findFormSessionById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormSessionById(id));
    }
    @PostMapping("form-session/name/{name}")
    public ResponseEntity<FormSession> findFormSessionByName(@PathVariable("name")
String name,@RequestBody String institution) {
        return foundOptional(() -> dynaForms.findFormSessionByName(name,AppHomeInstitutionRef.of(institution)));
    }
    @PostMapping("form-session/find-refs")
    public ResponseEntity<List<FormSessionRef>> findFormSessionRefsByQuery(@RequestBody FormSessionQueryData query) {
        return foundList(() -> dynaForms.findFormSessionRefsByQuery(validateQuery(query, FormSessionQueryData::new, FormSessionQuery::new)));
    }
    @PostMapping("form-session/find")
    public ResponseEntity<List<FormSession>> findFormSessionsByQuery(@RequestBody FormSessionQueryData query) {
        return foundList(() -> dynaForms.findFormSessionsByQuery(validateQuery(query, FormSessionQueryData::new, FormSessionQuery::new)));
    }
    @PostMapping("form-session/find/paginated")
    public ResponseEntity<AppPaginated<FormSession>> findPaginatedFormSessionsByQuery(@RequestBody FormSessionQueryData query) {
        return found(() -> dynaForms.findPaginatedFormSessionsByQuery(validateQuery(query, FormSessionQueryData::new, FormSessionQuery::new)));
    }
    @PostMapping("form-session/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<FormSession>> findOrCreateFormSession(@PathVariable("idOrName")
String idOrName,@RequestBody String institution) {
        return createdDto(() -> dynaForms.findOrCreateFormSession(idOrName,AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping("form-session-status")
    public ResponseEntity<FormSessionStatus> addFormSessionStatus(@RequestBody FormSessionStatus value) {
        return created(() -> dynaForms.addFormSessionStatus(value));
    }

    @PutMapping("form-session-status")
    public ResponseEntity<FormSessionStatus> updateFormSessionStatus(@RequestBody FormSessionStatus value) {
        return updated(() -> dynaForms.updateFormSessionStatus(value));
    }
    @DeleteMapping("form-session-status/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFormSessionStatus(@PathVariable("id")
String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> dynaForms.removeFormSessionStatus(id,removeStrategy));
    }
    @DeleteMapping("form-session-statuses")
    public ResponseEntity<Map<String,Boolean>> removeFormSessionStatuses(@RequestBody String[] ids) {
        return removed(() -> dynaForms.removeFormSessionStatuses(ids));
    }
    @PostMapping("form-session-status-ref/name/{name}")
    public ResponseEntity<FormSessionStatusRef> findFormSessionStatusRefByName(@PathVariable("name")
String name,@RequestBody String institution) {
        return foundOptional(() -> dynaForms.findFormSessionStatusRefByName(name,AppHomeInstitutionRef.of(institution)));
    }
    @GetMapping("form-session-status/id-ref/{id}")
    public ResponseEntity<FormSessionStatusRef> findFormSessionStatusRefById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormSessionStatusRefById(id));
    }
    @GetMapping("form-session-status/id/{id}")
    public ResponseEntity<FormSessionStatus> findFormSessionStatusById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormSessionStatusById(id));
    }
    @PostMapping("form-session-status/name/{name}")
    public ResponseEntity<FormSessionStatus> findFormSessionStatusByName(@PathVariable("name")
String name,@RequestBody String institution) {
        return foundOptional(() -> dynaForms.findFormSessionStatusByName(name,AppHomeInstitutionRef.of(institution)));
    }
    @PostMapping("form-session-status/find-refs")
    public ResponseEntity<List<FormSessionStatusRef>> findFormSessionStatusRefsByQuery(@RequestBody FormSessionStatusQueryData query) {
        return foundList(() -> dynaForms.findFormSessionStatusRefsByQuery(validateQuery(query, FormSessionStatusQueryData::new, FormSessionStatusQuery::new)));
    }
    @PostMapping("form-session-statuse/find")
    public ResponseEntity<List<FormSessionStatus>> findFormSessionStatusesByQuery(@RequestBody FormSessionStatusQueryData query) {
        return foundList(() -> dynaForms.findFormSessionStatusesByQuery(validateQuery(query, FormSessionStatusQueryData::new, FormSessionStatusQuery::new)));
    }
    @PostMapping("form-session-statuse/find/paginated")
    public ResponseEntity<AppPaginated<FormSessionStatus>> findPaginatedFormSessionStatusesByQuery(@RequestBody FormSessionStatusQueryData query) {
        return found(() -> dynaForms.findPaginatedFormSessionStatusesByQuery(validateQuery(query, FormSessionStatusQueryData::new, FormSessionStatusQuery::new)));
    }
    @PostMapping("form-session-status/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<FormSessionStatus>> findOrCreateFormSessionStatus(@PathVariable("idOrName")
String idOrName,@RequestBody String institution) {
        return createdDto(() -> dynaForms.findOrCreateFormSessionStatus(idOrName,AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping("form-template")
    public ResponseEntity<FormTemplate> addFormTemplate(@RequestBody FormTemplate value) {
        return created(() -> dynaForms.addFormTemplate(value));
    }

    @PutMapping("form-template")
    public ResponseEntity<FormTemplate> updateFormTemplate(@RequestBody FormTemplate value) {
        return updated(() -> dynaForms.updateFormTemplate(value));
    }
    @DeleteMapping("form-template/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFormTemplate(@PathVariable("id")
String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> dynaForms.removeFormTemplate(id,removeStrategy));
    }
    @DeleteMapping("form-templates")
    public ResponseEntity<Map<String,Boolean>> removeFormTemplates(@RequestBody String[] ids) {
        return removed(() -> dynaForms.removeFormTemplates(ids));
    }
    @PostMapping("form-template-ref/name/{name}")
    public ResponseEntity<FormTemplateRef> findFormTemplateRefByName(@PathVariable("name")
String name,@RequestBody String institution) {
        return foundOptional(() -> dynaForms.findFormTemplateRefByName(name,AppHomeInstitutionRef.of(institution)));
    }
    @GetMapping("form-template/id-ref/{id}")
    public ResponseEntity<FormTemplateRef> findFormTemplateRefById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormTemplateRefById(id));
    }
    @GetMapping("form-template/id/{id}")
    public ResponseEntity<FormTemplate> findFormTemplateById(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormTemplateById(id));
    }
    @PostMapping("form-template/name/{name}")
    public ResponseEntity<FormTemplate> findFormTemplateByName(@PathVariable("name")
String name,@RequestBody String institution) {
        return foundOptional(() -> dynaForms.findFormTemplateByName(name,AppHomeInstitutionRef.of(institution)));
    }
    @PostMapping("form-template/find-refs")
    public ResponseEntity<List<FormTemplateRef>> findFormTemplateRefsByQuery(@RequestBody FormTemplateQueryData query) {
        return foundList(() -> dynaForms.findFormTemplateRefsByQuery(validateQuery(query, FormTemplateQueryData::new, FormTemplateQuery::new)));
    }
    @PostMapping("form-template/find")
    public ResponseEntity<List<FormTemplate>> findFormTemplatesByQuery(@RequestBody FormTemplateQueryData query) {
        return foundList(() -> dynaForms.findFormTemplatesByQuery(validateQuery(query, FormTemplateQueryData::new, FormTemplateQuery::new)));
    }
    @PostMapping("form-template/find/paginated")
    public ResponseEntity<AppPaginated<FormTemplate>> findPaginatedFormTemplatesByQuery(@RequestBody FormTemplateQueryData query) {
        return found(() -> dynaForms.findPaginatedFormTemplatesByQuery(validateQuery(query, FormTemplateQueryData::new, FormTemplateQuery::new)));
    }
    @PostMapping("form-template/tree-refs")
    public ResponseEntity<List<AppTreeNode<FormTemplateRef>>> findFormTemplateRefsTreeByQuery(@RequestBody FormTemplateQueryData query) {
        return foundList(() -> dynaForms.findFormTemplateRefsTreeByQuery(validateQuery(query, FormTemplateQueryData::new, FormTemplateQuery::new)));
    }
    @GetMapping("form-template-node/{id}")
    public ResponseEntity<AppTreeNode<FormTemplate>> findFormTemplateNode(@PathVariable("id")
String id) {
        return foundOptional(() -> dynaForms.findFormTemplateNode(id));
    }
    @PostMapping("form-template/tree")
    public ResponseEntity<List<AppTreeNode<FormTemplate>>> findFormTemplatesTreeByQuery(@RequestBody FormTemplateQueryData query) {
        return foundList(() -> dynaForms.findFormTemplatesTreeByQuery(validateQuery(query, FormTemplateQueryData::new, FormTemplateQuery::new)));
    }
    @PostMapping("form-template/find-or-create")
    public ResponseEntity<NCreatedDto<FormTemplate>> findOrCreateFormTemplate(@RequestBody FindOrCreateHomeBase data) {
        return createdDto(() -> dynaForms.findOrCreateFormTemplate(data.getPath(),AppHomeInstitutionRef.of(data.getHomeInstitution())));
    }
}
