/*
 * Three nullable BigDecimal parts, read and written by FncTransactionStatus through one switch
 * each. All fields start null under the no-argument constructor.
 */
package net.obnevex.protos.modules.fnctransactions.infra.model;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;
import net.obnevex.protos.core.infra.util.BigDecimals;

/**
 * An amount split by transaction status: the valid (paid), pending and invalid (unpaid) parts.
 */
@Data
@NoArgsConstructor
public class ValueWithStatus {
    private BigDecimal validValue;
    private BigDecimal pendingValue;
    private BigDecimal invalidValue;

    public ValueWithStatus(BigDecimal validValue, BigDecimal pendingValue, BigDecimal invalidValue) {
        this.validValue = validValue;
        this.pendingValue = pendingValue;
        this.invalidValue = invalidValue;
    }

    /**
     * Any status other than VALID or PENDING falls to default and returns invalidValue. A null
     * status throws NullPointerException from the enum switch.
     */
    public BigDecimal getValue(FncTransactionStatus status) {
        switch (status) {
            case VALID:
                return validValue;
            case PENDING:
                return pendingValue;
            default:
                return invalidValue;
        }
    }

    /**
     * Replaces just one part and returns this. For example, new
     * ValueWithStatus().setValue(BigDecimal.TEN, PENDING) sets pendingValue to 10 and leaves the
     * other two parts null.
     */
    public ValueWithStatus setValue(BigDecimal value, FncTransactionStatus status) {
        switch (status) {
            case VALID:
                validValue = value;
                break;
            case PENDING:
                pendingValue = value;
                break;
            default:
                invalidValue = value;
        }
        return this;
    }

    /**
     * True when every part is zero or missing.
     */
    public boolean isZero() {
        // Short-circuits, so later parts are skipped once one is found non-zero.
        return BigDecimals.isZero(validValue) && BigDecimals.isZero(pendingValue) && BigDecimals.isZero(invalidValue);
    }
}
