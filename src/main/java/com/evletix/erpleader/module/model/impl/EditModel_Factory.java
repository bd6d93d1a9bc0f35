/*
 * Dagger factory returning a new EditModel on each get; create hands back the one shared factory.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class EditModel_Factory implements Factory<EditModel> {
	private static final EditModel_Factory INSTANCE = new EditModel_Factory();

	@Override
	public EditModel get() {
	return new EditModel();
	}

	public static EditModel_Factory create() {
	return INSTANCE;
	}
}
