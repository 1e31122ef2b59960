/*
 * Mutable holder for task lookup criteria with Lombok-generated accessors; active defaults to
 * false.
 */
package net.obnevex.protos.extensions.infra.query;

import lombok.Data;

@Data
public class WkfTaskQuery {
    private String processInstanceId;
    private String taskId;
    private boolean active;
    private String assignee;

    public WkfTaskQuery() {
    }
}
