/*
 * Carries a bank account's rib and swift strings plus a reference to the bank, with chainable
 * setters and a shallow clone.
 */
package net.obnevex.protos.core.infra.common.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel("Core")
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
public class FncBankAccountInfo implements Cloneable {
    private String rib;
    private String swift;
    private AppEntityRef bank;

    @Override
    public FncBankAccountInfo clone() {
        try {
            return (FncBankAccountInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached while the class implements Cloneable; the checked exception is wrapped
            // so clone needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    public String getRib() {
        return rib;
    }

    public FncBankAccountInfo setRib(String rib) {
        this.rib = rib;
        return this;
    }

    public String getSwift() {
        return swift;
    }

    public FncBankAccountInfo setSwift(String swift) {
        this.swift = swift;
        return this;
    }

    public AppEntityRef getBank() {
        return bank;
    }

    public FncBankAccountInfo setBank(AppEntityRef bank) {
        this.bank = bank;
        return this;
    }
}
