package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCurriculumLevel;

@TypeScriptModel("Edu")
@Generated
public class EduCurriculumLevelRef extends AppEntityRef {

    protected EduCurriculumLevelRef() {
    }

    public EduCurriculumLevelRef(String id) {
        this(id, null, null, null, null);
    }

    public EduCurriculumLevelRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduCurriculumLevelRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduCurriculumLevel");
    }

    public EduCurriculumLevelRef(EduCurriculumLevel entity) {
        super(entity, "EduCurriculumLevel");
    }


    public static EduCurriculumLevelRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCurriculumLevelRef(id);
    }

    public static EduCurriculumLevelRef of(EduCurriculumLevel entity) {
        return entity == null ? null : new EduCurriculumLevelRef(entity);
    }
}
