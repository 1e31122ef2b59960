/*
 * All-string item row with product names, subscription name and quantity-price text; @Data
 * supplies accessors, equals, hashCode and toString.
 */
package net.obnevex.protos.veoni.infra.model;

import lombok.Data;

@Data
public class VeoJasperItemsDTO {
    private String productFrName;
    private String productArName;
    private String subscriptionName;
    private String productQtyPrice;
}
