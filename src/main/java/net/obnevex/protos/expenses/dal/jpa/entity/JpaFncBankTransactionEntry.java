package net.obnevex.protos.expenses.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * One entry of a bank transaction (FncBankTransactionEntry), a row of its own keyed by the entry id.
 */
@Data
@Entity
@Table(name = "FncBankTransactionEntry")
public class JpaFncBankTransactionEntry {
    @Id
    private String id;
    private BigDecimal value;
    @Embedded
    @EmbeddedColumnNaming("institution_%s")
    private JpaAppEntityRefEmbeddable institution;
    @Embedded
    @EmbeddedColumnNaming("trtype_%s")
    private JpaAppEntityRefEmbeddable transactionType;
    private String shortDescription;
    private String observations;
}
