package net.obnevex.protos.extensions.infra.model.process.instance;

import java.util.Date;

import lombok.Data;

/**
 * Filters of the running process instances; a null field (or a version of 0) does not filter.
 */
@Data
public class WkfProcessInstanceQuery {
    private String processDefinitionId;
    private String processDefinitionKey;
    private String processDefinitionName;
    private int processDefinitionVersion;
    private String deploymentId;
    private String tenantId;
    private String businessKey;
    private Date startTime;
    private String startUserId;
}
