package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCertification;

@TypeScriptModel("Edu")
@Generated
public class EduCertificationRef extends AppEntityRef {
    protected EduCertificationRef() {
    }

    public EduCertificationRef(String id) {
        this(id,null,null,null,null);
    }

    public EduCertificationRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCertificationRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCertification");
    }

    public EduCertificationRef(EduCertification entity) {
        super(entity, "EduCertification");
    }

    public static EduCertificationRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCertificationRef(id);
    }

    public static EduCertificationRef of(EduCertification entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduCertificationRef(entity);
        }
    }

}
