/*
 * Stand-in for TingYun's (com.networkbench) TraceFieldInterface, which the app's classes implement.
 * The tree implements it without any method, so it has none.
 */
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
