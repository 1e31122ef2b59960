/*
 * Rejects an instance whose given field is blank as judged by NBlankable. It throws
 * IllegalArgumentException naming the field by its simple name. The old instance, the add flag,
 * the repository and the timestamp are not consulted.
 */
package net.obnevex.protos.core.service.impl.entity;

import java.lang.reflect.Field;
import java.time.Instant;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

class AppGenericRefValidatorByFieldNonBlank implements AppEntityInstanceProcessor {

    private final Field field;

    public AppGenericRefValidatorByFieldNonBlank(Field field) {
        this.field = field;
        // Lets private fields be read.
        this.field.setAccessible(true);
    }

    @Override
    public <P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>>
    void process(WithId instance, Object oldInstance, boolean onAdd, AppEntityRepo<P, R, Q> repo, Instant now) {
        try {
            Object old = field.get(instance);
            if (NBlankable.isBlank(old)) {
                throw new IllegalArgumentException("Required value for field " + field.getName());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
