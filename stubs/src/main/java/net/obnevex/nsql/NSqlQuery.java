// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SQL text built by appending, with named parameters (:name) bound as JDBC parameters.
 */
public final class NSqlQuery {
    private static final Pattern PARAM = Pattern.compile("(?<!:):([A-Za-z_][A-Za-z0-9_]*)");
    private final NSqlConnection connection;
    private final StringBuilder sql = new StringBuilder();
    private final Map<String, NSqlParam> params = new LinkedHashMap<>();

    NSqlQuery(NSqlConnection connection, String sql) {
        this.connection = connection;
        if (sql != null) {
            this.sql.append(sql);
        }
    }

    public NSqlQuery append(String text) {
        sql.append(text);
        return this;
    }

    public NSqlQuery setParam(NSqlParam param) {
        params.put(param.name(), param);
        return this;
    }

    public NQueryResult executeQuery() {
        List<NSqlParam> bound = new ArrayList<>();
        Matcher m = PARAM.matcher(sql);
        StringBuilder jdbc = new StringBuilder();
        while (m.find()) {
            NSqlParam p = params.get(m.group(1));
            if (p == null) {
                throw new IllegalArgumentException("missing parameter " + m.group(1));
            }
            bound.add(p);
            m.appendReplacement(jdbc, "?");
        }
        m.appendTail(jdbc);
        try {
            PreparedStatement ps = connection.connection().prepareStatement(jdbc.toString());
            try {
                for (int i = 0; i < bound.size(); i++) {
                    ps.setObject(i + 1, bound.get(i).value(), bound.get(i).sqlType());
                }
                return new NQueryResult(ps, ps.executeQuery());
            } catch (SQLException ex) {
                ps.close();
                throw ex;
            }
        } catch (SQLException ex) {
            throw new UncheckedSqlException(ex);
        }
    }
}
