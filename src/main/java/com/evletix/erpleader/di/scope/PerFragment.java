/*
 * Scope annotation: each component marked with it holds its own cached instances.
 */
package com.evletix.erpleader.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment
{
}
