/*
 * A StringValue whose content is always null, keeping only the id.
 */
package net.obnevex.protos.core.service.impl.data;

public class UndefinedValue extends StringValue {
    public UndefinedValue(String id, DataContext dataContext) {
        super(null, id, dataContext);
    }
}
