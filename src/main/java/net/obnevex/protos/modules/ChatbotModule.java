/*
 * Contract for turning user text into a JSON object and then processing a JSON object.
 */
package net.obnevex.protos.modules;

import org.json.JSONObject;

public interface ChatbotModule {
    JSONObject generateJsonFromPrompt(String userInput);
    /**
     * Implementations may throw any checked exception, so callers must handle or declare
     * Exception.
     */
    void generateProcess(JSONObject jsonQuestion) throws Exception;
}
