/*
 * A Spring service for MagMeasurements entities of the Magneto module. It cleans each measurement
 * list, then stores, updates, removes or looks up entities through AppEntityManager and
 * MagMeasurementsRepo. Adding drops consecutive repeated points and sorts the points by Y and then
 * X; updating only drops the repeats.
 */
package net.obnevex.protos.magneto.service.impl.entity;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.magneto.dal.api.MagMeasurementsRepo;
import net.obnevex.protos.magneto.infra.entity.MagMeasurements;
import net.obnevex.protos.magneto.infra.model.MagMeasurementItem;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Magneto")
@AppEntityService(entityType = MagMeasurements.class)
public class MagMeasurementsService {
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private MagGltfService magGltfService;


    /**
     * The entity's list is replaced by a new, cleaned list before addWithTrace stores it, so the
     * stored order is by Y, then by X.
     */
    public MagMeasurements addMeasurements(MagMeasurements magMeasurements) {
        //BUSINESS LOGIC

        //Remove Repeated Data and sort
        List<MagMeasurementItem> measurementslist = magMeasurements.getMeasurementsList();
        // This runs before sort, so only repeats adjacent in the incoming order are dropped; equal
        // points that arrive apart both stay.
        measurementslist = removeRepeatedData(measurementslist);
        measurementslist = sort(measurementslist);
        magMeasurements.setMeasurementsList(measurementslist);

        //adding measurements
        entityManager.addWithTrace(
                magMeasurements,
                measRepo
        );
        return magMeasurements;
    }

    public Boolean removeMeasurements(String id) {
        // The id is looked up first, and the found entity is passed to removeWithTrace; true is
        // returned once that call returns.
        entityManager.removeWithTrace(
                findMeasurementsById(id).get(),
                measRepo
        );
        return true;
    }

    public MagMeasurements updateMeasurements(MagMeasurements magMeasurements) {
        //region BUSINESS
        List<MagMeasurementItem> measurementslist = magMeasurements.getMeasurementsList();
        // Unlike addMeasurements, this does not sort the list, so the incoming order is kept.
        measurementslist = removeRepeatedData(measurementslist);

        magMeasurements.setMeasurementsList(measurementslist);
        //endregion
        entityManager.updateWithTrace(
                magMeasurements,
                measRepo);
        return magMeasurements;
    }

    public NOptional<MagMeasurements> findMeasurementsById(String id) {
        // A blank id gets an empty result carrying a missing-id message, and the repository is not
        // queried.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("device"));
        }
        return measRepo.findById(id);
    }

    public NOptional<MagMeasurementsRef> findMeasurementsRefById(String id) {
        // A found entity is converted with toRef.
        return findMeasurementsById(id).map(MagMeasurements::toRef);
    }


    @Autowired
    private MagMeasurementsRepo measRepo;



    //BUSINESS IMPLEMENTATION
    //region removeDuplicates
    public List<MagMeasurementItem> removeRepeatedData(List<MagMeasurementItem> magMeasurementItemList){

        // Returns a new list; an empty input gives an empty list instead of reading element 0.
        List<MagMeasurementItem> magMeasurementItemList1 = new ArrayList<>();
        if (magMeasurementItemList.isEmpty()) {
            return magMeasurementItemList1;
        }
        magMeasurementItemList1.add(magMeasurementItemList.get(0));
        // Each item is compared with the last item kept, using exact double equality on X, Y and
        // Z, so a run A, A, B, A keeps A, B, A.
        MagMeasurementItem magMeasurementItem = magMeasurementItemList.get(0);
        for (int i =1;i<magMeasurementItemList.size();i++){
            if(magMeasurementItemList.get(i).getX() == magMeasurementItem.getX() && magMeasurementItemList.get(i).getY() == magMeasurementItem.getY() && magMeasurementItemList.get(i).getZ() == magMeasurementItem.getZ()){
            }
            else{
                magMeasurementItemList1.add(magMeasurementItemList.get(i));
                magMeasurementItem = magMeasurementItemList.get(i);
            }
        }
        return magMeasurementItemList1;
    }
    //endregion

    //region sort
    public List<MagMeasurementItem> sort(List<MagMeasurementItem> list) {
        // Sorts in place and returns the same list, ordered by Y and then by X; List.sort is
        // stable, so points with equal X and Y keep their relative order.
        list.sort((o1, o2) -> {
            int comparison = Double.compare(o1.getY(), o2.getY());
            if (comparison != 0) {
                return comparison;
            }
            return Double.compare(o1.getX(), o2.getX());
        });
        return list;
    }
    //endregion
}
