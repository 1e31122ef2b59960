package net.obnevex.protos.veoni.infra.model.integration;

import lombok.Data;

/**
 * A point of interest of the tracking database, as listed by its owner account.
 */
@Data
public class VeoPoi {
    private String id;
    private String name;
    private String ownerExternalId;
}
