/*
 * Creates references to EduCompetencyLevel records from an id or from a loaded entity, always
 * passing the type name "EduCompetencyLevel" to AppEntityRef.
 */
package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCompetencyLevel;

public class EduCompetencyLevelRef extends AppEntityRef {
    protected EduCompetencyLevelRef() {
    }

    public EduCompetencyLevelRef(String id) {
        this(id,null,null,null,null);
    }

    public EduCompetencyLevelRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCompetencyLevelRef(String id, String name, String shortName, String longName, String photo) {
        // The entity constructor passes the same type string, so both ways of creating a reference
        // tag it the same way.
        super(id, name, shortName, longName,photo, "EduCompetencyLevel");
    }

    public EduCompetencyLevelRef(EduCompetencyLevel entity) {
        super(entity, "EduCompetencyLevel");
    }

    public static EduCompetencyLevelRef of(String id) {
        // Returns null for an id that NBlankable treats as blank, instead of building a reference
        // with an empty id.
        return NBlankable.isBlank(id) ? null : new EduCompetencyLevelRef(id);
    }

    public static EduCompetencyLevelRef of(EduCompetencyLevel entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduCompetencyLevelRef(entity);
        }
    }

}
