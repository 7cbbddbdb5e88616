/*
 * Names the start stages; ModuleManager finds a sub module by comparing a stage's getName string
 * with SubModule.getModuleId.
 */
package com.bytedance.ttgame.framework.module.spi;

public enum ModuleId {
    ATTACH_BASE_CONTEXT("attach_base_context"),
    MAIN_PROCESS_EARLY("main_process_early"),
    MAIN_PROCESS_LATE("main_process_late"),
    AFTER_LOCATION("after_location"),
    GODZILLA("godzilla"),
    HOME_ACTIVITY("home_activity");

    private final String name;

    ModuleId(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
