/*
 * Adds tree conditions to an entity query: parent id, ancestor id, self-or-ancestor id, children
 * ids and a root flag, each a selector whose end() leads back to this query. The data constructor
 * first lets the base query read the data, then fills each tree selector from it.
 * whereAncestorFrom turns a tree reference selector's descendant conditions into ancestor id
 * inclusions on this query.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("Core")
public class AppTreeEntityQuery<Q extends AppEntityQuery<Q, R>, R> extends AppEntityQuery<Q, R> {
    /**
     * Each selector gets this query as its parent, cast unchecked to Q, so chained calls return
     * the concrete query type.
     */
    private final StringQuerySelector<Q> parentId = new StringQuerySelector<>((Q) this);
    private final StringQuerySelector<Q> ancestorId = new StringQuerySelector<>((Q) this);
    private final StringQuerySelector<Q> selfOrAncestorId = new StringQuerySelector<>((Q) this);
    private final StringListQuerySelector<Q> childrenIds = new StringListQuerySelector<Q>((Q) this);
    private final BooleanQuerySelector<Q> root = new BooleanQuerySelector<Q>((Q) this);

    public AppTreeEntityQuery(Class<R> idClass) {
        super(idClass);
    }

    /**
     * A null data gives the same empty selectors as the other constructor.
     */
    public AppTreeEntityQuery(Class<R> idClass, AppTreeEntityQueryData data) {
        super(idClass, data);
        if(data!=null){
            parentId.copyFrom(data.getParentId());
            ancestorId.copyFrom(data.getAncestorId());
            childrenIds.copyFrom(data.getChildrenIds());
            selfOrAncestorId.copyFrom(data.getSelfOrAncestorId());
            root.copyFrom(data.getRoot());
        }
    }

    /**
     * Ids of the refs in the other selector's descendant set are added to ancestorId, and those of
     * its self-or-descendant set to selfOrAncestorId, on top of what is already there. Refs with
     * ids 7 and 9 add those two ids.
     */
    public Q whereAncestorFrom(AppTreeRefQuerySelector<? extends AppEntityRef,?> other){
        whereAncestorId().includeAll(
                other.getDescendentOf().stream().map(x->x.getId()).collect(Collectors.toList())
        ).end();
        whereSelfOrAncestorId().includeAll(
                other.getSelfOrDescendentOf().stream().map(x->x.getId()).collect(Collectors.toList())
        ).end();
        return (Q)this;
    }

    public StringQuerySelector<Q> whereParentId() {
        return parentId;
    }

    public StringQuerySelector<Q> whereAncestorId() {
        return ancestorId;
    }

    public StringQuerySelector<Q> whereSelfOrAncestorId() {
        return selfOrAncestorId;
    }

    public StringListQuerySelector<Q> whereChildrenIds() {
        return childrenIds;
    }

    public BooleanQuerySelector<Q> whereRoot() {
        return root;
    }
}
