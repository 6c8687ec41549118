/*
 * Stand-in for TingYun's (com.networkbench) @NBSInstrumented, the mark on classes its agent traces.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
