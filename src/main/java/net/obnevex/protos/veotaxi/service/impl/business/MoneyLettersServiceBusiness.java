/*
 * Contract for spelling a BigDecimal money amount as words.
 */
package net.obnevex.protos.veotaxi.service.impl.business;

import java.math.BigDecimal;
import java.util.Locale;

public interface MoneyLettersServiceBusiness {
    String convertToLetters(BigDecimal value, Locale locale);
}
