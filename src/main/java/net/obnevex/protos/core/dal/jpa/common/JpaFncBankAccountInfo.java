/*
 * Embeddable bank account details whose bank reference maps to bank_ prefixed columns, tagged
 * TypeScriptModel("Core") and cloneable.
 */
package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Embeddable
@TypeScriptModel("Core")
public class JpaFncBankAccountInfo implements Cloneable {
    private String rib;
    private String swift;

    @Embedded
    @EmbeddedColumnNaming(value = "bank_%s")
    private JpaAppEntityRefEmbeddable bank;

    @Override
    public JpaFncBankAccountInfo clone() {
        try {
            // Object.clone makes a shallow copy, so the copy and the original share one bank
            // reference object.
            return (JpaFncBankAccountInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // This is unreachable because the class implements Cloneable; wrapping it keeps clone
            // free of checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
