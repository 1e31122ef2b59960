/*
 * Builds the chatbot's opening prompt from the methods the current user may call, sends it to a
 * chat HTTP endpoint, and passes the model's reply into a message channel.
 * generateDefaultSystemPrompt gets the method map from AllowedMethodsService and writes out each
 * signature through methodSignatureDump. sendDefaultSystemPrompt adds that prompt to the
 * ChatSessionService history kept under ChatbotService.getUserId(), posts the history, records the
 * assistant reply, and forwards its message text through sendMessage. The endpoint, the model name
 * and one request header come from configuration.
 */
package net.obnevex.protos.chatbot.service.impl.data;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.protos.chatbot.service.impl.entity.AllowedMethodsService;
import net.obnevex.protos.chatbot.service.impl.entity.ChatSessionService;
import net.obnevex.protos.chatbot.service.impl.entity.ChatbotService;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.messages.infra.entity.MxMessage;
import net.obnevex.protos.messages.infra.model.MxMessageChannelInfo;
import net.obnevex.protos.messages.service.api.MxMessagesModule;
import net.obnevex.protos.model.AISystemError;
import net.obnevex.protos.model.AISystemRole;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class DefaultSystemPromptService {
      /**
       * These are set once by the constructor from properties and are sent with every request: the
       * URL, the "model" body field and a single header.
       */
      final String baseUrl;
     final String model;
     final String headerName;
     final String headerValue;
    @Autowired
    @Lazy
    private AllowedMethodsService allowedModulesService;
    @Autowired
    @Lazy
    private AppUsersModule usersModule;
    @Autowired
    @Lazy
    private  MxMessagesModule messagesModule;
    @Autowired
    @Lazy
    private  ChatSessionService chatSessionService;

    public DefaultSystemPromptService(
            @Value("${protos.chatbot.baseUrl}") String baseUrl,
            @Value("${protos.chatbot.model}") String model,
            @Value("${request.header.name}") String headerName,
            @Value("${request.header.value}") String headerValue) {
        this.baseUrl = baseUrl;
        this.model = model;
        this.headerName = headerName;
        this.headerValue = headerValue;
    }

    /**
     * Returns "" without building any text when the current user may call no method.
     */
    public String generateDefaultSystemPrompt() {
        Map<String, Object[]> allowedMethods = allowedModulesService.getAllowedMethods();
        if (allowedMethods.isEmpty()) return "";

        StringBuilder sb = new StringBuilder();
        sb.append("You are Protos AI Assistant, a helpful and intelligent agent designed to help answer questions and perform tasks." +
                "Your mission is to provide accurate, helpful, and engaging responses to your inquiries\n");

        sb.append("First, carefully read, understand, and remember the following list of methods. " +
                "You will be expected to help users later by generating method call instructions (in JSON format) based on their natural language requests.\n\n");

        sb.append("Your task for now is:\n" +
                "1. Be prepared to answer future prompts that refer to or require the use of these methods.\n");
        for (Map.Entry<String, Object[]> entry : allowedMethods.entrySet()) {
            // Each map value is {bean, Method}, so index 1 holds the method, and entries whose
            // value there is not a Method add no line.
            Object o = entry.getValue()[1];
            if (o instanceof Method) {
                Method method = (Method) o;
                sb.append(" ")
                        .append(methodSignatureDump(method))
                        .append("\n");
            }
        }
        sb.append("In future prompts," +
                "if a user asks you to perform a task that requires one of the methods not listed ," +
                " respond with Json format in case of Informative response\n");
        sb.append("If everything is understood, respond only with introductive phrase about you and you are mission. category is a message");
        return sb.toString();
    }




    /**
     * A Class gives its simple name, for example "String", and any other Type gives its toString
     * form.
     */
    public String typeDump(Type m) {
        if (m instanceof Class) {
            return ((Class) m).getSimpleName();
        } else {
            return m.toString();
        }
    }

    /**
     * Writes "name(Type param, ...)" without the return type, so void send(String to, int n)
     * becomes "send(String to, int n)". The names are "arg0", "arg1" and so on unless the class
     * was compiled with parameter names. Generic arguments are lost because getParameterTypes
     * yields raw classes.
     */
    public String methodSignatureDump(Method m) {
        StringBuilder sb = new StringBuilder();
        sb.append(m.getName()).append("(");
        Class<?>[] parameterTypes = m.getParameterTypes();
        Parameter[] parameters = m.getParameters();
        for (int i = 0; i < parameterTypes.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            String name = parameters[i].getName();
            sb.append(typeDump(parameterTypes[i]));
            sb.append(" ");
            sb.append(name);
        }
        sb.append(")");
        return sb.toString();
    }

    public void sendDefaultSystemPrompt() {
        // The recipient list holds the users named "protos" followed by the current user.
        // sendMessage treats entry 0 as the sender and entry 1 as the recipient, so it needs at
        // least two entries.
        List<AppUserRef> userRefs = usersModule.findUserRefsByQuery(new AppUserQuery().whereName().is("protos")).stream().collect(Collectors.toList());
        userRefs.add(AppPrincipal.of().getUser());
        MxMessageChannelInfo messageChannelInfo = messagesModule.findChannelIdByUsers(userRefs.toArray(new AppUserRef[0]));

        String defaultPrompt = generateDefaultSystemPrompt();
        // The prompt is stored as a user message before the request, so it stays in the history
        // even when the request fails.
        chatSessionService.addMessage(ChatbotService.getUserId(), AISystemRole.USER.getName(), defaultPrompt);
        JSONArray messages = chatSessionService.getHistory(ChatbotService.getUserId());
        JSONObject format = ChatbotService.getJsonFormat();
        JSONObject body = getJsonBody(format, messages);

        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(baseUrl))
                .header(headerName, headerValue)
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
                .build();

        HttpClient client = HttpClient.newHttpClient();
        try {
            // The send is synchronous and blocks until the whole response body has arrived.
            HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
            // The catch below wraps this and any parsing error in a new exception with the same
            // DISPO_ERROR message, and the original exception is not attached as its cause.
            if (response.statusCode() != 200) {
                throw new RuntimeException(AISystemError.DISPO_ERROR.getMessage());
            }
            JSONObject fullResponse = new JSONObject(response.body());
            JSONObject contentJson = ChatbotService.getContentJson(fullResponse);
            // The raw "message.content" string goes into the history, but only the "message" field
            // of the parsed content is sent to the users. If that field is missing, nothing is
            // stored or sent.
            JSONObject message = fullResponse.optJSONObject("message");
            String messageField = contentJson.optString("message", null);
            if (messageField != null) {
                chatSessionService.addMessage(ChatbotService.getUserId(), AISystemRole.ASSISTANT.getName(), message.getString("content"));
                sendMessage(userRefs,messageField,messageChannelInfo);
            }
        } catch (Exception e) {
            throw new RuntimeException(AISystemError.DISPO_ERROR.getMessage());
        }
    }

    /**
     * Builds {"model", "messages": [{role, content}...], "format", "stream": false}. Asking for an
     * unstreamed reply fits the parsing of response.body() as one JSON object.
     */
    private JSONObject getJsonBody(JSONObject format, JSONArray messages) {
        JSONObject body = new JSONObject();
        body.put("model", model);
        body.put("messages", messages);
        body.put("format", format);
        body.put("stream", false);
        return body;
    }
    public void sendMessage(List<AppUserRef> userRefs, String content, MxMessageChannelInfo messageChannelInfo) {
        // Runs as the first user, who also becomes the trace author, and addresses the second user
        // in the channel given by messageChannelInfo.
        Sudo.runAsUser(userRefs.get(0).getName(), () -> {
            MxMessage mxMessage = new MxMessage();
            mxMessage.setContent(content);
            mxMessage.setChannelId(messageChannelInfo.getChannelId());
            mxMessage.setTrace(
                    new AppTraceInfo(Instant.now(), null, userRefs.get(0),
                            null)
            );
            mxMessage.setRecipientUser(userRefs.get(1));
            messagesModule.sendMessage(mxMessage);
        });
    }



}
