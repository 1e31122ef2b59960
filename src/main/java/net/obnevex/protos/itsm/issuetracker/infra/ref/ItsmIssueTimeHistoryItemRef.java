/*
 * Builds a lightweight reference to a time-history item: an id plus optional name, short name,
 * long name and photo, always tagged with the type string "ItsmIssueTimeHistoryItem" for
 * AppEntityRef. Shorter constructors fill the missing fields with null.
 */
package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTimeHistoryItem;

public class ItsmIssueTimeHistoryItemRef extends AppEntityRef {

    protected ItsmIssueTimeHistoryItemRef() {
    }

    public ItsmIssueTimeHistoryItemRef(String id) {
        this(id, null, null, null,null);
    }

    public ItsmIssueTimeHistoryItemRef(String id, String name) {
        this(id, name, null, null,null);
    }

    public ItsmIssueTimeHistoryItemRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueTimeHistoryItem");
    }


    public ItsmIssueTimeHistoryItemRef(ItsmIssueTimeHistoryItem entity) {
        super(entity, "ItsmIssueTimeHistoryItem");
    }

    public static ItsmIssueTimeHistoryItemRef of(String id) {
        // A blank id gives null instead of a reference.
        return NBlankable.isBlank(id)?null:new ItsmIssueTimeHistoryItemRef(id);
    }

    public static ItsmIssueTimeHistoryItemRef of(ItsmIssueTimeHistoryItem entity) {
        // A null item gives null, so callers can pass optional items without their own check.
        if(entity==null){
            return null;
        }
        return new ItsmIssueTimeHistoryItemRef(entity);
    }

}
