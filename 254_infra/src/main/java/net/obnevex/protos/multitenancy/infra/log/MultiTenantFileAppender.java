package net.obnevex.protos.multitenancy.infra.log;

import ch.qos.logback.core.Appender;
import ch.qos.logback.core.FileAppender;
import ch.qos.logback.core.UnsynchronizedAppenderBase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;

/**
 * Routes each event to a file appender dedicated to the tenant of the
 * current principal, or to a default appender when there is no principal.
 * Appenders are created lazily, one file per tenant.
 */
public class MultiTenantFileAppender<E> extends UnsynchronizedAppenderBase<E> {

    protected Map<String, Appender<E>> tenantAppenders = new HashMap<>();
    protected Appender<E> defaultAppender;
    protected boolean append = true;
    protected String file = null;

    /**
     * Guards tenantAppenders and defaultAppender, which are plain fields filled lazily; append and
     * stop both go through withLock.
     */
    protected final ReentrantLock lock = new ReentrantLock(false);

    @Override
    public void start() {
        super.start();
    }


    public void withLock(Runnable r) {
        this.lock.lock();
        try {
            r.run();
        } finally {
            lock.unlock();
        }
    }


    @Override
    public void stop() {
        // Child appenders are stopped before this one is marked stopped, and the lock keeps append
        // from adding a tenant appender during the loop.
        withLock(() -> {
            if (this.defaultAppender != null) {
                this.defaultAppender.stop();
            }
            for (Appender<E> appender : tenantAppenders.values()) {
                appender.stop();
            }
            super.stop();
        });
    }


    @Override
    protected void append(E eventObject) {
        // UnsynchronizedAppenderBase does no locking, so lookup, lazy creation and the write all
        // happen under the lock; two threads could otherwise open two appenders on one tenant
        // file.
        withLock(() -> {
            Appender<E> delegateAppender =null;
            AppPrincipal principal = AppCurrentPrincipal.getPrincipal().orNull();
            if (principal != null) {
                String tenant = principal.getTenant();
                delegateAppender = tenantAppenders.get(tenant);
                if (delegateAppender == null) {
                    delegateAppender = createAppender(tenant);
                    tenantAppenders.put(tenant, delegateAppender);
                }
            } else {
                delegateAppender=defaultAppender;
                if (delegateAppender==null){
                    delegateAppender = createAppender(null);
                    defaultAppender=delegateAppender;
                }
            }
            delegateAppender.doAppend(eventObject);
        });
    }

    private Appender<E> createAppender(String tenant) {
        FileAppender<E> fileAppender = new FileAppender<>();
        // An unset or blank file falls back to the relative name protos-app.log.
        String fileName = getFile();
        if (NBlankable.isBlank(fileName)) {
            fileName = "protos-app.log";
        }
        // A null or blank tenant gets the suffix -no-tenant, e.g. protos-app.log becomes
        // protos-app-no-tenant.log, and tenant t1 gives protos-app-t1.log.
        String prefix = NBlankable.isBlank(tenant)?"-no-tenant":("-"+tenant);
        String newFileName;
        // insert the tenant suffix before the file extension, if any
        int x=fileName.lastIndexOf('.');
        if(x>=0){
            newFileName=fileName.substring(0, x)+prefix+fileName.substring(x);
        }else{
            // With no dot, the suffix is appended, so app becomes app-t1.
            newFileName=fileName+prefix;
        }
        fileAppender.setFile(newFileName);
        fileAppender.setAppend(isAppend());
        // Each file gets its own encoder carrying the tenant it writes for.
        fileAppender.setEncoder(new MultiTenantEncoder<>(tenant));
        // The context is set before start() because logback components report their errors through
        // it.
        fileAppender.setContext(getContext());
        fileAppender.start();
        return fileAppender;
    }


    /**
     * Returns the value of the <b>Append</b> property.
     */
    public boolean isAppend() {
        return append;
    }

    /**
     * If the <b>Append</b> parameter is set to true, then logging information
     * is appended to the end of the file. Otherwise, any existing file is
     * truncated.
     * <p/>
     * <p>The default value for this parameter is true.
     *
     * @param append
     */
    public void setAppend(boolean append) {
        this.append = append;
    }

    /**
     * Returns the value of the <b>File</b> property.
     */
    public String getFile() {
        return file;
    }


    /**
     * The name of the log file.
     */
    public void setFile(String file) {
        this.file = file;
    }


}
