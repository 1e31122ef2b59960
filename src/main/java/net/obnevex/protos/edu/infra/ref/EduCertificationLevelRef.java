/*
 * Builds lightweight references to an EduCertificationLevel that hold an id and an optional name,
 * short name, long name and photo, with a fixed type tag passed up to AppEntityRef; the of
 * factories turn missing input into null.
 */
package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCertificationLevel;

public class EduCertificationLevelRef extends AppEntityRef {
    protected EduCertificationLevelRef() {
    }

    public EduCertificationLevelRef(String id) {
        // Delegates to the five-argument constructor and leaves every descriptive field null.
        this(id,null,null,null,null);
    }

    public EduCertificationLevelRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCertificationLevelRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCertificationLevel");
    }

    public EduCertificationLevelRef(EduCertificationLevel entity) {
        super(entity, "EduCertificationLevel");
    }

    public static EduCertificationLevelRef of(String id) {
        // An id that NBlankable reports as blank yields null, so callers must handle a missing
        // reference.
        return NBlankable.isBlank(id) ? null : new EduCertificationLevelRef(id);
    }

    public static EduCertificationLevelRef of(EduCertificationLevel entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduCertificationLevelRef(entity);
        }
    }

}
