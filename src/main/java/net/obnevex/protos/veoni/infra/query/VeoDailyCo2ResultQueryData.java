/*
 * Carries the period text and jour selector data that VeoDailyCo2ResultQuery copies in its
 * constructor; Lombok supplies accessors and equality including superclass fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoDailyCo2ResultQueryData extends AppEntityQueryData {
    private String period;
    private StringQuerySelectorData jour;
}
