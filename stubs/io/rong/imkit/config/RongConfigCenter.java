// Stand-in for RongCloud IMKit's RongConfigCenter (not served by any registry): only the members Duta calls.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationListConfig CONVERSATION_LIST_CONFIG = new ConversationListConfig();
    private static final ConversationConfig CONVERSATION_CONFIG = new ConversationConfig();
    private static final FeatureConfig FEATURE_CONFIG = new FeatureConfig();

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST_CONFIG;
    }

    public static ConversationConfig conversationConfig() {
        return CONVERSATION_CONFIG;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE_CONFIG;
    }

    public static class FeatureConfig {
        /** The kit's image engine; the selector stand-in uses the system's picker, so there is none. */
        public Object getKitImageEngine() {
            return null;
        }
    }
}
