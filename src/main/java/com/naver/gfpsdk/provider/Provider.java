/*
 * Annotation kept at runtime on a type, declaring which product it serves, banner by default, and
 * which render and creative types it supports.
 */
package com.naver.gfpsdk.provider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import common.CreativeType;
import common.ProductType;
import common.RenderType;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Provider {
    ProductType productType() default ProductType.BANNER;
    RenderType[] renderType();
    CreativeType[] creativeType();
}
