/*
 * An embedded value that maps a currency exchange onto columns of the JPA entity that owns it.
 */
package net.obnevex.protos.currencies.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * The JPA embeddable copy of a currency exchange (FncCurrencyExchangeInfo): base currency, rate and
 * value date.
 */
@Data
@Embeddable
public class JpaFncCurrencyExchangeInfoEmbeddable {
    /**
     * The reference's columns get the "baseCurrency_" prefix, so a column x becomes
     * baseCurrency_x.
     */
    @Embedded
    @EmbeddedColumnNaming("baseCurrency_%s")
    @RequiredType(FncCurrencyRef.class)
    private JpaAppEntityRefEmbeddable baseCurrency;
    /**
     * BigDecimal keeps the rate's decimal digits exact.
     */
    private BigDecimal exchangeRate;
    private Instant valueDate;
}
