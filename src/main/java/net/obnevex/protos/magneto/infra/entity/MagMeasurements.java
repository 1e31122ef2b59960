/*
 * Groups measurement points into one described series, where each item gives a value z at position
 * (x, y), and lists the users it belongs to.
 */
package net.obnevex.protos.magneto.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.magneto.infra.model.MagMeasurementItem;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;

/**
 * A series of field measurements, each at one position, and the users it belongs to.
 */
@AppPersistentEntity(module = "Magneto")
@TypeScriptModel("Magneto")
@Data
@EqualsAndHashCode(callSuper = true)
public class MagMeasurements extends AppEntity {
    private String description;
    private List<MagMeasurementItem> measurementsList;
    /**
     * It holds whole MagUser entities, not the MagUserRef references that MagShare uses.
     */
    private List<MagUser> users;

    @Override
    public MagMeasurementsRef toRef() {
        // of never returns null here, since this is not null.
        return MagMeasurementsRef.of(this);
    }
}
