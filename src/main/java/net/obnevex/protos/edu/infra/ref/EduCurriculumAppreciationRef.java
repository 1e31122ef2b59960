package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCurriculumAppreciation;

@TypeScriptModel("Edu")
@Generated
public class EduCurriculumAppreciationRef extends AppEntityRef {

    protected EduCurriculumAppreciationRef() {
    }

    public EduCurriculumAppreciationRef(String id) {
        this(id, null, null, null, null);
    }

    public EduCurriculumAppreciationRef(String id,
                                        String name) {
        this(id, name, null, null, null);
    }

    public EduCurriculumAppreciationRef(String id,
                                        String name, String shortName, String longName,
                                        String photo) {
        super(id, name, shortName, longName,
                photo,
                "EduCurriculumAppreciation");
    }

    public EduCurriculumAppreciationRef(EduCurriculumAppreciation entity) {
        super(entity, "EduCurriculumAppreciation");
    }

    public static EduCurriculumAppreciationRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCurriculumAppreciationRef(id);
    }

    public static EduCurriculumAppreciationRef of(EduCurriculumAppreciation entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduCurriculumAppreciationRef(entity);
        }
    }

}
