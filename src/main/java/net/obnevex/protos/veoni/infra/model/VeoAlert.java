/*
 * Holds an alert message, severity and summary; each setter returns this so an alert can be built
 * in one chained expression.
 */
package net.obnevex.protos.veoni.infra.model;

public class VeoAlert 
{
    private String msg;
    private String severity;
    private String summary;

    public VeoAlert(String msg) {
        this.msg = msg;

        // Summary and severity start empty rather than null, so their getters return non-null
        // until a setter passes null.
        this.summary = "";
        this.severity = "";
    }

    public String getMsg() {
        return msg;
    }

    public VeoAlert setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getSeverity() {
        return severity;
    }

    public VeoAlert setSeverity(String severity) {
        this.severity = severity;
        return this;
    }

    public String getSummary() {
        return summary;
    }

    public VeoAlert setSummary(String summary) {
        this.summary = summary;
        return this;
    }
}
