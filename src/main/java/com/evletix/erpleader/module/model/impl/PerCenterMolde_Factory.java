/*
 * Dagger factory returning a fresh PerCenterMolde on each get, while create always returns the
 * same static factory instance.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class PerCenterMolde_Factory implements Factory<PerCenterMolde> {
  private static final PerCenterMolde_Factory INSTANCE = new PerCenterMolde_Factory();

  @Override
  public PerCenterMolde get() {
    return new PerCenterMolde();
  }

  public static PerCenterMolde_Factory create() {
    return INSTANCE;
  }
}
