/*
 * Persists an accounting account as a tree entity with two free-text fields and four embedded
 * references to other records, each flattened into its own prefixed columns.
 */
package net.obnevex.protos.accounting.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Equality and hash code also cover the fields inherited from the tree entity, not just those
 * declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@ForModule("Accounting")
@Entity(name = "AccAccount")
public class JpaAccAccount extends JpaAppTreeEntity {
    private String description;
    private String notes;
    /**
     * Unlike the two currency references, this and smallestFraction carry no required type name.
     */
    @Embedded
    @EmbeddedColumnNaming("accountGroup_%s")
    private JpaAppEntityRefEmbeddable accountGroup;

    /**
     * The %s takes each embeddable column name, so every reference field gets its own column set
     * within the same table.
     */
    @Embedded
    @EmbeddedColumnNaming("currency_%s")
    @RequiredTypeName("FncCurrency")
    private JpaAppEntityRefEmbeddable currency;

    @Embedded
    @EmbeddedColumnNaming("currency_type_%s")
    @RequiredTypeName("FncCurrencyType")
    private JpaAppEntityRefEmbeddable currencyType;

    @Embedded
    @EmbeddedColumnNaming("smallest_fraction_%s")
    private JpaAppEntityRefEmbeddable smallestFraction;


}
