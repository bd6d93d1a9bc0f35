/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.evletix.erpleader.utils;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
