/*
 * Refreshes one reference-typed field of an entity instance by reloading its current ref. The
 * reload goes through the generic entity service registered for the field's declared type. A null
 * ref or a ref with a blank id is left untouched. When a ref no longer resolves, an
 * IllegalArgumentException is thrown naming the field and the owning object's tenant, id and name
 * where available.
 */
package net.obnevex.protos.core.service.impl.entity;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.decorator.WithName;
import net.obnevex.protos.core.infra.decorator.WithTenant;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

class AppEntityInstanceProcessorByField implements AppEntityInstanceProcessor {

    private final Field field;
    /**
     * Resolved on the first process call and reused afterwards.
     */
    private GenericEntityService service;

    public AppEntityInstanceProcessorByField(Field field) {
        this.field = field;
        // Opened once here so private fields can be read and written in process.
        this.field.setAccessible(true);
    }

    @Override
    public <P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>>
    void process(WithId instance, Object oldInstance, boolean onAdd, AppEntityRepo<P, R, Q> repo, Instant now) {
        if (service == null) {
            // Both gets throw if no entity manager or no matching service exists, so a missing
            // registration surfaces on the first processed instance.
            service = App.getBean(AppEntityManager.class).get().findGenericEntityServiceByRefType(field.getType()).get();
        }
        try {
            // A field whose value is not an AppEntityRef fails here with ClassCastException.
            AppEntityRef old = (AppEntityRef) field.get(instance);
            if (old != null) {
                if (!NBlankable.isBlank(old.getId())) {
                    NOptional<AppEntityRef> nv = service.reloadRef(old);
                    if (nv.isEmpty()) {
                        // get() throws for an empty optional; rethrow with the owning object's details
                        try {
                            nv.get();
                        } catch (Exception ex) {
                            Map<String, String> objDesc = new LinkedHashMap<>();
                            // Tenant and name are added only when the instance implements those
                            // interfaces, so the description may be an empty map.
                            if (instance instanceof WithTenant) {
                                objDesc.put("tenant", ((WithTenant) instance).getTenant());
                            }
                            if (instance instanceof WithName) {
                                WithName wn = (WithName) instance;
                                objDesc.put("id", wn.getId());
                                objDesc.put("name", wn.getName());
                            }
                            throw new IllegalArgumentException("invalid value " + old + " for field " + field.getDeclaringClass().getSimpleName() + "." + field.getName() + " ( obj = " + objDesc + ") : " + ex.getMessage(), ex);
                        }
                    }
                    // Replaces the stored ref with the freshly loaded one, so stale names or other
                    // ref data are refreshed.
                    field.set(instance, nv.get());
                }
            }
        } catch (IllegalAccessException e) {
            // Unchecked wrapper.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "AppEntityInstanceProcessorByField(" + field.getDeclaringClass().getName() + "::" + field.getName() + ")";
    }
}
