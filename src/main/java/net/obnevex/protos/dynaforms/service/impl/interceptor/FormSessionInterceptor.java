/*
 * Keeps the form instances of a form session in step with the users the session targets. The
 * targets are the union of users found in the session's user groups and users picked directly.
 * Each target gets one instance built from the session's template and writable by that user alone.
 * After a session is added, one instance is created per target. After an update, missing instances
 * are created and those for users no longer targeted are hard-removed. Before a hard removal of
 * the session, all its instances are hard-removed.
 */
package net.obnevex.protos.dynaforms.service.impl.interceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.dynaforms.dal.api.FormSessionRepo;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.entity.FormTemplate;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;
import net.obnevex.protos.dynaforms.service.impl.entity.FormInstanceService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormSessionService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormTemplateService;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "DynaForms",
        types = {
                FormSession.class,
        }
)
@Component
public class FormSessionInterceptor {
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppUsersModule appUsersModule;
    @Autowired
    private FormSessionService formSessionService;
    @Autowired
    private FormTemplateService formTemplateService;
    @Autowired
    private FormInstanceService formInstanceService;
    @Autowired
    private FormSessionRepo formSessionRepo;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD
            }
    )
    public void onAfterAdd(AppInterceptorEvent event) {
        // This runs in the after-add phase, so the session already exists when the new instances
        // reference it through toRef().
        FormSession session=(FormSession)event.getUserValue();
        List<AppUserGroupRef> userGroups = session.getUserGroups();
        // A session without groups is given an empty list, so includeAll below receives an empty
        // list rather than null.
        if(userGroups==null){
            userGroups=new ArrayList<>();
        }
        FormTemplateRef formTemplate = session.getFormTemplate();
        // The template stays wrapped and is unwrapped only inside the loop, so a session with no
        // targeted users creates nothing and never needs its template to resolve.
        NOptional<FormTemplate> usedTemplate = formTemplateService.findFormTemplateByRef(formTemplate);
        List<AppUserRef> users = appUsersModule.findUserRefsByQuery(new AppUserQuery()
                .whereUserGroup().includeAll(userGroups).end());
        List<AppUserRef> usersSelected =  session.getUsers();
        // add to a list all users from users group and users selected
        Set<AppUserRef> newList = new HashSet<>();
        // The HashSet merges both sources by AppUserRef equality, so a user who is both in a group
        // and picked directly gets one instance. For example, group users A and B plus picked
        // users B and C give targets A, B and C.
        newList.addAll(users);
        newList.addAll(usersSelected);

        for (AppUserRef x : newList) {
            FormInstance instance = new FormInstance();
            instance.setFormSession(session.toRef());
            instance.setHomeInstitution(session.getHomeInstitution());
            instance.setTargetUser(x);
            // Each instance copies the template's root section and name, and also keeps the
            // template reference.
            instance.setRootSection(usedTemplate.get().getRootSection());
            instance.setName(usedTemplate.get().getName());
            instance.setFormTemplate(formTemplate);
            // The write permission lists only the target user, so each participant can write just
            // their own instance.
            AppPermissionsInfo permissions = new AppPermissionsInfo();
            AppPermissionInfo wPermissionInfo = new AppPermissionInfo();
            wPermissionInfo.setUsers(new HashSet<>(Arrays.asList(x)));
            permissions.setWritePermission(wPermissionInfo);
            instance.setPermissions(permissions);

            formInstanceService.addFormInstance(instance);
        }
    }
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_UPDATE
            }
    )
    public void onAfterUpdate(AppInterceptorEvent event) {
        FormSession session=(FormSession)event.getUserValue();
        // Existing instances are keyed by target user so that the new targets can be compared with
        // what is already stored.
        Map<AppUserRef,FormInstance> instanceUsers = new HashMap<>();
        List<FormInstance> instanceList = new ArrayList<>();
        List<AppUserGroupRef> userGroups = session.getUserGroups();
        FormTemplateRef formTemplate = session.getFormTemplate();
        NOptional<FormTemplate> usedTemplate = formTemplateService.findFormTemplateByRef(formTemplate);
        List<AppUserRef> users = appUsersModule.findUserRefsByQuery(new AppUserQuery()
                .whereUserGroup().includeAll(userGroups).end());
        List<AppUserRef> usersSelected =  session.getUsers();
        // add to a list all users from users group and users selected
        Set<AppUserRef> newList = new HashSet<>();
        newList.addAll(users);
        // The same target computation as after an add, except that a null group list is not
        // replaced here.
        newList.addAll(usersSelected);
        // instances already created for this session
        instanceList = formInstanceService.findFormInstancesByQuery(new FormInstanceQuery()
                .whereFormSession().include(session.toRef()).end());

        for (FormInstance x : instanceList) {
            instanceUsers.put(x.getTargetUser(),x);

        }

        for (AppUserRef x : newList) {
            // An instance is added only for targets that do not have one yet; instances of users
            // who stay targeted are left as they are.
            if(!instanceUsers.containsKey(x)){
                FormInstance instance = new FormInstance();
                instance.setFormSession(session.toRef());
                instance.setHomeInstitution(session.getHomeInstitution());
                instance.setTargetUser(x);
                instance.setRootSection(usedTemplate.get().getRootSection());
                instance.setName(usedTemplate.get().getName());
                instance.setFormTemplate(formTemplate);
                AppPermissionsInfo permissions = new AppPermissionsInfo();
                AppPermissionInfo wPermissionInfo = new AppPermissionInfo();
                wPermissionInfo.setUsers(new HashSet<>(Arrays.asList(x)));
                permissions.setWritePermission(wPermissionInfo);
                instance.setPermissions(permissions);

                formInstanceService.addFormInstance(instance);
            }
        }
        // The second pass hard-removes instances whose user is no longer targeted. For example,
        // stored A and B with targets B and C creates C, deletes A and keeps B.
        for (Map.Entry<AppUserRef, FormInstance> e : instanceUsers.entrySet()) {
            if(!newList.contains(e.getKey())){
                FormInstance i = e.getValue();
                formInstanceService.removeFormInstance(i.getId(),RemoveStrategy.HARD);
            }
        }
    }


    // Registered only for the hard-remove phase. It runs before the session itself is hard-removed
    // and deletes every instance of the session, whatever its target users.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_HARD_REMOVE
                    }
    )
    public void onBeforeRemove(AppInterceptorEvent event) {

        FormSession session=(FormSession)event.getUserValue();
        Map<AppUserRef,FormInstance> instanceUsers = new HashMap<>();
        List<FormInstance> instanceList = new ArrayList<>();
        List<AppUserGroupRef> userGroups = session.getUserGroups();
        FormTemplateRef formTemplate = session.getFormTemplate();


        List<AppUserRef> users = appUsersModule.findUserRefsByQuery(new AppUserQuery()
                .whereUserGroup().includeAll(userGroups).end());
        List<AppUserRef> usersSelected =  session.getUsers();
        // add to a list all users from users group and users selected
        Set<AppUserRef> newList = new HashSet<>();
        newList.addAll(users);
        newList.addAll(usersSelected);
        // instances already created for this session
        instanceList = formInstanceService.findFormInstancesByQuery(new FormInstanceQuery()
                .whereFormSession().include(session.toRef()).end());

        // Instances are removed before the session goes, so none is left referencing a removed
        // session.
        for (FormInstance x : instanceList) {
            formInstanceService.removeFormInstance(x.getId(),RemoveStrategy.HARD);
        }
    }

}
