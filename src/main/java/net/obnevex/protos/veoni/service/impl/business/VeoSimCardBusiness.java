/*
 * Business operations on SIM cards for the FleetViewManager module, built on the SIM card entity
 * service, the security service and the products and suppliers modules. Destruction is a staged
 * lifecycle driven by repeated calls: an ordinary card is marked pending destruction, a pending
 * card is marked destroyed once the caller holds the destroy permission, and a destroyed card is
 * removed. The other methods create a card from a product configuration, reactivate a card while
 * restarting its free-since time, or add a card after looking for an existing one with the same
 * name or phone number.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.model.SimCardConfig;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.model.VeoSimCardType;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.service.impl.entity.VeoSimCardService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppBusiness
@ForModule("FleetViewManager")
public class VeoSimCardBusiness {
    @Autowired
    @Lazy VeoSimCardService simCardService;
    @Autowired @Lazy AppSecurityService securityService;
    @Autowired @Lazy
    InvrProductsModule products;
    @Autowired @Lazy
    InvcSuppliersModule suppliers;
    /**
     * Moves each requested card one stage along the lifecycle and reports, per id, whether that
     * step succeeded. The first loop seeds every input id with false, in input order, and loads
     * the cards; an id with no card stays false. Cards are keyed by their own id, so a duplicated
     * id such as ["a","a"] is advanced only once per call.
     */
    public Map<String, Boolean> destroySimCards(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        Map<String, VeoSimCard> simCards = new LinkedHashMap<>();
        for (String id : ids) {
            result.put(id, false);
            VeoSimCard veoSimCard = simCardService.findSimCardById(id).orElse(null);
            if (veoSimCard == null) {
                continue;
            }
            simCards.put(veoSimCard.getId(), veoSimCard);
        }

        // The permission is asked at most once per call and reused for every later pending card;
        // null means it has not been asked yet.
        Boolean acceptablePermission = null;
        for (VeoSimCard sc : simCards.values()) {
            result.put(sc.getId(), false);
            VeoSimCardStatusType oldType = sc.getStatus();
            if (oldType == VeoSimCardStatusType.PENDING_DESTRUCTION) {
                if (acceptablePermission == null) {
                    acceptablePermission = securityService.isUserAllowedPermission("FleetViewManager.Custom.VeoSimCard.Destroy");
                }
                // A refusal throws out of the loop, so cards handled earlier in this call have
                // already been passed to updateSimCard.
                if (!acceptablePermission) {
                    throw new AppSecurityException("Permission required 'FleetViewManager.Custom.VeoSimCard.Destroy'", "Forbidden");
                }
                sc.setStatus(VeoSimCardStatusType.DESTROYED);
                simCardService.updateSimCard(sc);
                result.put(sc.getId(),true);
            } else if (oldType == VeoSimCardStatusType.DESTROYED) {
                // The removal result is passed through as the flag for this id.
                result.put(sc.getId(),simCardService.removeSimCard(sc.getId(), RemoveStrategy.DEFAULT));
            } else {
                sc.setStatus(VeoSimCardStatusType.PENDING_DESTRUCTION);
                simCardService.updateSimCard(sc);
                result.put(sc.getId(),true);
            }
        }
        return result;
    }

    /**
     * Builds an active full-size card named after the configured product, with the configuration's
     * IMSI and serial number. Its supplier is the first supplier in the group whose name equals
     * the product type's name. The product type, that group and at least one supplier in it must
     * exist; an empty supplier list makes get(0) throw.
     */
    public VeoSimCard addSimCardFromProduct(SimCardConfig simConfig) {
        VeoSimCard simCard = new VeoSimCard();
        simCard.setName(simConfig.getProduct().getName());
        simCard.setImsi(simConfig.getImsi());
        simCard.setSerialNumber(simConfig.getSerialNumber());
        simCard.setStatus(VeoSimCardStatusType.ACTIVE);
        InvrProductType productType = products.findProductTypeById(simConfig.getProduct().getProductType().getId()).get();
        InvcSupplierGroup supplierGroup = suppliers.findSupplierGroupByName(productType.getName()).get();
        // The local list shadows the suppliers field, hence the explicit this.
        List<InvcSupplier> suppliers = this.suppliers.findSuppliersByQuery(new InvcSupplierQuery().whereGroup().is(supplierGroup.toRef()));
        simCard.setSupplier(suppliers.get(0).toRef());
        simCard.setType(VeoSimCardType.FULL_SIZE);
        this.simCardService.addSimCard(simCard);
        return simCard;
    }

    /**
     * Restarts the card's free period at the current instant and reactivates it; returns true
     * whenever the lookup and the update complete.
     */
    public Boolean resetSimCardTimer(VeoSimCardRef simCardRef) {
        VeoSimCard simCard = simCardService.findSimCardById(simCardRef.getId()).get();
        simCard.setFreeSince(Instant.now());
        simCard.setStatus(VeoSimCardStatusType.ACTIVE);
        simCardService.updateSimCard(simCard);
        return true;
    }

    /**
     * When the card carries an id, it is matched first by name and then by phone number, and a
     * match returns the given card without saving it. Otherwise a missing name is filled with the
     * phone number, a fresh random UUID replaces any id, and the stored card is returned.
     */
    public VeoSimCard safeAddSimCard(VeoSimCard simCard) {
        VeoSimCard existingSimCard = null;
        if (simCard.getId() != null) {
            existingSimCard = simCardService.findSimCardByName(simCard.getName()).orElse(null);
        }
        if (existingSimCard != null && existingSimCard.getId() != null) {
            return simCard;
        }
        if (simCard.getId() != null) {
            existingSimCard = simCardService.findSimCardByQuery(
                    new VeoSimCardQuery()
                            .wherePhoneNumber().is(simCard.getPhoneNumber())
            ).orElse(null);
        }
        if (existingSimCard != null && existingSimCard.getId() != null) {
            return simCard;
        }
        if (simCard.getName() == null) {
            simCard.setName(simCard.getPhoneNumber());
        }
        simCard.setId(UUID.randomUUID().toString());
        return simCardService.addSimCard(simCard);
    }
}
