/*
 * Grants one user access to one measurements series through two references and a validity flag,
 * and converts itself to a MagShareRef.
 */
package net.obnevex.protos.magneto.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;
import net.obnevex.protos.magneto.infra.ref.MagShareRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

/**
 * Measurements shared with one user.
 */
@AppPersistentEntity(module = "Magneto")
@TypeScriptModel("Magneto")
@Data
@EqualsAndHashCode(callSuper = true)
public class MagShare extends AppEntity {
    private MagUserRef user;
    private MagMeasurementsRef measurements;
    /**
     * A primitive that defaults to false, so a share built without setting it reads false.
     */
    private boolean valid;

    @Override
    public MagShareRef toRef() {
        // This is non-null, as MagShareRef.of returns null only for a null entity.
        return MagShareRef.of(this);
    }
}
