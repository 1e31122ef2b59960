/*
 * Holds the state of the latest pipeline run in one shared bean: start, finish and fail move it
 * between running, succeeded and failed, and readers poll it through the getters or
 * getPipelineStatus.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.ForModule;

import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
public class VeoPipelineStatusService {
    /**
     * Fields are volatile so getters see the latest write without locking, while the synchronized
     * transitions change their fields together.
     */
    private volatile boolean running = false;
    private volatile String lastMessage = "Aucun pipeline exécuté.";
    private volatile LocalDateTime lastUpdate = null;
    private volatile boolean lastRunFailed = false;

    private volatile List<String> availableVehicles = new ArrayList<>();

    /**
     * lastUpdate is left untouched, so while running it still shows when the previous run ended.
     */
    public synchronized void start() {
        this.running = true;
        this.lastMessage = "Pipeline en cours d'exécution...";
        this.lastRunFailed = false;
    }

    public synchronized void finish(String message) {
        this.running = false;
        this.lastMessage = message;
        this.lastUpdate = LocalDateTime.now();
        this.lastRunFailed = false;
    }

    public synchronized void fail(String errorMessage) {
        this.running = false;
        // The message gains an "Erreur : " prefix and the failed flag marks this end apart from
        // finish.
        this.lastMessage = "Erreur : " + errorMessage;
        this.lastUpdate = LocalDateTime.now();
        this.lastRunFailed = true;
    }

    public boolean isRunning() {
        return running;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public LocalDateTime getLastUpdate() {
        return lastUpdate;
    }

    public boolean isLastRunFailed() {
        return lastRunFailed;
    }

    public Map<String, Object> getPipelineStatus() {
        // A new HashMap is built per call, so key order is unspecified.
        Map<String, Object> status = new HashMap<>();
        status.put("running", running);
        status.put("message", lastMessage);
        status.put("lastUpdate", lastUpdate);
        status.put("failed", lastRunFailed);
        return status;
    }

    public void setAvailableVehicles(List<String> vehicles) {
        // The given list is stored as is, and the getter returns that same reference.
        this.availableVehicles = vehicles;
    }

    public List<String> getAvailableVehicles() {
        return availableVehicles;
    }

}
