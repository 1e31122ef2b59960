package net.obnevex.protos.chatbot.service.impl.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.chatbot.service.impl.data.DefaultSystemPromptService;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.IAExample;
import net.obnevex.protos.core.infra.decorator.IAInfo;
import net.obnevex.protos.core.infra.decorator.IAResponse;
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
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Slf4j
@Generated
@Service
@ForModule("Chatbot")
public class ChatbotService {
    private final String baseUrl;
    private final String model;
    private final String headerName;
    private final String headerValue;
    @Autowired
    @Lazy
    private AppUsersModule usersModule;
    @Autowired
    @Lazy
    private MxMessagesModule messagesModule;
    @Autowired
    @Lazy
    private ChatSessionService chatSessionService;
    @Autowired
    @Lazy
    private DefaultSystemPromptService defaultSystemPromptService;
    @Autowired
    @Lazy
    private AllowedMethodsService allowedModulesService;

    public ChatbotService(
            @Value("${protos.chatbot.baseUrl}") String baseUrl,
            @Value("${protos.chatbot.model}") String model,
            @Value("${request.header.name}") String headerName,
            @Value("${request.header.value}") String headerValue
    ) {
        this.baseUrl = baseUrl;
        this.model = model;
        this.headerName = headerName;
        this.headerValue = headerValue;
    }

    public JSONObject generateJsonFromPrompt(String userPrompt) {
        if (!chatSessionService.hasHistory(getUserId())) {
            defaultSystemPromptService.sendDefaultSystemPrompt();
        }
        chatSessionService.addMessage(getUserId(), AISystemRole.USER.getName(), userPrompt);
        JSONObject generatedJson = generateJsonResponse();
        return generatedJson;
    }

    public static String getUserId() {
        return AppPrincipal.of().getUser().getId();
    }

