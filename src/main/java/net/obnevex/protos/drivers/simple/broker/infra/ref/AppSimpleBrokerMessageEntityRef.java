/*
 * Builds references to AppSimpleBrokerMessageEntity records. Each reference passes the entity's
 * simple class name to AppEntityRef as its type tag, so the reference records which kind of record
 * it points to.
 */
package net.obnevex.protos.drivers.simple.broker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.drivers.simple.broker.infra.entity.AppSimpleBrokerMessageEntity;

public class AppSimpleBrokerMessageEntityRef extends AppEntityRef {

    /**
     * Sets nothing itself; because it is protected, only subclasses and code in the same package
     * can create an empty reference.
     */
    protected AppSimpleBrokerMessageEntityRef() {
    }

    public AppSimpleBrokerMessageEntityRef(String id) {
        this(id, null, null, null, null);
    }

    public AppSimpleBrokerMessageEntityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, AppSimpleBrokerMessageEntity.class.getSimpleName());
    }

    public AppSimpleBrokerMessageEntityRef(AppSimpleBrokerMessageEntity entity) {
        super(entity, AppSimpleBrokerMessageEntity.class.getSimpleName());
    }

    /**
     * Returns null rather than a reference whenever NBlankable treats the id as blank, so callers
     * must check the result for null.
     */
    public static AppSimpleBrokerMessageEntityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppSimpleBrokerMessageEntityRef(id);
    }

    /**
     * A null entity gives a null reference instead of reaching the entity-based constructor.
     */
    public static AppSimpleBrokerMessageEntityRef of(AppSimpleBrokerMessageEntity entity) {
        return entity == null ? null : new AppSimpleBrokerMessageEntityRef(entity);
    }
}
