/*
 * Comparison selector over Instant; parse hands the trimmed text to Instant.parse, which expects
 * ISO-8601 instant text and throws DateTimeParseException otherwise.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.time.Instant;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class InstantQuerySelector<Q extends AppQuery<Q>> extends CompQuerySelector<Q, Instant> {

    public InstantQuerySelector(Q parent) {
        super(parent);
    }

    @Override
    public Instant parse(String s) {
        if(NBlankable.isBlank(s)){
            return null;
        }
        return Instant.parse(s.trim());
    }
}
