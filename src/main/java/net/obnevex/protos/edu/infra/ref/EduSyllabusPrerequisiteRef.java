package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduSyllabusPrerequisite;

@TypeScriptModel("Edu")
@Generated
public class EduSyllabusPrerequisiteRef extends AppEntityRef {

    protected EduSyllabusPrerequisiteRef() {
    }

    public EduSyllabusPrerequisiteRef(String id) {
        this(id, null, null, null, null);
    }

    public EduSyllabusPrerequisiteRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduSyllabusPrerequisiteRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduSyllabusPrerequisite");
    }

    public EduSyllabusPrerequisiteRef(EduSyllabusPrerequisite entity) {
        super(entity, "EduSyllabusPrerequisite");
    }


    public static EduSyllabusPrerequisiteRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduSyllabusPrerequisiteRef(id);
    }

    public static EduSyllabusPrerequisiteRef of(EduSyllabusPrerequisite entity) {
        return entity == null ? null : new EduSyllabusPrerequisiteRef(entity);
    }
}
