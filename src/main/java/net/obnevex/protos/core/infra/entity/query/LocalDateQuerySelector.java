/*
 * Comparison selector over LocalDate; parse trims the text and uses LocalDate.parse, which takes
 * ISO year-month-day form and throws DateTimeParseException on anything else.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.time.LocalDate;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class LocalDateQuerySelector<Q extends AppQuery<Q>> extends CompQuerySelector<Q, LocalDate> {

    public LocalDateQuerySelector(Q parent) {
        super(parent);
    }

    @Override
    public LocalDate parse(String s) {
        if(NBlankable.isBlank(s)){
            return null;
        }
        return LocalDate.parse(s.trim());
    }
}
