/*
 * Sets up the plugin host around an Android context and builds the service and discovery objects
 * the platform asks for. The constructor fills services and registry, then walks
 * PluginList.classNames, trying to load and instantiate each class, and catches each exception so
 * that one class cannot stop the loop. getServiceMap maps labels to an MdnsExplorer and to a
 * TransportHandler for each channel with a known alias. getService looks up registered
 * PlatformService instances by class, and createServiceRegistry returns a new DiscoveryManager
 * with empty maps and an empty queue.
 */
package cymeren;

import android.content.Context;

import androidx.appcompat.widget.v3_2;

import app.channel.Channel;
import app.core.DiscoveryManager;
import app.core.PlatformManager;
import app.discovery.TransportHandler;
import app.mdns.MdnsExplorer;
import app.plugin.PluginHost;
import app.plugin.PluginList;
import app.plugin.PluginRegistry;
import app.transport.WhisperLog;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PluginResolver extends PluginHost implements PlatformManager {
    public static final int DEFAULT_FLAG = 0;
    public final ContextHolder contextHolder;
    public final Context context;

    public PluginResolver(PlatformContext platformContext) {
        // The cast requires the argument to be a ContextHolder; any other PlatformContext
        // implementation throws ClassCastException here.
        ContextHolder contextHolder2 = (ContextHolder) platformContext;
        services = new HashMap<>();
        registry = new PluginRegistry(0);
        this.contextHolder = contextHolder2;
        this.context = contextHolder2.context;
        WhisperLog.debug("PluginResolver", "ENTER Activate Plugins", null);
        this.context.getApplicationContext();
        for (String str : (List<String>) PluginList.classNames) {
            try {
                WhisperLog.debug("PluginResolver", "Loading class:" + str, null);
                Class.forName(str).newInstance();
                WhisperLog.error("PluginResolver", "Not a Plug In:" + str, null);
                throw new RuntimeException("Not a Plugin:" + str);
            } catch (ClassNotFoundException e) {
                WhisperLog.info("PluginResolver", "Plugin ClassNotFoundException; ignore; class=" + str, null);
            } catch (InstantiationException e2) {
                WhisperLog.error("PluginResolver", "Cannot create plugin.", e2);
            } catch (IllegalAccessException e3) {
                WhisperLog.error("PluginResolver", "Exception loading plugin.", e3);
            } catch (Exception e5) {
                WhisperLog.error("PluginResolver", "Exception configuring plugin.", e5);
            }
        }
        WhisperLog.debug("PluginResolver", "EXIT Activate Plugins", null);
    }

    @Override // app.core.PlatformManager
    public final HashMap getServiceMap() {
        TransportHandler transport;
        HashMap hashMap = new HashMap();
        hashMap.put("mdns", new MdnsExplorer(this.context));
        for (Channel channel : (Collection<Channel>) ChannelManager.getInstance().channels.values()) {
            String name = channel.getName();
            String str = (String) TransportHandler.TRANSPORT_ALIASES.get(name);
            if (str != null) {
                transport = new TransportHandler(name, str);
            } else {
                transport = null;
            }
            if (transport != null) {
                hashMap.put(transport.label, transport);
            }
        }
        return hashMap;
    }

    public final PlatformService getService(Class cls) {
        // containsKey is used rather than a null check, so a class mapped to null returns null,
        // while an absent class throws ServiceNotFoundException.
        if (services.containsKey(cls)) {
            return (PlatformService) services.get(cls);
        }
        throw new ServiceNotFoundException();
    }

    public final DiscoveryManager createServiceRegistry() {
        // Each call creates a separate DiscoveryManager with new, empty concurrent maps and task
        // queue, so no state is shared with earlier registries.
        DiscoveryManager discoveryManager = new DiscoveryManager();
        discoveryManager.config = new v3_2(2);
        discoveryManager.serviceMap = new ConcurrentHashMap<>();
        discoveryManager.providerMap = new ConcurrentHashMap<>();
        discoveryManager.taskQueue = new LinkedList<>();
        return discoveryManager;
    }
}
