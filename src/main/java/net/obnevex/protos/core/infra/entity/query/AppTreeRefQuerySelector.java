/*
 * Extends a reference selector with two tree filters: refs whose descendants should match, and
 * refs that should match themselves or their descendants. Each filter is a HashSet, so duplicate
 * refs collapse by the ref type's equality. Builder calls grow a set and return the selector,
 * while the "is" and "includeLast" forms finish by calling end() to return the owning query.
 * copyFrom first delegates to the parent class for the ordinary reference data, then rebuilds the
 * tree refs reflectively so each one is re-created as the selector's element type.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Getter
@TypeScriptModel("Core")
public class AppTreeRefQuerySelector<T extends AppEntityRef, Q extends AppQuery<Q>> extends AppRefQuerySelector<T, Q> {

    private final Set<T> descendentOf = new HashSet<>();
    private final Set<T> selfOrDescendentOf = new HashSet<>();

    public AppTreeRefQuerySelector(Class<T> elementType, Q parent) {
        super(elementType, parent);
    }

    /**
     * True when neither tree filter has entries, whatever the inherited reference filters hold;
     * isBlank also requires the parent selector to be blank.
     */
    public boolean isEmptyDescendent() {
        return descendentOf.isEmpty() && selfOrDescendentOf.isEmpty();
    }


    /**
     * Adds each element of the collection as given; a null collection itself makes addAll throw
     * NullPointerException.
     */
    public AppQuerySelector<T, Q> includeAllDescendentOf(Collection<T> value) {
        descendentOf.addAll(value);
        return this;
    }

    @Override
    public boolean isBlank() {
        if (!super.isBlank()) {
            return false;
        }
        if (!descendentOf.isEmpty()) {
            return false;
        }
        if (!selfOrDescendentOf.isEmpty()) {
            return false;
        }
        return true;
    }

    public Q includeLastDescendentOf(T value) {
        return includeDescendentOf(value).end();
    }

    /**
     * Replaces rather than extends the descendant filter: after includeDescendentOf(a),
     * isDescendentOf(b) leaves only b. The self-or-descendant set is untouched, and a null value
     * leaves the descendant set empty.
     */
    public Q isDescendentOf(T value) {
        descendentOf.clear();
        return includeLastDescendentOf(value);
    }

    /**
     * Null is ignored, so the call stays chainable without adding an entry.
     */
    public AppQuerySelector<T, Q> includeDescendentOf(T value) {
        if (value != null) {
            descendentOf.add(value);
        }
        return this;
    }

    public AppQuerySelector<T, Q> includeAllSelfOrDescendentOf(Collection<T> value) {
        selfOrDescendentOf.addAll(value);
        return this;
    }

    public Q includeLastSelfOrDescendentOf(T value) {
        return includeSelfOrDescendentOf(value).end();
    }

    /**
     * Same replace-then-finish pattern as isDescendentOf, applied only to the self-or-descendant
     * set.
     */
    public Q isSelfOrDescendentOf(T value) {
        selfOrDescendentOf.clear();
        return includeLastSelfOrDescendentOf(value);
    }

    public AppQuerySelector<T, Q> includeSelfOrDescendentOf(T value) {
        if (value != null) {
            selfOrDescendentOf.add(value);
        }
        return this;
    }

    @Override
    public <X extends AppQuery<Q>> AppQuerySelector<T, Q> copyFrom(AppRefQuerySelectorData refs) {
        // The inherited copy runs first; tree entries are then added on top of whatever the sets
        // already hold, since nothing here clears them.
        AppQuerySelector<T, Q> result = super.copyFrom(refs);
        if (refs instanceof AppTreeRefQuerySelectorData) {
            AppTreeRefQuerySelectorData treeRefs = (AppTreeRefQuerySelectorData) refs;
            Constructor<T> constructor = null;
            try {
                // plain AppEntityRef carries a ref type, subclasses are built from id and name only
                if (elementType.equals(AppEntityRef.class)) {
                    // A missing public three-string constructor raises NoSuchMethodException,
                    // which the catch below turns into IllegalArgumentException.
                    constructor = elementType.getConstructor(String.class, String.class, String.class);
                    if (treeRefs.getDescendentOf() != null) {
                        for (AppEntityRef inclusion : treeRefs.getDescendentOf()) {
                            if (inclusion != null) {
                                // Each ref is copied into a new instance rather than stored as
                                // received; null lists and null entries are skipped.
                                includeDescendentOf((constructor.newInstance(inclusion.getId(), inclusion.getName(), inclusion.getRefType())));
                            }
                        }
                    }
                    if (treeRefs.getSelfOrDescendentOf() != null) {
                        for (AppEntityRef inclusion : treeRefs.getSelfOrDescendentOf()) {
                            if (inclusion != null) {
                                includeSelfOrDescendentOf((constructor.newInstance(inclusion.getId(), inclusion.getName(), inclusion.getRefType())));
                            }
                        }
                    }
                } else {
                    // Subclasses must expose a public (String, String) constructor taking id and
                    // name, since getConstructor only finds public constructors.
                    constructor = elementType.getConstructor(String.class, String.class);
                    if (treeRefs.getDescendentOf() != null) {
                        for (AppEntityRef inclusion : treeRefs.getDescendentOf()) {
                            if (inclusion != null) {
                                includeDescendentOf((constructor.newInstance(inclusion.getId(), inclusion.getName())));
                            }
                        }
                    }
                    if (treeRefs.getSelfOrDescendentOf() != null) {
                        for (AppEntityRef inclusion : treeRefs.getSelfOrDescendentOf()) {
                            if (inclusion != null) {
                                includeSelfOrDescendentOf((constructor.newInstance(inclusion.getId(), inclusion.getName())));
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // Any reflection failure, including an exception thrown by the constructor itself,
                // surfaces wrapped as IllegalArgumentException; entries added before the failure
                // stay in the sets.
                throw new IllegalArgumentException(e);
            }
        }
        return result;
    }
}
