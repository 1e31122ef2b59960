/*
 * Plain data holder for a process instance; Lombok @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package net.obnevex.protos.extensions.infra.model.process.instance;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;

import net.obnevex.protos.extensions.infra.model.task.WkfTask;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;

/**
 * A running process instance, with its definition, its active tasks and the ids of its completed
 * activities.
 */
@Data
public class WkfProcessInstance {
    private String id;
    private String name;
    private String description;
    private String processDefinitionId;
    private String processDefinitionKey;
    private String processDefinitionName;
    private int processDefinitionVersion;
    private String deploymentId;
    private String tenantId;
    private String businessKey;
    private Date startTime;
    private String startUserId;
    /**
     * Values are untyped Objects, so callers must cast them.
     */
    private Map<String, Object> processVariables;
    /**
     * Reference to the stored definition, kept beside the flat processDefinition fields.
     */
    private WkfProcessDefinitionRef ref;
    private List<WkfTask> activeTasks;
    private List<String> completedTasks;
}
