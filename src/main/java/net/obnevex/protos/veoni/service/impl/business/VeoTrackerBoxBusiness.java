/*
 * Staged destruction of tracker boxes for the FleetViewManager module, using the tracker box
 * service and the security service. Each call to destroyBoxes moves a box one step: any other
 * status becomes pending obsolete, pending obsolete becomes obsolete when the caller holds the
 * destroy permission, and an obsolete box is removed.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxStatusType;
import net.obnevex.protos.veoni.service.impl.entity.VeoTrackerBoxService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppBusiness
@ForModule("FleetViewManager")
public class VeoTrackerBoxBusiness {
    @Autowired
    @Lazy
    VeoTrackerBoxService boxService;
    @Autowired
    @Lazy
    AppSecurityService securityService;

    /**
     * Every input id starts as false, in input order, and stays false if no box is found. Boxes
     * are keyed by their own id, so a repeated id is advanced only once per call.
     */
    public Map<String, Boolean> destroyBoxes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        Map<String, VeoTrackerBox> boxs = new LinkedHashMap<>();
        for (String id : ids) {
            result.put(id, false);
            VeoTrackerBox veoBox = boxService.findTrackerBoxById(id).orElse(null);
            if (veoBox == null) {
                continue;
            }
            boxs.put(veoBox.getId(), veoBox);
        }

        // The permission is checked on the first pending box and the answer is reused; a refusal
        // throws after earlier boxes have already been updated.
        Boolean acceptablePermission = null;
        for (VeoTrackerBox sc : boxs.values()) {
            result.put(sc.getId(), false);
            VeoTrackerBoxStatusType oldStatus = sc.getStatus();
            if (oldStatus == VeoTrackerBoxStatusType.PENDING_OBSOLETE) {
                if (acceptablePermission == null) {
                    acceptablePermission = securityService.isUserAllowedPermission("FleetViewManager.Custom.VeoTrackerBox.Destroy");
                }
                if (!acceptablePermission) {
                    throw new AppSecurityException("Permission required 'FleetViewManager.Custom.VeoTrackerBox.Destroy'", "Forbidden");
                }
                sc.setStatus(VeoTrackerBoxStatusType.OBSOLETE);
                boxService.updateTrackerBox(sc);
                result.put(sc.getId(), true);
            } else if (oldStatus == VeoTrackerBoxStatusType.OBSOLETE) {
                // The removal result becomes the flag for this id.
                result.put(sc.getId(), boxService.removeTrackerBox(sc.getId(), RemoveStrategy.DEFAULT));
            } else {
                sc.setStatus(VeoTrackerBoxStatusType.PENDING_OBSOLETE);
                boxService.updateTrackerBox(sc);
                result.put(sc.getId(), true);
            }
        }
        return result;
    }
}
