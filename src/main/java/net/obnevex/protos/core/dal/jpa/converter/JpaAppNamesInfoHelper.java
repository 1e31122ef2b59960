/*
 * Writes and reads the per-language names column and builds SQL conditions that query it. format
 * writes the fr, en and ar names as key-U+2982-value fields wrapped in U+2E19, and writes the
 * other list as one field whose items are each followed by U+232C. parse splits on U+2E19 and maps
 * known keys back. createFieldJpaCondition emits condition strings that match this same layout
 * through LIKE patterns or SUBSTRING extraction, so any change to format must be mirrored there.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppNamesInfo;
import net.obnevex.protos.core.infra.model.props.AppPropertyOperator;

public class JpaAppNamesInfoHelper {

    /**
     * Returns a condition on columnExpr for one named field. The field name is checked by
     * JpaConvertUtils.validate, and each value goes through JpaConvertUtils.escapeSql before being
     * quoted. otherValue is read only by BETWEEN.
     */
    public static String createFieldJpaCondition(String columnExpr, AppPropertyOperator operator, String field, String value, String otherValue) {
        // On vérifie que le nom de champ est valide
        if (field == null || field.isEmpty()) {
            throw new IllegalArgumentException("field cannot be null or empty");
        }
        JpaConvertUtils.validate(field);

        // Every stored field begins with U+2E19, then the name, then U+2982, so this prefix
        // matches a whole key and cannot match the tail of a longer key.
        String keyPattern = "\u2e19" + field + "\u2982";

        // Le champ "other" nécessite une logique de structure de liste
        boolean isOtherField = "other".equals(field);

        switch (operator) {
            case GT:
            case GTE:
            case LT:
            case LTE:
                if (value == null) {
                    throw new IllegalArgumentException("Cannot compare null value with " + operator);
                }
                // On mappe l'opérateur vers l'opérateur SQL correspondant
                String opSymbol = switch (operator) {
                    case GT -> ">";
                    case GTE -> ">=";
                    case LT -> "<";
                    case LTE -> "<=";
                    default -> throw new IllegalStateException("Unexpected: " + operator);
                };
                // On extrait la valeur avec SUBSTRING puis on compare
                return "SUBSTRING(" + columnExpr + " FROM '\\\u2e19" + field + "\u2982([^\u2e19]+)') "
                        + opSymbol + " '" + JpaConvertUtils.escapeSql(value) + "'";

            case EQ:
                if (value == null) {
                    // EQ null : la chaîne ne doit PAS contenir le préfixe de ce champ
                    return columnExpr + " NOT LIKE '%" + keyPattern + "%'";
                } else if (isOtherField) {
                    // The other block begins with U+232C and every item is followed by one, so
                    // wrapping the value in U+232C matches one whole item; for example, value b is
                    // found in the block U+232C a U+232C b U+232C.
                    return columnExpr + " LIKE '%\u2e19other\u2982%\u232c" + JpaConvertUtils.escapeSql(value) + "\u232c%'";
                } else {
                    // The trailing U+2E19 makes this an exact match, so value Ali matches a stored
                    // field of Ali but not Alia.
                    return columnExpr + " LIKE '%" + keyPattern + JpaConvertUtils.escapeSql(value) + "\u2e19%'";
                }

            case NE:
                if (value == null) {
                    // NE null : La chaîne doit CONTENIR le préfixe
                    return columnExpr + " LIKE '%" + keyPattern + "%'";
                } else if (isOtherField) {
                    return columnExpr + " NOT LIKE '%\u2e19other\u2982%\u232c" + JpaConvertUtils.escapeSql(value) + "\u232c%'";
                } else {
                    // Rows without this field also satisfy the NOT LIKE, so an absent name counts
                    // as not equal.
                    return columnExpr + " NOT LIKE '%" + keyPattern + JpaConvertUtils.escapeSql(value) + "\u2e19%'";
                }

            case LIKE:
                if (isOtherField) {
                    // For other, the value must directly follow an item's leading U+232C. For the
                    // named fields, it may appear anywhere after the key prefix.
                    return columnExpr + " LIKE '%\u2e19other\u2982%\u232c" + JpaConvertUtils.escapeSql(value) + "%\u232c%'";
                } else {
                    return columnExpr + " LIKE '%" + keyPattern + "%" + JpaConvertUtils.escapeSql(value) + "%'";
                }

            case BETWEEN:
                // Note: suppose que value == min, otherValue == max
                String min = JpaConvertUtils.escapeSql(value);
                String max = JpaConvertUtils.escapeSql(otherValue);
                // Both bounds are inclusive and are compared as text against the value extracted
                // by the same pattern.
                return "SUBSTRING(" + columnExpr + " FROM '\u2e19" + field + "\u2982([^\u2e19]+)') >= '" + min + "' AND "
                        + "SUBSTRING(" + columnExpr + " FROM '\u2e19" + field + "\u2982([^\u2e19]+)') <= '" + max + "'";

            default:
                throw new UnsupportedOperationException("Unsupported operator: " + operator);
        }
    }

    /**
     * Fields are written in the fixed order fr, en, ar, other, and blank names and an empty other
     * list are left out. An info with every name blank therefore formats to the empty string,
     * which parse reads back as null.
     */
    public static String format(JpaAppNamesInfo info) {
        if (info == null) return null;
        StringBuilder sb = new StringBuilder();

        writeField(sb, "fr", info.getFr());
        writeField(sb, "en", info.getEn());
        writeField(sb, "ar", info.getAr());
        writeOtherField(sb, "other", info.getOther());

        return sb.toString();
    }

    /**
     * Splitting on U+2E19 leaves an empty piece between adjacent fields, and that piece is
     * skipped, as are unknown keys. For example, U+2E19 en U+2982 Ali U+2E19 sets en to Ali and
     * leaves the rest unset.
     */
    public static JpaAppNamesInfo parse(String db) {
        if (db == null || db.isEmpty()) return null;

        JpaAppNamesInfo info = new JpaAppNamesInfo();
        for (String field : db.split("\u2e19")) {
            if (field.isEmpty()) continue;
            int eq = field.indexOf('\u2982');
            if (eq < 0) continue;

            String key = field.substring(0, eq);
            String val = field.substring(eq + 1);

            switch (key) {
                case "fr" -> info.setFr(val);
                case "en" -> info.setEn(val);
                case "ar" -> info.setAr(val);
                case "other" -> info.setOther(parseOther(val));
            }
        }
        return info;
    }

    /**
     * Blank values write nothing. Otherwise both the name and the value pass validate, and the
     * validated return value is what gets written.
     */
    private static void writeField(StringBuilder sb, String name, String val) {
        if (!NBlankable.isBlank(val)) {
            sb.append("\u2e19").append(JpaConvertUtils.validate(name)).append("\u2982");
            sb.append(JpaConvertUtils.validate(val));
            sb.append("\u2e19");
        }
    }

    /**
     * Writes nothing for a null or empty list. Otherwise it writes an opening U+232C and then each
     * validated item followed by U+232C, so [a, b] gives U+232C a U+232C b U+232C inside the
     * field.
     */
    private static void writeOtherField(StringBuilder sb, String name, List<String> list) {
        if (list == null || list.isEmpty()) return;
        sb.append("\u2e19").append(name).append("\u2982").append("\u232c");
        for (String o : list) {
            sb.append(JpaConvertUtils.validate(o)).append("\u232c");
        }
        sb.append("\u2e19");
    }

    /**
     * Collects the text between U+232C marks and drops empty runs, so the leading mark and doubled
     * marks produce no items. Text after the last mark is not collected, which fits format always
     * ending the block with a mark.
     */
    private static List<String> parseOther(String block) {
        List<String> list = new ArrayList<>();
        if (block == null || block.isEmpty()) return list;

        StringBuilder cur = new StringBuilder();
        for (int i = 0; i < block.length(); i++) {
            char c = block.charAt(i);
            if (c == '\u232c') {
                if (!cur.isEmpty()) list.add(cur.toString());
                cur = new StringBuilder();
            } else {
                cur.append(c);
            }
        }
        return list;
    }
}
