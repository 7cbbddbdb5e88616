// Stand-in for the JS bridge library (outside code): marks a parameter filled from the page's call parameters.
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface d {
    /** The name of the call parameter; "__all_params__" takes them all as one JSONObject. */
    String a();
}
