/*
 * Holds constant values, which are currently only event codes.
 */
package com.evletix.erpleader.event;

/**
 * 常量类
 */

public final class C {
    /**
     * 事件代码
     */
    public static final class EventCode {
        public static final int A = 1118481;
        public static final int B = A + A;
        public static final int C = B + A;
        public static final int D = C + A;
        public static final int E = D + A;
        public static final int F = E + A;
        public static final int G = F + A;
        public static final int H = G + A;
        public static final int I = H + A;
    }

}
