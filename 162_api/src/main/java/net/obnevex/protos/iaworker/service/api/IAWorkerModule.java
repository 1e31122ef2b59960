/*
 * Declares two module operations: building JSON from a prompt string, and running a process from
 * JSON.
 */
package net.obnevex.protos.iaworker.service.api;

import org.json.JSONObject;

public interface IAWorkerModule {
    public JSONObject generateJsonFromPrompt(String prompt);
    public void generateProcess(JSONObject json) throws Exception;
}
