/*
 * A stage piece: getModuleId must equal a ModuleId name for lookup, and load runs it.
 */
package com.bytedance.ttgame.framework.module.spi;

/**
 * A part of a module that is loaded at one stage of the start, named by {@link ModuleId#getName()}.
 * Implementations are listed in META-INF/services under this interface's name.
 */
public interface SubModule {
    String getModuleId();

    void load();
}
