/*
 * Enum singleton that loads IService and SubModule providers through ServiceLoader once, then
 * answers lookups by type or stage name; all methods share one lock.
 */
package com.bytedance.ttgame.framework.module.spi;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public enum ModuleManager {
    INSTANCE;

    private final List<IService> services = new ArrayList<>();
    private final List<SubModule> subModules = new ArrayList<>();
    private boolean loaded;

    /**
     * Finds every service and sub module on the class path once; later calls keep what was found.
     */
    public synchronized void loadModules() {
        if (loaded) {
            return;
        }
        // Uses this class's loader, so providers are found where the framework classes are.
        ClassLoader loader = ModuleManager.class.getClassLoader();
        for (IService service : ServiceLoader.load(IService.class, loader)) {
            services.add(service);
        }
        for (SubModule subModule : ServiceLoader.load(SubModule.class, loader)) {
            subModules.add(subModule);
        }
        loaded = true;
    }

    public synchronized <T> T getService(Class<T> type) {
        for (IService service : services) {
            // The first provider assignable to the type wins, in the order ServiceLoader listed
            // them; null when none matches.
            if (type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }

    public synchronized SubModule getSubModuleByName(ModuleId moduleId) {
        for (SubModule subModule : subModules) {
            // The first sub module whose id equals the stage's name is returned; null when none
            // matches.
            if (moduleId.getName().equals(subModule.getModuleId())) {
                return subModule;
            }
        }
        return null;
    }

    public synchronized List<SubModule> getAllSubModules() {
        // A copy, so callers cannot change the manager's list.
        return new ArrayList<>(subModules);
    }
}
