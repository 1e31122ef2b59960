/*
 * Criteria for intervention–claim link queries: one reference selector data per linked side, with
 * Lombok accessors and equality that also compares the inherited entity query data.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoInterventionClaimQueryData extends AppEntityQueryData {

    private AppRefQuerySelectorData intervention;
    private AppRefQuerySelectorData claim;

}
