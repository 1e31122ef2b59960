/*
 * Exposes two unauthenticated HTTP endpoints under /public that let anonymous users load and
 * submit a form session belonging to a tenant. Both endpoints look up the session by id inside
 * Sudo.callAsTenant, using the tenant from the path. They keep the session only when
 * isAcceptAnonymous is true and pass the resulting optional to foundOptionalAnonymous to build the
 * response. The GET path returns the session's id, names and template, with option labels filled
 * in from custom list types. The POST path builds and stores a new anonymous FormInstance from the
 * posted sections and email.
 */
package net.obnevex.protos.dynaforms.ws;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.decorator.TypeScriptUnauthorized;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.customtypes.infra.entity.AppCustomListType;
import net.obnevex.protos.customtypes.infra.model.AppCustomListOption;
import net.obnevex.protos.customtypes.service.api.AppCustomTypesModule;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.entity.FormTemplate;
import net.obnevex.protos.dynaforms.infra.model.AnonymousFormSession;
import net.obnevex.protos.dynaforms.infra.model.FormNode;
import net.obnevex.protos.dynaforms.service.api.DynaFormsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("DynaForms")
@TypeScriptAuthorized
@RequestMapping("/public")
public class DynaFormPublicWS extends AppModuleWSBase {

    @Autowired protected AppContext contexts;
    @Autowired
    private DynaFormsModule dynaForms;
    @Autowired
    private AppCustomTypesModule customTypesModule;



    public DynaFormPublicWS() {
        super(null);
    }

    @TypeScriptUnauthorized
    @GetMapping("forms/public-forms/{tenant}/{id}")
    public ResponseEntity<AnonymousFormSession> findPublicFormSessionById(@PathVariable("tenant") String tenant,@PathVariable("id") String id) {
        // The raw NOptional cast adapts the value returned by Sudo.callAsTenant to
        // foundOptionalAnonymous. A session that is missing, or whose isAcceptAnonymous is false,
        // ends as an empty optional carrying the AcceptAnonymous message.
        return foundOptionalAnonymous(() -> (NOptional) Sudo.callAsTenant(tenant,
                () -> dynaForms.findFormSessionById(id)
                        .filter(FormSession::isAcceptAnonymous, () -> NMsg.ofP("AcceptAnonymous"))
                        .map(formSession -> {
                                    // Only id, name, long name and template are copied, so no
                                    // other session field reaches the anonymous response.
                                    AnonymousFormSession anonymousFormSession = new AnonymousFormSession();
                                    anonymousFormSession.setId(formSession.getId());
                                    anonymousFormSession.setName(formSession.getName());
                                    anonymousFormSession.setLongName(formSession.getLongName());
                                    anonymousFormSession.setFormTemplate(setTemplate(formSession));
                                    return anonymousFormSession;
                                }
                        )
        ));
    }


    /**
     * Loads the session's template and fills option labels from custom list types, changing the
     * loaded template in place. When the root section has no children, the root itself gets
     * options from its optionsListType, if one is set. Otherwise the root's children are walked
     * recursively and the root is left as is.
     */
    private FormTemplate setTemplate(FormSession formSession){

        FormTemplate template = dynaForms.findFormTemplateByRef(formSession.getFormTemplate()).orNull();
        if(template.getRootSection().getChildren().isEmpty()){
            if(template.getRootSection().getOptionsListType() != null) {

                AppCustomListType customOptions = customTypesModule
                        .findCustomListTypeByRef(template.getRootSection().getOptionsListType()).orNull();
                // Each option is rebuilt from its label alone, so a list with options A and B
                // yields two AppCustomListOption objects holding only A and B.
                List<AppCustomListOption> label = customOptions.getOptions().stream().map(x -> new AppCustomListOption(x.getLabel())).collect(Collectors.toList());

                template.getRootSection().setOptions(label);
            }

        }else {
            setCostumOptionToChildren(template.getRootSection().getChildren());
        }

        return template;
    }

    /**
     * Walks the tree depth-first. A node whose children list is non-null and non-empty is
     * descended into and never gets options itself. Only leaves with a non-null optionsListType
     * are filled. The list passed in must be non-null.
     */
    private void setCostumOptionToChildren(List<FormNode> childrens){

        for (FormNode child : childrens) {
            if(child.getChildren() != null && !child.getChildren().isEmpty()){
                setCostumOptionToChildren(child.getChildren());
            }else {
                if(child.getOptionsListType() != null ){
                    AppCustomListType customOptions = customTypesModule
                            .findCustomListTypeByRef(child.getOptionsListType()).orNull();
                    List<AppCustomListOption> label = customOptions.getOptions().stream().map(x -> new AppCustomListOption(x.getLabel())).collect(Collectors.toList());
                    child.setOptions(label);
                }
            }
        }
    }

    /**
     * Stores a submission for a session that accepts anonymous users. When the session is missing
     * or does not accept anonymous users, the optional is empty and nothing is stored.
     */
    @PostMapping("forms/public-forms/{tenant}/{id}")
    public ResponseEntity<FormInstance> savePublicFormSessionById(@PathVariable("tenant") String tenant,
                                                                  @PathVariable("id") String id
        ,@RequestBody FormInstance data
    ) {
        return foundOptionalAnonymous(() -> (NOptional) Sudo.callAsTenant(tenant,
                () -> dynaForms.findFormSessionById(id)
                        .filter(FormSession::isAcceptAnonymous, () -> NMsg.ofP("AcceptAnonymous"))
                        .map(formSession -> {
                                // Session reference, home institution and template come from the
                                // stored session. Only the root section and email address are
                                // taken from the posted body, so other fields in the body are
                                // ignored.
                                FormInstance instance  = new FormInstance();
                                instance.setFormSession(formSession.toRef());
                                instance.setHomeInstitution(formSession.getHomeInstitution());
                                instance.setRootSection(data.getRootSection());
                                instance.setEmailAddress(data.getEmailAddress());
                                // get() requires the session's template to be found; the instance
                                // takes that template's name.
                                instance.setName(dynaForms.findFormTemplateByRef(formSession.getFormTemplate()).get().getName());
                                instance.setAnonymous(true);
                                instance.setFormTemplate(formSession.getFormTemplate());
                                // Attaches a permissions object whose write permission is a
                                // freshly constructed AppPermissionInfo with its default values.
                                AppPermissionsInfo permissions = new AppPermissionsInfo();
                                AppPermissionInfo wPermissionInfo = new AppPermissionInfo();
                                permissions.setWritePermission(wPermissionInfo);
                                instance.setPermissions(permissions);
                                // The instance is stored before it is returned, so the response
                                // body is the same object that was passed to addFormInstance.
                                dynaForms.addFormInstance(instance);
                                return instance;
                            }
                        )
        ));
    }


}
