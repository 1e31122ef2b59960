/*
 * In-memory registry of workflow actions keyed by name, plus the set of their groups. After Spring
 * builds the bean, addSpringComponents fills it in a fixed order: three built-in actions, then the
 * definitions of every WkfActionDefinitionFactory bean, then every WkfActionDefinition bean, and
 * finally one reflective action per public method of each entity service bean. Because add
 * replaces by name, a later entry overwrites an earlier one with the same name. The find methods
 * only read the two collections.
 */
package net.obnevex.protos.extensions.workflow.common.serviceimpl;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.annotation.PostConstruct;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.props.AppPropertyType;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.GenericEntityService;
import net.obnevex.protos.extensions.infra.model.task.WkfAction;
import net.obnevex.protos.extensions.infra.model.task.WkfActionDefinition;
import net.obnevex.protos.extensions.infra.model.task.WkfActionDefinitionFactory;
import net.obnevex.protos.extensions.infra.model.task.WkfActionParamDefinition;
import net.obnevex.protos.extensions.infra.model.task.WkfMetaData;
import net.obnevex.protos.extensions.infra.model.task.WkfTaskExecution;
import net.obnevex.protos.extensions.infra.query.WkfActionQuery;

import org.flowable.engine.RuntimeService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class WkfActionDefinitionStore {

  @Autowired
  private RuntimeService runtimeService;

  /**
   * A HashMap, so findActions returns definitions in no defined order, and a duplicate name keeps
   * only the last definition added.
   */
  private HashMap<String, WkfActionDefinition> actions = new HashMap<>();
  /**
   * Groups are only ever added, never removed, so a group stays listed even after all of its
   * definitions have been replaced by ones in another group.
   */
  private Set<String> groups = new HashSet<>();

  @PostConstruct
  public void addSpringComponents() {
    addDefaultActions();
    // Factories are expanded before plain definition beans, so a definition bean with the same
    // name as a factory-made one replaces it.
    for (WkfActionDefinitionFactory value : App.getApplicationContext().get().getBeansOfType(WkfActionDefinitionFactory.class).values()) {
      add(value);
    }
    for (WkfActionDefinition value : App.getApplicationContext().get().getBeansOfType(WkfActionDefinition.class).values()) {
      add(value);
    }

    AppEntityManager em = App.getBean(AppEntityManager.class).get();
    for (GenericEntityService entityService : em.getEntityServices()) {
      String entityName = entityService.getEntityName();
      Object serviceBean = entityService.getServiceBean();
      // Entity services that have no service bean contribute no actions.
      if (serviceBean != null) {
        // every public method whose name does not contain "find" becomes an action
        for (Method method : Arrays.stream(serviceBean.getClass().getMethods()).filter(x -> x.getName().matches("^((?!find).)*$")).toList()) {
          add(new FlattenedWkfActionDefinition() {
            @Override
            public String getName() {
              // For example, entity X with method save gives "X-save". Overloaded methods share
              // this name, so only the last one the loop reaches stays registered.
              return entityName + "-" + method.getName();
            }

            @Override
            public String getGroup() {
              return entityService.getModule();
            }

            public void run(WkfTaskExecution taskExecution) {
              // Method.invoke needs this when the declaring class is not public, even though the
              // method itself is public.
              method.setAccessible(true);
              List<Object> args = new ArrayList<>();
              // Arguments are built in declaration order, so args.size() is always the index of
              // the parameter being filled.
              for (WkfActionParamDefinition definition : prepareParams()) {
                // The parameter type chosen by prepareParams decides which class the process
                // variable is cast to. STRING and any unlisted type fall back to String.
                Class clazz = String.class;
                if (definition.getType() == AppPropertyType.INT) {
                  clazz = Integer.class;
                } else if (definition.getType() == AppPropertyType.LONG) {
                  clazz = Long.class;
                } else if (definition.getType() == AppPropertyType.DOUBLE) {
                  clazz = Double.class;
                } else if (definition.getType() == AppPropertyType.FLOAT) {
                  clazz = Float.class;
                } else if (definition.getType() == AppPropertyType.BOOLEAN) {
                  clazz = Boolean.class;
                } else if (definition.getType() == AppPropertyType.INSTANT) {
                  clazz = Instant.class;
                }
                // clazz.cast throws ClassCastException if the variable holds another type, for
                // example an Integer for a LONG parameter. A null value passes the cast unchanged.
                Object value = clazz.cast(taskExecution.getVariable(definition.getName()));
                // Date and Instant parameters both map to INSTANT, so the value is converted back
                // to Date when the method's parameter at this index is declared as Date.
                if (value instanceof Instant && method.getParameterTypes()[args.size()] == Date.class) {
                  value = Date.from((Instant) value);
                }
                args.add(value);
              }
              try {
                method.invoke(serviceBean, args.toArray());
              } catch (Exception e) {
                // Only failures inside invoke record false. A cast failure above throws before any
                // result is set.
                taskExecution.setLastResult(false);
                throw new RuntimeException(e);
              }
              taskExecution.setLastResult(true);
            }

            @Override
            protected List<WkfActionParamDefinition> prepareParams() {
              List<WkfActionParamDefinition> list = new ArrayList<>();
              for (Parameter parameter : method.getParameters()) {
                // Types not tested below, float among them, are described as STRING.
                AppPropertyType type = AppPropertyType.STRING;
                if (parameter.getType() == Integer.class || parameter.getType() == int.class) {
                  type = AppPropertyType.INT;
                } else if (parameter.getType() == Long.class || parameter.getType() == long.class) {
                  type = AppPropertyType.LONG;
                } else if (parameter.getType() == Boolean.class || parameter.getType() == boolean.class) {
                  type = AppPropertyType.BOOLEAN;
                } else if (parameter.getType() == Date.class || parameter.getType() == Instant.class) {
                  type = AppPropertyType.INSTANT;
                } else if (parameter.getType() == Double.class || parameter.getType() == double.class) {
                  type = AppPropertyType.DOUBLE;
                }
                // getName returns the source names only when the class was compiled with
                // -parameters; otherwise the names are arg0, arg1 and so on. These names are also
                // the process variable names that run reads.
                list.add(new WkfActionParamDefinition(parameter.getName(), type));
              }
              return list;
            }
          });
        }
      }
    }

  }

  /**
   * Registers the built-in actions in the Default and Debug groups.
   */
  private void addDefaultActions(){
    add(new FlattenedWkfActionDefinition() {
      @Override
      public String getName() {
        return "Assign";
      }

      @Override
      public String getGroup() {
        return "Default";
      }

      public void run(WkfTaskExecution taskExecution) {
        // Inputs come from task variables, but the result is written into the process variables.
        // The whole map is then pushed to the process instance through Flowable's RuntimeService.
        Object value = taskExecution.getTaskVariables().get("assignValue");
        Map<String, Object> vars = taskExecution.getVariables();
        vars.put((String) taskExecution.getTaskVariables().get("assignVariableName"), value);
        runtimeService.setVariables(taskExecution.getProcessInstanceId(), vars);
      }

      @Override
      protected List<WkfActionParamDefinition> prepareParams() {
        return List.of(
            new WkfActionParamDefinition("assignVariableName", AppPropertyType.STRING),
            new WkfActionParamDefinition("assignValue", AppPropertyType.STRING)
        );
      }
    });
    add(new FlattenedWkfActionDefinition() {
      @Override
      public String getName() {
        return "Increment";
      }

      @Override
      public String getGroup() {
        return "Default";
      }

      public void run(WkfTaskExecution taskExecution) {
        Map<String, Object> variables = taskExecution.getVariables();
        // Adds increment, or 1 when it is absent, to the named variable. For example, counter=4
        // with no increment gives 5, and with increment=3 gives 7. The (int) casts fail if either
        // value is missing or not an Integer.
        variables.put((String) taskExecution.getTaskVariables().get("incrementVariableName"),
                (int) variables.get((String) taskExecution.getTaskVariables().get("incrementVariableName")) +
                        (taskExecution.getTaskVariables().get("increment") != null ? (int) taskExecution.getTaskVariables().get("increment") : 1));
        runtimeService.setVariables(taskExecution.getProcessInstanceId(), variables);
      }

      @Override
      protected List<WkfActionParamDefinition> prepareParams() {
        return List.of(
            new WkfActionParamDefinition("incrementVariableName", AppPropertyType.STRING),
            new WkfActionParamDefinition("increment", AppPropertyType.INT)
        );
      }
    });
    add(new FlattenedWkfActionDefinition() {
      @Override
      public String getName() {
        return "Console.out.print";
      }

      @Override
      public String getGroup() {
        return "Debug";
      }

      public void run(WkfTaskExecution taskExecution) {
        // Reads the task variable named "param", the single parameter this action declares.
        System.out.println(taskExecution.getTaskVariables().get("param"));
      }

      @Override
      protected List<WkfActionParamDefinition> prepareParams() {
        return List.of(
                new WkfActionParamDefinition("param", AppPropertyType.STRING)
        );
      }
    });
  }

  // Methode to add actionDefinition
  public void add(WkfAction action, WkfMetaData metaData) {
    // Wrapping applies the non-null checks of WkfActionDefinitionImpl before the definition is
    // registered.
    add(new WkfActionDefinitionImpl(action, metaData));
  }

  // Methode to add actionDefinition
  public void add(WkfActionDefinition actionDefinition) {
    NAssert.requireNamedNonNull(actionDefinition, "actionDefinition");
    // put silently replaces any action already registered under this name.
    actions.put(actionDefinition.getName(), actionDefinition);
    // The group is recorded even if it is null, since a HashSet holds one null entry.
    groups.add(actionDefinition.getGroup());
  }

  // Methode to add actionDefinitionFactory
  public void add(WkfActionDefinitionFactory actionDefinitionFactory) {
    NAssert.requireNamedNonNull(actionDefinitionFactory, "actionDefinitionFactory");
    // Each definition goes through the single-definition add, so it follows the same
    // replace-by-name rule.
    for (WkfActionDefinition actionDefinition : actionDefinitionFactory.findActionDefinitions()) {
      add(actionDefinition);
    }
  }

  // Methode to find actionDefinition by name
  public NOptional<WkfActionDefinition> findActionByName(String name) {
    // Null names are rejected. An unknown name yields NOptional.of wrapping a null, which callers
    // test with isPresent.
    NAssert.requireNamedNonNull(name, "name");
    WkfActionDefinition actionDefinition = actions.get(name);
    return NOptional.of(actionDefinition);
  }

  // Methode to find all actionDefinitions and filter by the query
  public List<WkfActionDefinition> findActions(WkfActionQuery query) {
    // With no query, or with both name and group null or empty, all definitions are returned.
    if (query == null || (query.getName() == null || query.getName().isEmpty()) && (query.getGroup() == null || query.getGroup().isEmpty())) {
      return actions.values().stream().toList();
    } else if (query.getName() != null && !query.getName().isEmpty()) {
      // A non-empty name takes precedence: at most one definition is returned, and its group is
      // never compared with the query group.
      return findActionByName(query.getName()).map(List::of).orElse(List.of());
    } else {
      // Only the group is set here. Definitions whose group is null never match, because equals is
      // called on the query group.
      return actions.values().stream()
              .filter(a -> query.getGroup().equals(a.getGroup()))
              .toList();
    }
  }

  // Methode to find all actionGroups
  public List<String> findActionGroups() {
    // Returns a new list of the groups in hash order.
    return groups.stream().toList();
  }

}
