/*
 * A reference to an entity, built from a WithId or from explicit id, name and display fields
 * handed to AppItemRef. It adds helpers that tolerate null input: reading a reference's id, and
 * comparing two collections of references by the ids they hold.
 */
package net.obnevex.protos.core.infra.entity.ref;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithId;

@TypeScriptModel("Core")
public class AppEntityRef extends AppItemRef implements Cloneable {
    protected AppEntityRef() {
        super();
    }

    public AppEntityRef(WithId entity) {
        super(entity);
    }

    public AppEntityRef(WithId entity, String refType) {
        super(entity, refType);
    }

    public AppEntityRef(AppEntityRef ref, String refType) {
        super(ref, refType);
    }

    public AppEntityRef(String id, String name, String refType) {
        super(id, name, refType);
    }

    public AppEntityRef(String id, String name, String shortName, String longName, String photo, String refType) {
        super(id, name, shortName, longName, photo, refType);
    }

    public AppEntityRef(String id, String name, String shortName, String longName) {
        super(id, name, shortName, longName);
    }

    /**
     * A null reference yields a null id instead of throwing, so callers can pass optional
     * references directly.
     */
    public static String idOf(AppEntityRef ref) {
        if (ref == null) {
            return null;
        }
        return ref.getId();
    }

    /**
     * Relies on clone(), which this class enables by implementing Cloneable; the cast narrows the
     * result to this type.
     */
    @Override
    public AppEntityRef copy() {
        return (AppEntityRef) clone();
    }

    /**
     * Both null counts as equal and exactly one null as unequal. Otherwise each side is reduced to
     * a set of ids, so order and duplicates are ignored. For example, [a, a, b] and [b, a] are
     * equal. A null element becomes a null id in the set, so it matches a null element or an
     * element whose id is null on the other side.
     */
    public static boolean equalSetsById(Collection<? extends AppEntityRef> first, Collection<? extends AppEntityRef> second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        Set<String> firstIds = first.stream().map(x -> x == null ? null : x.getId()).collect(Collectors.toSet());
        Set<String> secondIds = second.stream().map(x -> x == null ? null : x.getId()).collect(Collectors.toSet());
        return firstIds.equals(secondIds);
    }
}
