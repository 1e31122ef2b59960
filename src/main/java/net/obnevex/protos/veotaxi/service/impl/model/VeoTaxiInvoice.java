/*
 * Mutable holder for one taxi trip invoice: names, vehicle, number and date, route, times,
 * distance and money amounts. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package net.obnevex.protos.veotaxi.service.impl.model;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;

@Data
public class VeoTaxiInvoice {
    private String passengerName;
    private String passengerAddress;
    private String driverName;
    private String vehicleInfo;
    private String invoiceNumber;
    @InstantAsLocalDate
    private Instant invoiceDate;
    private String fromTo;
    private BigDecimal tripPrice;
    private BigDecimal taxAmount;
    /**
     * Nothing here ties totalAmount to tripPrice plus taxAmount, so callers must set each one.
     */
    private BigDecimal totalAmount;
    private String totalAmountInText;
    private BigDecimal timberPrice;
    private String startTime;
    private String endTime;
    private Double tripDistance;
}
