/*
 * Two flags, volatile so a write on one thread is seen by readers on other threads.
 */
package com.bytedance.ttgame.channel;

/**
 * The two halves of the init handshake: the channel side and the engine's device id.
 */
public class InitWraper {
    public volatile boolean isChannelInitSuccess;
    public volatile boolean isDidInitSuccess;
}
