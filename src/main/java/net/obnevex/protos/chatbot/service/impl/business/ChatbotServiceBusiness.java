/*
 * Declares an empty class with no fields or methods.
 */
package net.obnevex.protos.chatbot.service.impl.business;

public class ChatbotServiceBusiness {
}
