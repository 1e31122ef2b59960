/*
 * Holds the Chatbot module's name constant; the private constructor prevents instantiation.
 */
package net.obnevex.protos.modules;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
final public class ChatbotModuleId {
    public static final String NAME = "Chatbot";

    private ChatbotModuleId(){
    }
}
