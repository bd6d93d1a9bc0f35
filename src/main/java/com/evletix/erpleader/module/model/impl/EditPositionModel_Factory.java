/*
 * Dagger factory that builds a new EditPositionModel on every get call; create returns the single
 * static factory instance shared by all callers.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class EditPositionModel_Factory implements Factory<EditPositionModel> {
	private static final EditPositionModel_Factory INSTANCE = new EditPositionModel_Factory();

	@Override
	public EditPositionModel get() {
	return new EditPositionModel();
	}

	public static EditPositionModel_Factory create() {
	return INSTANCE;
	}
}
