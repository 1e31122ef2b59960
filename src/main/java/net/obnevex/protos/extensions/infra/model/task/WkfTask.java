/*
 * Mutable Lombok bean describing one task: its id, name, form key, assignee, candidate users and
 * groups, links to its process and form instances, and its WfkTaskType.
 */
package net.obnevex.protos.extensions.infra.model.task;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Data
public class WkfTask {
    private String id;
    private String name;
    private String formKey;
    private String assignee;
    private String assigneeName;
    private List<String> candidates;
    private List<String> candidateGroups;
    private String taskDefinitionKey;
    private String processInstanceId;
    private String formInstanceId;
    private WfkTaskType taskType;

}
