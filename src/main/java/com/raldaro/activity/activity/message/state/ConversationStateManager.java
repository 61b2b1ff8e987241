package com.raldaro.activity.activity.message.state;

/**
 * 记录当前打开的会话对象和消息页选中的标签, 供收到消息时判断用户正在看哪里.
 */
public class ConversationStateManager {
    private static final ConversationStateManager instance = new ConversationStateManager();

    /**
     * 正在聊天的对方 id, 不在聊天页时为 null
     */
    private Integer currentTarget;
    /**
     * 消息页选中的标签位置, 消息页不可见时为 null
     */
    private Integer selectedPosition;

    private ConversationStateManager() {
    }

    public static ConversationStateManager getInstance() {
        return instance;
    }

    public void setCurrentTarget(Integer currentTarget) {
        this.currentTarget = currentTarget;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
