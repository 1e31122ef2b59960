/*
 * Logback appender that writes each event to a per-tenant file, picked from the current
 * AppPrincipal's tenant, or to a shared default file when there is no principal. Delegate
 * FileAppenders are created the first time they are needed and kept in a map and a field. Append
 * and stop both run under one lock, because the unsynchronized base class does not serialize
 * calls. The file and append settings are read only when a delegate is created, so they must be
 * set before logging starts to reach every file.
 */
package net.obnevex.protos.drivers.multitenancy.infra.log;

import ch.qos.logback.core.Appender;
import ch.qos.logback.core.FileAppender;
import ch.qos.logback.core.UnsynchronizedAppenderBase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public class MultiTenantFileAppender<E> extends UnsynchronizedAppenderBase<E> {

    /**
     * Keyed by tenant string; a plain HashMap that is only touched inside withLock.
     */
    protected Map<String, Appender<E>> tenantAppenders = new HashMap<>();
    protected Appender<E> defaultAppender;
    protected boolean append = true;
    protected String file = null;

    protected final ReentrantLock lock = new ReentrantLock(false);
    @Override
    public void start() {
        super.start();
    }
    /**
     * Runs the action while holding the lock and releases it in finally, so an exception thrown by
     * the action never leaves the lock held.
     */
    public void withLock(final Runnable action) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            action.run();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void stop() {
        // Stopping under the lock keeps a concurrent append from creating or using a delegate
        // while the delegates shut down.
        withLock(() -> {
            if (defaultAppender != null) {
                defaultAppender.stop();
            }
            for (Appender<E> appender : tenantAppenders.values()) {
                appender.stop();
            }
            super.stop();
        });
    }

    @Override
    protected void append(E eventObject) {
        withLock(()->{
            AppPrincipal principal = AppPrincipal.get().orNull();
            Appender<E> delegateAppender;
            if (principal != null) {
                String tenant = principal.getTenant();
                delegateAppender = tenantAppenders.get(tenant);
                if (delegateAppender == null) {
                    delegateAppender = createAppender(tenant);
                    tenantAppenders.put(tenant, delegateAppender);
                }
            } else {
                delegateAppender = defaultAppender;
                if (delegateAppender == null) {
                    delegateAppender = createAppender(null);
                    defaultAppender = delegateAppender;
                }
            }
            delegateAppender.doAppend(eventObject);
        });
    }

    /**
     * Builds the file name by putting the tenant suffix before the last dot: file "logs/app.log"
     * with tenant "acme" gives "logs/app-acme.log", and a blank tenant gives
     * "logs/app-no-tenant.log". A name with no dot, such as "app", just gets the suffix appended,
     * giving "app-acme".
     */
    private Appender<E> createAppender(String tenant) {
        FileAppender<E> fileAppender = new FileAppender<>();
        String fileName = getFile();
        if (NBlankable.isBlank(fileName)) {
            fileName = "protos-app.log";
        }
        String prefix = NBlankable.isBlank(tenant) ? "-no-tenant" : "-" + tenant;
        int dotIndex = fileName.lastIndexOf('.');
        String newFileName;
        if (dotIndex >= 0) {
            newFileName = fileName.substring(0, dotIndex) + prefix + fileName.substring(dotIndex);
        } else {
            newFileName = fileName + prefix;
        }
        fileAppender.setFile(newFileName);
        fileAppender.setAppend(isAppend());
        fileAppender.setEncoder(new MultiTenantEncoder<E>(tenant));
        fileAppender.setContext(getContext());
        fileAppender.start();
        return fileAppender;
    }

    public boolean isAppend() {
        return append;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
