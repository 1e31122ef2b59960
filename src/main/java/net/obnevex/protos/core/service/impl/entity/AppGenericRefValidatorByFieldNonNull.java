/*
 * Rejects an instance whose given field is null; empty or blank values still pass. The error text
 * uses Field.toString, so it shows the full field declaration rather than just its name.
 */
package net.obnevex.protos.core.service.impl.entity;

import java.lang.reflect.Field;
import java.time.Instant;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

class AppGenericRefValidatorByFieldNonNull implements AppEntityInstanceProcessor {

    private final Field field;

    public AppGenericRefValidatorByFieldNonNull(Field field) {
        this.field = field;
        // Lets private fields be read.
        this.field.setAccessible(true);
    }

    @Override
    public <P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>>
    void process(WithId instance, Object oldInstance, boolean onAdd, AppEntityRepo<P, R, Q> repo, Instant now) {
        try {
            Object old = field.get(instance);
            if (old == null) {
                throw new IllegalArgumentException("Required value for field " + field);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
