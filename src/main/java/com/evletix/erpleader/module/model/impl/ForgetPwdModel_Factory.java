/*
 * Dagger factory returning a fresh ForgetPwdModel on each get, while create always returns the
 * same static factory instance.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class ForgetPwdModel_Factory implements Factory<ForgetPwdModel> {
	private static final ForgetPwdModel_Factory INSTANCE = new ForgetPwdModel_Factory();

	@Override
	public ForgetPwdModel get() {
	return new ForgetPwdModel();
	}

	public static ForgetPwdModel_Factory create() {
	return INSTANCE;
	}
}
