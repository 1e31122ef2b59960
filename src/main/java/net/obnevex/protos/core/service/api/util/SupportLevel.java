/*
 * Abstract unit of work tagged with an integer level, where proceed supplies the result. Public
 * constructors reject levels of zero or less, and the default level is 1.
 */
package net.obnevex.protos.core.service.api.util;

import lombok.Getter;

public abstract class SupportLevel<T> {
    /**
     * Built through the private unchecked constructor so it can hold level 0; calling proceed on
     * it throws IllegalArgumentException.
     */
    public static final SupportLevel UNSUPPORTED=new SupportLevel(0,false) {
        @Override
        public Object proceed() {
            throw new IllegalArgumentException("unsupported");
        }
    };
    @Getter
    private final int level;

    public SupportLevel() {
        this(1);
    }

    public SupportLevel(int level) {
        this(level,true);
    }
    private SupportLevel(int level,boolean check) {
        this.level = level;
        if(check && level<=0){
            throw new IllegalArgumentException("invalid level");
        }
    }

    public abstract T proceed();
}
