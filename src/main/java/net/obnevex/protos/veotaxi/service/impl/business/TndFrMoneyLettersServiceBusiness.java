/*
 * Spells a dinar amount in French from a hand-built word table, without an external formatter. The
 * amount becomes a string of millimes, and its digit count picks the branch. convertPriceByUnit
 * turns a one- to three-digit string into words plus a unit, using the map fillMaps fills anew on
 * every call.
 */
package net.obnevex.protos.veotaxi.service.impl.business;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

import net.obnevex.protos.core.infra.util.BigDecimals;

public class TndFrMoneyLettersServiceBusiness implements MoneyLettersServiceBusiness {
    public static final long E12 = 1000000000000L;
    public static final long E9 = 1000000000L;
    public static final long E6 = 1000000L;
    public static final long E3 = 1000L;
    public static final long E2 = 100L;
    public static final long E1 = 10L;

    @Override
    public String convertToLetters(BigDecimal value, Locale locale) {
        // Scaled to whole thousandths and truncated; the locale is only passed on in the negative
        // case.
        long valueInMillimes = value.multiply(BigDecimals.of(1000)).longValue();
        if (valueInMillimes == 0) {
            return "0 dinars";
        } else if (valueInMillimes < 0) {
            return "moins " + convertToLetters(value.multiply(BigDecimals.of(-1)), locale);
        }
        String totalAmount = String.valueOf(valueInMillimes);
        HashMap<String, String> letters = new HashMap<>();
        fillMaps(letters);
        StringBuilder priceToText = new StringBuilder();
        // Below one dinar only millimes are spelled. Example: 0.250 gives "250", handled as three
        // digits.
        if (valueInMillimes < 1000) {
            // for millimes only
            return convertPriceByUnit(totalAmount, "millimes", letters);
        } else if (totalAmount.length() <= 6 && totalAmount.length() > 3) {
            // from 1.000 to 999.999
            priceToText.append(convertPriceByUnit(totalAmount.substring(0, totalAmount.length() - 3), "Dinar", letters));
            // Whole-dinar amounts omit the " et ..." millimes part.
            if (valueInMillimes % 1000 != 0) {
                priceToText.append(" et ");
                priceToText.append(convertPriceByUnit(totalAmount.substring(totalAmount.length() - 3, totalAmount.length()), "Millimes", letters));
            }
            return priceToText.toString();
        } else {
            // Seven or more digits, meaning 1000 dinars and up, produce an empty string.
            return "";
        }
    }

    /**
     * Accepts only 1 to 3 digits and returns "" for any other length. Zero digits map to empty
     * words, so "005" gives the two spaces, then " cinq" and the unit.
     */
    private String convertPriceByUnit(String sample, String postfix, HashMap<String, String> ones) {
        // example 1,2,20,30,512,621,424,523
        if (sample.length() == 1) {
            return ones.get(sample) + " " + postfix;
        } else if (sample.length() == 2) {
            if (ones.containsKey(sample)) {
                return ones.get(sample) + " " + postfix;
            } else {
                // The tens digit times ten selects the tens word and the last digit its unit word.
                // Example: "45" becomes "quarante cinq".
                int firstDigit = Integer.parseInt(Character.toString(sample.charAt(0))) * 10;
                return ones.get(Integer.toString(firstDigit)) + " " + ones.get(Character.toString(sample.charAt(1))) + " " + postfix;
            }
        } else if (sample.length() == 3) {
            StringBuilder res = new StringBuilder();
            int parseInt = Integer.parseInt(Character.toString(sample.charAt(0)));
            // The hundreds word is looked up by digit × 100. Example: '3' gives key "300", "trois
            // cents".
            res.append(ones.get(Integer.toString(parseInt * 100)));
            res.append("  ");
            if (ones.containsKey(sample.substring(1))) {
                res.append(ones.get(sample.substring(1)) + " " + postfix);
            } else {
                int firstDigit = Integer.parseInt(Character.toString(sample.substring(1).charAt(0))) * 10;
                res.append(ones.get(Integer.toString(firstDigit)) + " " + ones.get(Character.toString(sample.substring(1).charAt(1))) + " " + postfix);
            }
            return res.toString();
        } else {
            return "";
        }
    }

    /**
     * Keys are decimal strings: 0–20, the tens and the hundreds. "0" maps to an empty word so zero
     * digits drop out.
     */
    private static void fillMaps(HashMap<String, String> ones) {
        ones.put("0", "");
        ones.put("1", "Un");
        ones.put("2", "deux");
        ones.put("3", "trois");
        ones.put("4", "quatre");
        ones.put("5", "cinq");
        ones.put("6", "six");
        ones.put("7", "sept");
        ones.put("8", "huit");
        ones.put("9", "neuf");
        ones.put("10", "dix");
        ones.put("11", "onze");
        ones.put("12", "douze");
        ones.put("13", "treize");
        ones.put("14", "quatorze");
        ones.put("15", "quinze");
        ones.put("16", "seize");
        ones.put("17", "dix-sept");
        ones.put("18", "dix-huit");
        ones.put("19", "dix-neuf");
        ones.put("20", "vingt");
        ones.put("30", "trente");
        ones.put("40", "quarante");
        ones.put("50", "cinquante");
        ones.put("60", "soixante");
        ones.put("70", "soixante-dix");
        ones.put("80", "quatre-vingts");
        ones.put("90", "quatre-vingt-dix");
        ones.put("100", "cent");
        ones.put("200", "deux cents");
        ones.put("300", "trois cents");
        ones.put("400", "quatre cents");
        ones.put("500", "cinq cents");
        ones.put("600", "six cents");
        ones.put("700", "sept cents");
        ones.put("800", "huit cents");
        ones.put("900", "neuf cents");
    }

}
