/*
 * Supplies the Rong IM conversation extension with its plugin list for a conversation type. The
 * list starts with ImagePermissionPlugin, then adds the plugins of each registered extension
 * module in the manager's order. It ends with PermissionVideoPlugin for every type except customer
 * service, so list order follows these steps.
 */
package com.raldaro.activity.activity.message;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DutaExtensionConfig extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> defaultModules = new ArrayList<>();
        defaultModules.add(new ImagePermissionPlugin());
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        // Modules are matched by class name as a string. getCanonicalName returns null for
        // anonymous and local classes, which is why it is checked for null before equals is
        // called.
        for (IExtensionModule IExtensionModule : moduleList) {
            // no call plugin in customer service or chatroom conversations
            if ((conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE) || conversationType.equals(Conversation.ConversationType.CHATROOM))
                    && IExtensionModule.getClass().getCanonicalName() != null
                    && IExtensionModule.getClass().getCanonicalName().equals("io.rong.callkit.RongCallModule")) {
                continue;
            }
            List<IPluginModule> pluginModules = IExtensionModule.getPluginModules(conversationType);
            // A module that returns null or an empty list adds nothing.
            if (pluginModules != null && pluginModules.size() > 0) {
                defaultModules.addAll(pluginModules);
            }
        }
        if (!Conversation.ConversationType.CUSTOMER_SERVICE.equals(conversationType)) {
            defaultModules.add(new PermissionVideoPlugin());
        }
        return defaultModules;
    }
}
