package net.obnevex.protos.magneto.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

/**
 * One measurements series to share with several users at once.
 */
@Data
@TypeScriptModel("Magneto")
public class MagShares {
    private MagMeasurementsRef measurementsRef;
    private List<MagUserRef> userRefs;
}
