package net.obnevex.protos.core.service.impl.data;

import java.util.Objects;

/**
 * Value over plain text. A null text reads as a null value. Equality and hash follow the text.
 */
public class StringValue extends AbstractValue {
    private final String value;

    public StringValue(String value, String id, DataContext dataContext) {
        super(id, dataContext);
        this.value = value;
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public boolean isNull() {
        return value == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StringValue that = (StringValue) o;
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
