/*
 * Stores a map of typed property values as one delimited string, reads it back, and builds SQL
 * WHERE fragments that search that string column. formatMap writes each kept entry as SEP1 key
 * SEP2 typeId EQ value and closes it with SEP1, so each entry is wrapped by SEP1 on both sides.
 * parseToMap splits the text back into keys, parsed types and values. createTypedPropertyCondition
 * and columnFmt rely on the same layout to match or extract one key's value inside a column named
 * properties, using the separators from JpaConvertUtils.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPropertyValue;
import net.obnevex.protos.core.infra.model.props.AppPropertyOperator;
import net.obnevex.protos.core.infra.model.props.AppPropertyType;

public class JpaAppPropertyValueMapUtils {
    // Format: SEP1 key SEP2 typeId EQ value SEP1 (repeated for each entry)
    public static String formatMap(Map<String, JpaAppPropertyValue> map) {
        // A null or empty map is stored as the empty string, which parseToMap reads back as an
        // empty map.
        if (map == null || map.isEmpty()) {
            return "";
        }
        // Entries are first filtered into a separate map so that, if none survive, the result is
        // the empty string rather than a lone SEP1.
        Map<String, JpaAppPropertyValue> valid = new HashMap<>();
        for (Map.Entry<String, JpaAppPropertyValue> e : map.entrySet()) {
            String k = e.getKey();
            JpaAppPropertyValue v = e.getValue();
            if (k != null && v != null) {
                // Each value is validated leniently into a fresh instance, and the returned
                // instance is what gets stored, so the caller's objects are not the target.
                // Entries with a null key or value, or that come out blank, are dropped.
                v = v.validateLenientInto(new JpaAppPropertyValue());
                if (!v.isBlank()) {
                    valid.put(k, v);
                }
            }
        }
        if (valid.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(JpaConvertUtils.SEP1);
        // Order follows HashMap iteration, so entry order in the output is not fixed. Example: one
        // entry color→red gives SEP1 color SEP2 typeId EQ red SEP1; a second entry adds only its
        // own body and closing SEP1, since the opening SEP1 is written once.
        for (Map.Entry<String, JpaAppPropertyValue> e : valid.entrySet()) {
            // validate throws if the key, type id or value contains the EQ character.
            sb.append(JpaConvertUtils.validate(e.getKey()));
            sb.append(JpaConvertUtils.SEP2);
            sb.append(JpaConvertUtils.validate(e.getValue().getType().id()));
            sb.append(JpaConvertUtils.EQ);
            sb.append(JpaConvertUtils.validate(e.getValue().getValue()));
            sb.append(JpaConvertUtils.SEP1);
        }
        return sb.toString();
    }

    /**
     * Returns a new mutable HashMap; null or empty input yields an empty map.
     */
    public static Map<String, JpaAppPropertyValue> parseToMap(String dbData) {
        HashMap<String, JpaAppPropertyValue> result = new HashMap<>();
        if (dbData == null || dbData.isEmpty()) {
            return result;
        }


        // Split by the entry separator SEP1 and drop empty parts
        List<String> entries = NStringUtils.split(dbData, JpaConvertUtils.SEP1, false, true);

        for (String entry : entries) {
            // Split each entry by SEP2 and EQ into key, type and value
            List<String> parts = NStringUtils.split(entry, JpaConvertUtils.SEP2 + JpaConvertUtils.EQ, false, false);

            // Fragments with fewer than three parts are skipped silently, and parts beyond the
            // third are ignored.
            if (parts.size() >= 3) {
                String key = parts.get(0);
                JpaAppPropertyValue v = new JpaAppPropertyValue();

                // Convert back to Enum
                v.setType(AppPropertyType.parse(parts.get(1)).orNull());
                v.setValue(parts.get(2));

                v.validateLenientInto(v);
                // A repeated key keeps its last occurrence.
                result.put(key, v);
            }
        }

        return result;
    }

    /**
     * Creates a type-specific WHERE clause for filtering
     *
     * @param operator    Filter operation
     * @param key         Property key
     * @param type        Demand property type (determined from input parameters)
     * @param value       Primary value (for first value)
     * @param secondValue Secondary value (for BETWEEN)
     * @return SQL WHERE clause condition
     */
    public static String createTypedPropertyCondition(AppPropertyOperator operator,
                                                String key,
                                                AppPropertyType type,
                                                String value,
                                                String secondValue) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("key cannot be null or empty");
        }
        // A null type falls back to STRING, so the pattern below always names a type.
        if (type == null) {
            type = AppPropertyType.STRING;
        }

        String columnExpr = "properties";
        // escapeSql doubles quotes and escapes backslash, % and _ so the key matches literally in
        // LIKE. Example: key a_b with type INT gives SEP1 a\_b SEP2 INT EQ.
        String keyPattern = JpaConvertUtils.SEP1 + JpaConvertUtils.escapeSql(key) + JpaConvertUtils.SEP2 + type.name() + JpaConvertUtils.EQ;

        // A null operator makes this switch throw NullPointerException.
        switch (operator) {
            case EQ:
                // For equality, compare the entire value portion including type
                if (value == null) {
                    return columnExpr + " NOT LIKE '%" + keyPattern + "%'";
                }
                // The trailing SEP1 anchors the end of the value, so searching for 5 does not
                // match a stored 50.
                return columnExpr + " LIKE '%" +
                        keyPattern + JpaConvertUtils.escapeSql(value) + JpaConvertUtils.SEP1 + "%'";

            case NE:
                // With a null value, NE matches rows that do have an entry for this key and type,
                // whatever its value.
                if (value == null) {
                    return columnExpr + " LIKE '%" + keyPattern + "%'";
                }
                return columnExpr + " NOT LIKE '%" +
                        keyPattern + JpaConvertUtils.escapeSql(value) + "%'";

            case LIKE:
                // LIKE works on the value part after type prefix
                return columnExpr + " LIKE '%" +

                        keyPattern + "%" +
                        JpaConvertUtils.escapeSql(value) + "%'";

            case GT:
            case LT:
            case GTE:
            case LTE:
                // Ordering comparisons need a value; null is rejected before any SQL is built.
                if (value == null) {
                    throw new IllegalArgumentException("Cannot compare null value");
                }
                String opSymbol = switch (operator) {
                    case GT -> ">";
                    case GTE -> ">=";
                    case LT -> "<";
                    case LTE -> "<=";
                    default -> throw new IllegalStateException("Unexpected: " + operator);
                };

                // Type-aware comparison
                switch (type) {
                    case INT:
                    case LONG:
                    case DOUBLE:
                    case FLOAT:
                        // Numeric comparison
                        return "CAST(" +
                                columnFmt(columnExpr, key, type) +
                                " AS DOUBLE) " + opSymbol + " " + numericLiteral(value);
                    case BOOLEAN:
                        // Boolean comparison (true > false)
                        return columnFmt(columnExpr, key, type) + opSymbol + " '" + stringLiteralContent(value) + "'";
                    default:
                        // String comparison
                        return columnFmt(columnExpr, key, type) + opSymbol + " '" + stringLiteralContent(value) + "'";
                }

            case BETWEEN:
                if (value == null || secondValue == null) {
                    throw new IllegalArgumentException("BETWEEN requires both min and max values");
                }

                switch (type) {
                    case INT:
                    case LONG:
                    case DOUBLE:
                    case FLOAT:
                        // Numeric BETWEEN using regex to extract numeric portion
                        return "CAST(" +
                                columnFmt(columnExpr, key, type) +
                                " AS DOUBLE) >= " + numericLiteral(value) +
                                " AND CAST(" +
                                columnFmt(columnExpr, key, type) + " AS DOUBLE) <= " + numericLiteral(secondValue);
                    // BOOLEAN falls through to the string branch, comparing its text between the
                    // two quoted bounds.
                    case BOOLEAN:
                        // Boolean doesn't support BETWEEN logically
                    default:
                        // String BETWEEN
                        return columnFmt(columnExpr, key, type) + " >= '" + stringLiteralContent(value) + "' AND " +
                                columnFmt(columnExpr, key, type) + " <= '" + stringLiteralContent(secondValue) + "'";
                }

            default:
                throw new UnsupportedOperationException("Unsupported operator: " + operator);
        }
    }

    /**
     * Builds the regular-expression form of SQL SUBSTRING, whose parenthesised group returns the
     * run of characters up to the next SEP1 after this key and type name. The key goes through
     * stringLiteralContent rather than escapeSql, since it sits in a regular expression and not in
     * a LIKE pattern.
     */
    public static String columnFmt(String column, String key, AppPropertyType type) {
        JpaConvertUtils.getDatabaseDialectAndVersion();
        return "SUBSTRING(" + column + " FROM '" + JpaConvertUtils.SEP1 + stringLiteralContent(key) + JpaConvertUtils.SEP2 + type.name() + "\u2192([^" + JpaConvertUtils.SEP1 + "]+)')";
    }

    /**
     * Parses with BigDecimal and prints without an exponent, so only a plain number is placed in
     * the SQL; for example ' -2.5E1 ' becomes -25. Bad input raises IllegalArgumentException
     * carrying the parse error.
     */
    private static String numericLiteral(String value) {
        try {
            return new BigDecimal(value.trim()).toPlainString();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid numeric value: " + value, e);
        }
    }

    /**
     * Backslashes are doubled first, then single quotes, so it's becomes it''s and the text can
     * sit inside a quoted literal; % and _ are left alone because these literals are not used with
     * LIKE.
     */
    private static String stringLiteralContent(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

}
