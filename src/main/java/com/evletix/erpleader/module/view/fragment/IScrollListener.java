/*
 * Callback contract through which an implementer supplies a Float value on request.
 */
package com.evletix.erpleader.module.view.fragment;

public interface IScrollListener {

    Float getFloat();
}
