// Stand-in for the JS bridge library (outside code): marks a method as a bridge method a web page can call.
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface c {
    /** The method's name as the page calls it. */
    String a();

    /** The privilege the page needs, e.g. "public". */
    String b() default "";

    /** How the call is answered, e.g. "SYNC". */
    String c() default "";
}
