/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package com.dorderel.mobile_developer.my_stud_affairs;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dorderel.mobile_developer.my_stud_affairs.permission.C2D_MESSAGE";
    }
}
