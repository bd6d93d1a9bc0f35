/*
 * Dagger factory returning a fresh ImpMineMsgModel on each get, while create always returns the
 * same static factory instance.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class ImpMineMsgModel_Factory implements Factory<ImpMineMsgModel> {
	private static final ImpMineMsgModel_Factory INSTANCE = new ImpMineMsgModel_Factory();

	@Override
	public ImpMineMsgModel get() {
	return new ImpMineMsgModel();
	}

	public static ImpMineMsgModel_Factory create() {
	return INSTANCE;
	}
}
