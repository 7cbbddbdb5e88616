package com.bytedance.ttgame.framework.module.spi;

/**
 * Marker of a module service. Implementations are listed in META-INF/services under this
 * interface's name and found by {@link ModuleManager#loadModules()}.
 */
public interface IService {
}
