/*
 * Evaluates a SpEL expression string against the Spring application context that App supplies;
 * blank input returns null without touching Spring. A custom property accessor makes a bare name
 * at the root of the expression resolve to the bean with that name. The BeanFactoryResolver
 * handles '@name' references. The parser, the context and the accessor are built again on every
 * call, and no root object is set, which is why root-level names reach the accessor with a null
 * target.
 */
package net.obnevex.protos.core.service.impl.util;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.App;

import org.springframework.context.ApplicationContext;
import org.springframework.context.expression.BeanFactoryResolver;
import org.springframework.expression.AccessException;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.PropertyAccessor;
import org.springframework.expression.TypedValue;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

public class SpringExprEvaluator {
    public static Object evalSpringExpr(String expr) {
        if (NBlankable.isBlank(expr)) {
            return null;
        }
        // Captured by the accessor below; each bean is looked up only when the expression reads
        // it.
        ApplicationContext appContext = App.getApplicationContext().get();
        StandardEvaluationContext evalContext = new StandardEvaluationContext();
        // resolves unqualified root names as bean names
        evalContext.addPropertyAccessor(new PropertyAccessor() {
            @Override
            public boolean canWrite(EvaluationContext context, Object target, String name)
                    throws AccessException {
                // Read-only: any assignment to a root name is refused.
                return false;
            }

            @Override
            public Class<?>[] getSpecificTargetClasses() {
                // Null marks the accessor as general, so it is asked about targets of every type.
                return null;
            }

            @Override
            public boolean canRead(EvaluationContext context, Object target, String name) throws AccessException {
                // Claims only root-level names; properties of real objects are left to the
                // context's other accessors.
                return target == null;
            }

            @Override
            public TypedValue read(EvaluationContext context, Object target, String name) throws AccessException {
                if (target == null) {
                    // getBean throws when no bean has that name, so an unknown root name fails the
                    // evaluation.
                    Object value = appContext.getBean(name);
                    return new TypedValue(value);
                }
                throw new UnsupportedOperationException("Not supported.");
            }

            @Override
            public void write(EvaluationContext context, Object target, String name, Object newValue)
                    throws AccessException {
                throw new UnsupportedOperationException("Not supported.");
            }
        });
        // Enables the '@beanName' syntax on top of the bare-name lookup above.
        evalContext.setBeanResolver(new BeanFactoryResolver(appContext));
        ExpressionParser parser = new SpelExpressionParser();

        Expression expression = parser.parseExpression(expr);
        return expression.getValue(evalContext);
    }
}
