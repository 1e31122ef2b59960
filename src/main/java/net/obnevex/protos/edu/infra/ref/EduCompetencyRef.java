/*
 * Represents an EduCompetency as a reference built from an id or an entity, with optional display
 * names, a photo and a fixed type tag.
 */
package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCompetency;

public class EduCompetencyRef extends AppEntityRef {
    protected EduCompetencyRef() {
    }

    public EduCompetencyRef(String id) {
        // Only the id is known here, so the name, short name, long name and photo stay null.
        this(id,null,null,null,null);
    }

    public EduCompetencyRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCompetencyRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCompetency");
    }

    public EduCompetencyRef(EduCompetency entity) {
        super(entity, "EduCompetency");
    }

    public static EduCompetencyRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCompetencyRef(id);
    }

    public static EduCompetencyRef of(EduCompetency entity) {
        // A null entity gives a null result instead of a reference to nothing.
        if (entity == null) {
            return null;
        } else {
            return new EduCompetencyRef(entity);
        }
    }

}
