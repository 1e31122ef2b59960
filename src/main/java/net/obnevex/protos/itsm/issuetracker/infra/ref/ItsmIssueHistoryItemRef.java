/*
 * Reference to an ItsmIssueHistoryItem, tagged with the type name "ItsmIssueHistoryItem". It is
 * built either from an id with optional display fields or from the item itself.
 */
package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;

public class ItsmIssueHistoryItemRef extends AppEntityRef {
    protected ItsmIssueHistoryItemRef() {
    }
    /**
     * Shorter constructors fill the missing display fields with null and delegate to the
     * five-argument form.
     */
    public ItsmIssueHistoryItemRef(String id) {
        this(id,null,null,null,null);
    }
    public ItsmIssueHistoryItemRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public ItsmIssueHistoryItemRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"ItsmIssueHistoryItem");
    }
    
    public ItsmIssueHistoryItemRef(ItsmIssueHistoryItem entity) {
        super(entity, "ItsmIssueHistoryItem");
    }

    /**
     * A blank id yields null rather than a reference around it.
     */
    public static ItsmIssueHistoryItemRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueHistoryItemRef(id);
    }

    /**
     * A null item yields null instead of reaching the entity constructor.
     */
    public static ItsmIssueHistoryItemRef of(ItsmIssueHistoryItem entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueHistoryItemRef(entity);
    }
}
