/*
 * Builds lightweight references to EduOutcome records by passing an id and optional display names,
 * or a whole entity, to AppEntityRef with the fixed type tag "EduOutcome".
 */
package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduOutcome;

public class EduOutcomeRef extends AppEntityRef {

    protected EduOutcomeRef() {
    }

    public EduOutcomeRef(String id) {
        // Unset name fields stay null through the full constructor.
        this(id, null, null, null, null);
    }

    public EduOutcomeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduOutcomeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduOutcome");
    }

    public EduOutcomeRef(EduOutcome entity) {
        super(entity, "EduOutcome");
    }


    public static EduOutcomeRef of(String id) {
        // Blank ids give null rather than an empty reference.
        return NBlankable.isBlank(id) ? null : new EduOutcomeRef(id);
    }

    public static EduOutcomeRef of(EduOutcome entity) {
        return entity == null ? null : new EduOutcomeRef(entity);
    }
}
