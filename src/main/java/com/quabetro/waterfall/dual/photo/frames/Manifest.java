package com.quabetro.waterfall.dual.photo.frames;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name built from the application package; generated, not hand-edited.
         */
        public static final String C2D_MESSAGE="com.quabetro.waterfall.dual.photo.frames.permission.C2D_MESSAGE";
    }
}
