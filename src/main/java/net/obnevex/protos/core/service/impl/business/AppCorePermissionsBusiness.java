/*
 * Computes what the current principal may do with a named entity type. It finds the entity's
 * generic service through `AppEntityManager`. An unknown entity, or one whose module is not among
 * the tenant's modules, gets an untouched `AppEntityLimitations`. Otherwise it records the current
 * count and an optional tenant quota, and marks every operation supported. Each operation is
 * enabled for privileged principals or holders of the matching "Entity.<name>.<action>"
 * permission. Add is turned off once the quota is reached, and the result ends with a summary flag
 * saying whether any change is allowed.
 */
package net.obnevex.protos.core.service.impl.business;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.model.AppEntityLimitations;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.GenericEntityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppCorePermissionsBusiness {
    @Autowired
    private AppEntityManager em;

    public AppEntityLimitations findEntityLimitations(String entityName) {
        AppPrincipal principal = AppPrincipal.of();

        NOptional<GenericEntityService> es = em.findGenericEntityServiceByEntityName(entityName);
        AppEntityLimitations limitations = new AppEntityLimitations();
        // An entity with no registered service receives the limitations object with only its
        // initial field values.
        if (es.isEmpty()) {
            return limitations;
        }
        GenericEntityService service = es.get();
        // Tenants lacking the entity's module also skip this whole block and receive the untouched
        // object.
        if (principal.getTenantInfo().getModules().contains(new AppModuleRef(service.getModule()))) {
            long count = service.countByQuery(null);
            limitations.setCurrentCount(count);
            // -1 stands for no limit. It is kept when the tenant has no properties at all.
            limitations.setMaxCount(-1);
            Map<String, String> props = principal.getTenantInfo().getProperties();
            if (props != null) {
                // The key joins the name directly; entity "Invoice" reads the property
                // `entityInvoiceMaxCount`. When `asLong` yields no value, the limit falls back to
                // -1.
                limitations.setMaxCount(NLiteral.of(props.get("entity" + entityName + "MaxCount")).asLong().orElse(-1L));
            }
            Set<String> permissions = principal.getPermissions().stream()
                    .map(AppUserPermissionRef::getName).collect(Collectors.toSet());

            // Every operation is declared supported here, so each `isXSupported` check below
            // passes at this point.
            limitations.setEntitySupported(true);
            limitations.setAddSupported(true);
            limitations.setUpdateSupported(true);
            limitations.setBulkUpdateSupported(true);
            limitations.setRemoveSupported(true);

            boolean admin = principal.isPrivileged();
            if (limitations.isAddSupported()) {
                limitations.setAddEnabled(admin || permissions.contains("Entity." + entityName + ".add"));
            }
            if (limitations.isUpdateSupported()) {
                limitations.setUpdateEnabled(admin || permissions.contains("Entity." + entityName + ".update"));
            }
            if (limitations.isBulkUpdateSupported()) {
                // Bulk update reuses the single-update permission key rather than having one of
                // its own.
                limitations.setBulkUpdateEnabled(admin || permissions.contains("Entity." + entityName + ".update"));
            }
            if (limitations.isRemoveSupported()) {
                // Soft and hard removal are granted separately, by the `soft_remove` and `remove`
                // keys.
                limitations.setSoftRemoveEnabled(admin || permissions.contains("Entity." + entityName + ".soft_remove"));
                limitations.setHardRemoveEnabled(admin || permissions.contains("Entity." + entityName + ".remove"));
            }
            limitations.setEditorDetailsEnabled(admin || permissions.contains("Entity." + entityName + ".editor_details"));
            limitations.setEditorFindEnabled(admin || permissions.contains("Entity." + entityName + ".editor_find"));
            limitations.setEditorListEnabled(admin || permissions.contains("Entity." + entityName + ".editor_list"));
            // Remove counts as enabled when either removal variant is.
            limitations.setRemoveEnabled(limitations.isSoftRemoveEnabled() || limitations.isHardRemoveEnabled());

            // Quota check. With `maxCount` 10 and 10 existing rows, add is disabled even for
            // privileged principals. A negative `maxCount` skips the check entirely.
            if (limitations.getMaxCount() >= 0 && limitations.getCurrentCount() >= limitations.getMaxCount()) {
                limitations.setAddEnabled(false);
            }
            // Only add, update, bulk update and the two remove variants count as changes; the
            // editor flags do not.
            limitations.setChangesEnabled(
                    limitations.isAddEnabled()
                            || limitations.isUpdateEnabled()
                            || limitations.isBulkUpdateEnabled()
                            || limitations.isSoftRemoveEnabled()
                            || limitations.isHardRemoveEnabled()
            );
        }
        return limitations;
    }
}
