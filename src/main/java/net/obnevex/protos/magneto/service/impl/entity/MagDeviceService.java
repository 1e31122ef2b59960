/*
 * Manages Magneto devices through the shared entity manager and the device repository. It adds a
 * find-or-create step that reuses an already stored device with the same user and device id.
 * Lookups by id reject blank ids before the repository is reached, and removal depends on that
 * lookup.
 */
package net.obnevex.protos.magneto.service.impl.entity;

import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.magneto.dal.api.MagDeviceRepo;
import net.obnevex.protos.magneto.infra.entity.MagDevice;
import net.obnevex.protos.magneto.infra.query.MagDeviceQuery;
import net.obnevex.protos.magneto.infra.ref.MagDeviceRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Magneto")
@AppEntityService(entityType = MagDevice.class)
public class MagDeviceService {

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private MagDeviceRepo repo;

    @Autowired
    private MagUserService magUserService;

    /**
     * Runs a query built from the incoming device's user and returns the first result whose device
     * id equals the incoming one. Only when none matches is the incoming device added and
     * returned, so a repeated call with the same user and device id gets the stored device rather
     * than adding another.
     */
    public MagDevice findOrCreateDevice(MagDevice magDevice) {
        List<MagDevice> device = findDeviceByQuery(new MagDeviceQuery().whereMagUser().includeLast(magDevice.getUser()));
        System.out.println("device= " + device);
        if (!device.isEmpty()) {
            for (int i = 0; i < device.size(); i++) {
                if (device.get(i).getDeviceId().equals(magDevice.getDeviceId())) {
                    return device.get(i);
                }
            }
        }
        System.out.println("create new device " + magDevice);
        return addDevice(magDevice);
    }


    public MagDevice addDevice(MagDevice magDevice) {
        entityManager.addWithTrace(magDevice, repo);
        return magDevice;
    }

    /**
     * Loads the device by id first; true is returned whenever the call completes.
     */
    public Boolean removeDevice(String id) {
        entityManager.removeWithTrace(findDeviceById(id).get(), repo);
        return true;
    }

    public MagDevice updateDevice(MagDevice magDevice) {
            System.out.println("id="+magDevice.getId());
            entityManager.updateWithTrace(magDevice, repo);
            return magDevice;
    }

    /**
     * Blank ids give an empty result with a missing-id message and skip the repository.
     */
    public NOptional<MagDevice> findDeviceById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("device"));
        }
        return repo.findById(id);
    }

    public NOptional<MagDeviceRef> findDeviceRefById(String id) {
        return findDeviceById(id).map(MagDevice::toRef);
    }

    public List<MagDevice> findDeviceByQuery(MagDeviceQuery query) {
        return repo.findByQuery(query);
    }
}
