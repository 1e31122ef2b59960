/*
 * Spring component that fills the type mapper registry on each context refresh. For every bean of
 * type TypeMapper, it takes the bean's real class with any proxy removed. It reads the source and
 * target classes from the two type arguments of that class's generic superclass. It then registers
 * the bean for that pair through the inherited tryRegister.
 */
package net.obnevex.protos.core.infra.model.mapper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.obnevex.nuts.reflect.NReflectUtils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

@Component
public class GlobalTypeMapperRepository extends TypeMapperRepository implements ApplicationListener<ContextRefreshedEvent> {

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        ApplicationContext context = event.getApplicationContext();
        // The lookup goes by TypeMapper type, so every mapper bean in the refreshed context is
        // visited.
        for (String s : context.getBeanNamesForType(TypeMapper.class)) {
            Object bean = context.getBean(s);
            // The class is unproxied first because a proxy's generic superclass would not carry
            // the mapper's own type arguments.
            Class baseClass = NReflectUtils.unproxyType(bean.getClass());
            Type genericSuperclass = baseClass.getGenericSuperclass();
            if (genericSuperclass instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                // The first type argument is the source and the second is the target. Both are
                // cast to Class, so a mapper must extend a generic base with plain class
                // arguments, not parameterized ones.
                tryRegister((Class) actualTypeArguments[0], (Class) actualTypeArguments[1], (TypeMapper) bean);
            } else {
                // A mapper whose superclass is not parameterized gives no way to tell its types,
                // so it is rejected and the refresh listener fails.
                throw new IllegalArgumentException("Invalid TypeMapper type " + bean.getClass());
            }
        }
    }
}
