/*
 * Pairs an inventory product with a SIM card's IMSI and serial number in a holder that exposes
 * only getters.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.modules.products.infra.entity.InvrProduct;

public class SimCardConfig {
    private InvrProduct product;
    private String imsi;
    private String serialNumber;

    /**
     * Leaves all three fields null; with no setters, only the three-argument constructor fills
     * them.
     */
    public SimCardConfig() {
    }

    public SimCardConfig(InvrProduct product, String imsi, String serialNumber) {
        this.product = product;
        this.imsi = imsi;
        this.serialNumber = serialNumber;
    }

    public InvrProduct getProduct() {
        return product;
    }

    public String getImsi() {
        return imsi;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
