/*
 * Serializable form of an issue time history item query: base query data plus project and issue
 * reference selectors, with Lombok accessors.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.Data;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
public class ItsmIssueTimeHistoryItemQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData project;
    private AppRefQuerySelectorData issue;
}
