/*
 * Wraps an EduCompetencyCategory as an id-based reference with an optional name, short name, long
 * name and photo, and tags it with its type name for AppEntityRef.
 */
package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCompetencyCategory;

public class EduCompetencyCategoryRef extends AppEntityRef {
    protected EduCompetencyCategoryRef() {
    }

    public EduCompetencyCategoryRef(String id) {
        this(id,null,null,null,null);
    }

    public EduCompetencyCategoryRef(String id, String name) {
        // Only the id and name are set; all the shorter constructors funnel into the five-argument
        // one.
        this(id,name,null,null,null);
    }

    public EduCompetencyCategoryRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCompetencyCategory");
    }

    public EduCompetencyCategoryRef(EduCompetencyCategory entity) {
        super(entity, "EduCompetencyCategory");
    }

    public static EduCompetencyCategoryRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCompetencyCategoryRef(id);
    }

    public static EduCompetencyCategoryRef of(EduCompetencyCategory entity) {
        // A null entity maps to a null reference rather than an exception, just as of(String) does
        // for blank ids.
        if (entity == null) {
            return null;
        } else {
            return new EduCompetencyCategoryRef(entity);
        }
    }

}
