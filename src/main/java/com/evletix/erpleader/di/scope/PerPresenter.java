package com.evletix.erpleader.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 自定义的范围
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerPresenter
{
}
