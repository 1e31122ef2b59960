/*
 * Serialized certification filters: reference selectors for issuer and level, and string-list
 * selectors for the rest; EduCertificationQuery copies each into a typed selector when built from
 * it.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel(value = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCertificationQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData issuedBy;
    private StringListQuerySelectorData url;
    private StringListQuerySelectorData certificationId;
    private AppRefQuerySelectorData level;
    /**
     * Both date filters arrive as strings and are parsed with LocalDate.parse, so they must be ISO
     * local-date text.
     */
    private StringListQuerySelectorData issueDate;
    private StringListQuerySelectorData expirationDate;


}