    private JSONObject generateJsonResponse() {

        JSONArray messages = chatSessionService.getHistory(getUserId());
        JSONObject format = getJsonFormat();
        JSONObject body = getJsonBody(messages, format);
        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(baseUrl))
                .header(headerName, headerValue)
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
                .build();
        HttpClient client = HttpClient.newHttpClient();
        try {
            HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) {
                throw new RuntimeException(AISystemError.DISPO_ERROR.getMessage());
            }
            JSONObject fullResponse = new JSONObject(response.body());
            JSONObject message = fullResponse.optJSONObject("message");
            if (message != null) {
                chatSessionService.addMessage(getUserId(), AISystemRole.ASSISTANT.getName(), message.getString("content"));
            }
            return fullResponse;
        } catch (Exception e) {
            throw new RuntimeException(AISystemError.DISPO_ERROR.getMessage());
        }
    }

    private JSONObject getJsonBody(JSONArray messages, JSONObject format) {
        JSONObject body = new JSONObject();
        body.put("model", model);
        body.put("messages", messages);
        body.put("stream", false);
        body.put("format", format);
        return body;
    }

    public static JSONObject getJsonFormat() {
        JSONObject format = new JSONObject()
                .put("type", "object")
                .put("properties", new JSONObject()
                        .put("category", new JSONObject().put("type", "string"))
                        .put("info", new JSONObject()
                                .put("type", "array")
                                .put("items", new JSONObject()
                                        .put("type", "object")
                                        .put("properties", new JSONObject()
                                                .put("method", new JSONObject().put("type", "string"))
                                                .put("mode", new JSONObject().put("type", "string"))
                                                .put("description", new JSONObject().put("type", "string"))
                                                .put("params", new JSONObject().put("type", "object"))
                                        )
                                        .put("required", new JSONArray()
                                                .put("method")
                                                .put("mode")
                                                .put("description")
                                                .put("params")
                                        )
                                )
                        )
                        .put("message", new JSONObject().put("type", "string"))
                )
                .put("required", new JSONArray()
                        .put("category")
                        .put("info")
                        .put("message")
                );
        return format;
    }

    public void resetUserSession(String userId) {
        chatSessionService.resetSession(userId);
    }

    public void generateProcess(JSONObject generatedJson) throws Exception {
        // 1. Récupérer tous les utilisateurs Protos
        List<AppUserRef> userRefs = usersModule.findUserRefsByQuery(
                        new AppUserQuery().whereName().is("protos")
                ).stream()
                .collect(Collectors.toList());

        // 2. Ajouter l'utilisateur courant
        userRefs.add(AppPrincipal.of().getUser());

        // 3. Trouver le canal de discussion entre ces utilisateurs
        MxMessageChannelInfo messageChannelInfo = messagesModule.findChannelIdByUsers(userRefs.toArray(new AppUserRef[0]));

        // 4. Extraire le contenu principal du JSON
        JSONObject contentJson = getContentJson(generatedJson);

        String categoryField = contentJson.optString("category");
        String messageField = contentJson.optString("message");
        JSONArray operationsField = contentJson.optJSONArray("info");
        // 5. Traiter selon la catégorie
        switch (categoryField) {
            case "message":
                if (!NBlankable.isBlank(messageField)) {
                    sendMessage(userRefs, messageField, messageChannelInfo);
                }
                break;
            case "error":
                if (operationsField != null) {
                    if (!NBlankable.isBlank(messageField)) {
                        sendMessage(userRefs, messageField, messageChannelInfo);
                    }
                    for (int i = 0; i < operationsField.length(); i++) {
                        JSONObject operation = operationsField.getJSONObject(i);
                        String mode = operation.optString("mode", null);
                        String description = operation.optString("description", null);

                        if ("param".equals(mode)) {
                            sendMessage(userRefs, description, messageChannelInfo);
                        } else if ("method".equals(mode)) {
                            sendMessage(userRefs, description, messageChannelInfo);
                        } else {
                            sendMessage(userRefs, AISystemError.ERROR_MSG.getMessage(), messageChannelInfo);
                        }
                    }
                }
                break;
            case "operations":
                if (operationsField != null) {
                    processOperations(operationsField, userRefs, messageField, messageChannelInfo);
                } else {
                    sendMessage(userRefs, AISystemError.ERROR_MSG.getMessage(), messageChannelInfo);
                }
                break;
            default:
                sendMessage(userRefs, AISystemError.ERROR_MSG.getMessage(), messageChannelInfo);
                break;
        }
    }

    private void processOperations(JSONArray operationsField, List<AppUserRef> userRefs, String messageField, MxMessageChannelInfo messageChannelInfo) throws Exception {
        Map<String, Object[]> methods = allowedModulesService.getAllowedMethods();

        for (int i = 0; i < operationsField.length(); i++) {
            JSONObject operation = operationsField.getJSONObject(i);
            String methodName = operation.optString("method", null);
            JSONObject paramObject = operation.optJSONObject("params");
            Object[] methodEntry = methods.get(methodName);
            if (methodEntry == null) {
                sendMessage(userRefs, "Method " + methodName + " n'existe pas " + AISystemError.EXECUTION_ERROR.getMessage(), messageChannelInfo);
            } else {
                boolean isReadyToinvoke = true;

                Object target = methodEntry[0];
                Method method = (Method) methodEntry[1];
                Parameter[] parameters = method.getParameters();
                Object[] obj = new Object[parameters.length];
                if (parameters.length == 0) {
                    method.invoke(target);

                } else {
                    for (int j = 0; j < parameters.length; j++) {
                        IAExample annotation = method.getAnnotation(IAExample.class);
                        if (annotation == null) {
                            throw new Exception("Method " + methodName + " is not yet supported by Protos AI Assistant.");
                        } else {
                            if (annotation.query().equals(methodName)) {
                                IAResponse response = annotation.response();
                                IAInfo[] info1 = response.info();
                                if (info1 != null) {
                                    for (IAInfo info : info1) {
                                        if (info.method().equals(methodName)) {
                                            if (info.requiredFields() != null) {
                                                if (!paramObject.keySet().containsAll(Arrays.asList(info.requiredFields()))) {
                                                    isReadyToinvoke = false;
                                                    StringBuilder sb = new StringBuilder()
                                                            .append("Pose-moi une question pour Obtenir les valeurs exactes de tous les champs requis auprès de l'utilisateur.")
                                                            .append("Voici la liste des champs requis:")
                                                            .append(Arrays.toString(info.requiredFields())).append("\n")
                                                            .append("Règles à suivre :\n")
                                                            .append("1. Tu ne dois RIEN enregistrer tant que les deux champs ne sont pas fournis.\n")
                                                            .append("2. Tu ne dois jamais inventer ou compléter les données automatiquement.\n");
                                                    chatSessionService.addMessage(getUserId(), AISystemRole.USER.getName(), sb.toString());
                                                    JSONObject generatedJsonResponse = generateJsonResponse();
                                                    JSONObject contentJson1 = getContentJson(generatedJsonResponse);
                                                    String msg = contentJson1.optString("message");
                                                    sendMessage(userRefs, msg, messageChannelInfo);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        Class<?> paramType = parameters[j].getType();

                        if (!paramType.getName().startsWith("java")) {
                            // Type personnalisé (classe spécifique)
                            Object paramInstance = paramType.getDeclaredConstructor().newInstance();
                            Map<String, Field> fields = new HashMap<>();

                            for (Field f : paramType.getDeclaredFields()) {
                                f.setAccessible(true);
                                fields.put(f.getName(), f);
                            }

                            // Ajouter champs hérités
                            Class<?> superClass = paramType.getSuperclass();
                            if (superClass != null) {
                                for (Field field : superClass.getDeclaredFields()) {
                                    field.setAccessible(true);
                                    fields.putIfAbsent(field.getName(), field);
                                }
                            }

                            for (String key : paramObject.keySet()) {
                                Object value = paramObject.isNull(key) ? null : paramObject.get(key);
                                if (value != null && fields.containsKey(key)) {
                                    Field field = fields.get(key);
                                    try {
                                        field.setAccessible(true);
                                        field.set(paramInstance, convertValue(value, field.getType()));
                                    } catch (IllegalAccessException ex) {
                                        throw new IllegalAccessException(AISystemError.ERROR_MSG.getMessage());
                                    }
                                } else if (value == null) {
                                    isReadyToinvoke = false;
                                    String userPrompt = "Pose-moi une question pour collecter l'information suivante : " + key;
                                    chatSessionService.addMessage(getUserId(), AISystemRole.USER.getName(), userPrompt);
                                    JSONObject generatedJsonResponse = generateJsonResponse();
                                    JSONObject contentJson = getContentJson(generatedJsonResponse);
                                    String msg = contentJson.optString("message");
                                    sendMessage(userRefs, msg, messageChannelInfo);
                                }
                            }

                            obj[j] = paramInstance;

                        } else {
                            // Type primitif ou simple (entier, string...)
                            if (paramObject.has(parameters[j].getName())) {
                                Object value = paramObject.get(parameters[j].getName());
                                // Cas spécial : valeur vide ou "null" en JSON textuel
                                if (NBlankable.isBlank(value.toString()) || "null".equals(value.toString())) {
                                    isReadyToinvoke = false;
                                    String userPrompt = "Pose-moi une question pour collecter l'information suivante : " + parameters[j].getName();
                                    chatSessionService.addMessage(getUserId(), AISystemRole.USER.getName(), userPrompt);
                                    JSONObject generatedJsonResponse = generateJsonResponse();
                                    JSONObject contentJson = getContentJson(generatedJsonResponse);
                                    String msg = contentJson.optString("message");
                                    sendMessage(userRefs, msg, messageChannelInfo);

                                } else {
                                    obj[j] = convertValue(value, paramType);

                                }
                            } else {
                                isReadyToinvoke = false;
                                sendMessage(userRefs, "Paramètre manquant : " + parameters[j].getName(), messageChannelInfo);
                            }
                        }
                    }
                    if (isReadyToinvoke) {
                        try {
                            method.invoke(target, obj);
                            sendMessage(userRefs, messageField, messageChannelInfo);

                        } catch (Exception ex) {
                            sendMessage(userRefs, AISystemError.ERROR_MSG.getMessage() + ex.getMessage(), messageChannelInfo);

                        }
                    }
                }
            }
        }
    }


    public static boolean haveSameKeys(JSONObject json, String[] keys) {
        Set<String> jsonKeys = json.keySet();              // clés du JSONObject
        Set<String> arrayKeys = new HashSet<>(Arrays.asList(keys)); // clés du tableau

        return jsonKeys.equals(arrayKeys); // true si elles ont les mêmes éléments exacts
    }


    public void sendMessage(List<AppUserRef> userRefs, String content, MxMessageChannelInfo messageChannelInfo) {
        Sudo.runAsUser(userRefs.get(0).getName(), () -> {
            MxMessage mxMessage = new MxMessage();
            mxMessage.setContent(content);
            mxMessage.setChannelId(messageChannelInfo.getChannelId());
            mxMessage.setTrace(new AppTraceInfo(Instant.now(), null, userRefs.get(0), null));
            mxMessage.setRecipientUser(userRefs.get(1));
            messagesModule.sendMessage(mxMessage);
        });
    }

    public static JSONObject getContentJson(JSONObject generatedJson) {
        JSONObject message = generatedJson.optJSONObject("message");
        if (message != null && message.has("content")) {
            String rawContent = message.getString("content");
            // Enlève les ``` json avant et après
            String cleanedContent = rawContent
                    .replaceAll("(?s)^```json\\s*", "")
                    .replaceAll("(?s)\\s*```$", "")
                    .trim();
            try {
                return new JSONObject(cleanedContent); // Retourne la version parsée
            } catch (JSONException e) {
                throw new IllegalArgumentException("Protos AI Assistant n'est pas disponible pour le moment. Veuillez réessayer plus tard.");
            }
        }
        throw new IllegalArgumentException("Protos AI Assistant n'est pas disponible pour le moment. Veuillez réessayer plus tard.");
    }

    private Object convertValue(Object value, Class<?> targetType) {
        if (value == null) return null;

        if (targetType.isAssignableFrom(value.getClass())) return value; // Pas besoin de convertir

        if (targetType == int.class || targetType == Integer.class) {
            return Integer.parseInt(value.toString());
        } else if (targetType == long.class || targetType == Long.class) {
            return Long.parseLong(value.toString());
        } else if (targetType == double.class || targetType == Double.class) {
            return Double.parseDouble(value.toString());
        } else if (targetType == boolean.class || targetType == Boolean.class) {
            return Boolean.parseBoolean(value.toString());
        } else if (targetType == String.class) {
            return value.toString();
        }

        // fallback générique
        return value;
    }

}
