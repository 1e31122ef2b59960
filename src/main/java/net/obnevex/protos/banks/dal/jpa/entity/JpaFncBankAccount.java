/*
 * Maps a bank account to the FncBankAccount table as a tree entity with rib and swift text columns
 * and three inline references: a bank, a currency and an account type. Each reference is stored as
 * its own prefixed group of five columns in the same row. Lombok supplies the accessors and an
 * equality that also covers inherited fields.
 */
package net.obnevex.protos.banks.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.banks.infra.ref.FncBankAccountTypeRef;
import net.obnevex.protos.banks.infra.ref.FncBankRef;
import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.core.infra.decorator.UIPath;

/**
 * Unlike the bank entity, this class carries a UIPath and extends JpaAppTreeHomeEntity rather than
 * JpaAppTreeEntity.
 */
@UIPath("/Repository/General")
@ForModule("Banks")
@Entity(name = "FncBankAccount")
@Table(name = "FncBankAccount")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFncBankAccount extends JpaAppTreeHomeEntity {
    /**
     * Stored as free text; nothing here checks its length or format.
     */
    private String rib;
    private String swift;

    /**
     * The three references share one embeddable type, so each needs its own column prefix; here id
     * becomes bank_id, name becomes bank_name, and so on.
     */
    @Embedded
    @AttributeOverrides(
            {
                    @AttributeOverride(name = "id", column = @Column(name = "bank_id")),
                    @AttributeOverride(name = "name", column = @Column(name = "bank_name")),
                    @AttributeOverride(name = "shortName", column = @Column(name = "bank_shortname")),
                    @AttributeOverride(name = "photo", column = @Column(name = "bank_photo")),
                    @AttributeOverride(name = "refType", column = @Column(name = "bank_reftype"))
            }
    )
    @RequiredType(FncBankRef.class)
    private JpaAppEntityRefEmbeddable bank;

    /**
     * The currency type is named by the string FncCurrencyRef rather than a class literal, so this
     * file needs no import of that type.
     */
    @Embedded
    @AttributeOverrides(
            {
                    @AttributeOverride(name = "id", column = @Column(name = "currency_id")),
                    @AttributeOverride(name = "name", column = @Column(name = "currency_name")),
                    @AttributeOverride(name = "shortName", column = @Column(name = "currency_shortname")),
                    @AttributeOverride(name = "photo", column = @Column(name = "currency_photo")),
                    @AttributeOverride(name = "refType", column = @Column(name = "currency_reftype"))
            }
    )
    @RequiredTypeName("FncCurrencyRef")
    private JpaAppEntityRefEmbeddable currency;

    /**
     * The accountType_ columns keep this reference apart from the bank and currency groups.
     */
    @Embedded
    @AttributeOverrides(
            {
                    @AttributeOverride(name = "id", column = @Column(name = "accountType_id")),
                    @AttributeOverride(name = "name", column = @Column(name = "accountType_name")),
                    @AttributeOverride(name = "shortName", column = @Column(name = "accountType_shortname")),
                    @AttributeOverride(name = "photo", column = @Column(name = "accountType_photo")),
                    @AttributeOverride(name = "refType", column = @Column(name = "accountType_reftype"))
            }
    )
    @RequiredType(FncBankAccountTypeRef.class)
    private JpaAppEntityRefEmbeddable accountType;

    /**
     * Default-named column that is not part of any prefixed group.
     */
    private String photo;
}
