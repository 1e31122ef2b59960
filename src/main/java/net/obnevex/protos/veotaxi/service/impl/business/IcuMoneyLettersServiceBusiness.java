/*
 * Spells a money amount as French words in dinars and millimes using ICU's rule-based spellout.
 * The amount is scaled to whole thousandths, split into dinar and millime parts, and each non-zero
 * part is formatted and given its unit.
 */
package net.obnevex.protos.veotaxi.service.impl.business;

import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.text.RuleBasedNumberFormat;

import java.math.BigDecimal;
import java.util.Locale;

import net.obnevex.protos.core.infra.util.BigDecimals;

public class IcuMoneyLettersServiceBusiness implements MoneyLettersServiceBusiness {

    @Override
    public String convertToLetters(BigDecimal value, Locale locale) {
        if (locale == null) {
            locale = Locale.FRANCE;
        }
        // Fractions finer than a thousandth are dropped by longValue. Example: 1.2345 becomes
        // 1234.
        long valueInMillimes = value.multiply(BigDecimals.of(1000)).longValue();
        if (valueInMillimes == 0) {
            return "0 dinars";
        } else if (valueInMillimes < 0) {
            // Negates and recurses once, so the words are built from the positive amount.
            return "moins " + convertToLetters(value.multiply(BigDecimals.of(-1)), locale);
        }
        StringBuilder sb = new StringBuilder();
        // Example: 12345 millimes splits into 12 dinars and 345 millimes.
        long millimes = valueInMillimes % 1000L;
        long valueInDinars = valueInMillimes / 1000L;
        // The spellout formatter is always built for Locale.FRANCE, whatever locale was passed in.
        NumberFormat formatter = new RuleBasedNumberFormat(Locale.FRANCE,
                RuleBasedNumberFormat.SPELLOUT);
        if (valueInDinars != 0) {
            sb.append(formatter.format(valueInDinars)).append(" dinars");
        }
        if (millimes != 0) {
            if (valueInDinars != 0L) {
                sb.append(" ");
            }
            sb.append(formatter.format(millimes)).append(" millimes");
        }
        return sb.toString();
    }
}
