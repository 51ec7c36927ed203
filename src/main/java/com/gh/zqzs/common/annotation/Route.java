/*
 * Runtime-visible annotation for classes that gives a route path, a container name defaulting to
 * "router_container", and whether login is required.
 */
package com.gh.zqzs.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {

    String path();

    String container() default "router_container";

    boolean needLogin() default false;
}
