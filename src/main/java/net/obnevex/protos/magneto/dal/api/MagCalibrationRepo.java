package net.obnevex.protos.magneto.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.infra.entity.MagCalibration;
import net.obnevex.protos.magneto.infra.query.MagCalibrationQuery;
import net.obnevex.protos.magneto.infra.ref.MagCalibrationRef;

@Generated
public interface MagCalibrationRepo extends AppEntityRepo<MagCalibration, MagCalibrationRef, MagCalibrationQuery> {
}
