/*
 * Manages calibration records for the Magneto module: adds, updates and removals go to the shared
 * entity manager together with the calibration repository, and reads go straight to that
 * repository by id. Removal and the reference lookup both go through the id lookup, so its
 * blank-id check applies to them as well.
 */
package net.obnevex.protos.magneto.service.impl.entity;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.magneto.dal.api.MagCalibrationRepo;
import net.obnevex.protos.magneto.infra.entity.MagCalibration;
import net.obnevex.protos.magneto.infra.ref.MagCalibrationRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Magneto")
@AppEntityService(entityType = MagCalibration.class)
public class MagCalibrationService{

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private MagCalibrationRepo repo;

    /**
     * Returns the same instance it was given, after the entity manager has stored it through the
     * repository.
     */
    public MagCalibration addCalibration(MagCalibration magCalibration) {
            System.out.println("magCalibration = " + magCalibration);
            entityManager.addWithTrace(magCalibration,repo);
            return magCalibration;
    }

    /**
     * The calibration is loaded by id first, so a blank id never reaches the repository; true is
     * returned whenever the call completes.
     */
    public Boolean removeCalibration(String id) {
            entityManager.removeWithTrace(findCalibrationById(id).get(),repo);
            return true;
    }

    public MagCalibration updateCalibration(MagCalibration magCalibration) {
            entityManager.updateWithTrace(magCalibration,repo);
            return magCalibration;
    }

    /**
     * A blank id is answered with an empty result carrying a missing-id message, without querying
     * the repository.
     */
    public NOptional<MagCalibration> findCalibrationById( String id){
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("device"));
        }
        return repo.findById(id);
    }
    public NOptional<MagCalibrationRef> findCalibrationRefById( String id){
        return findCalibrationById(id).map(MagCalibration::toRef);
    }

}
