// Stand-in for Fragmentation (me.yokeyword.fragmentation): global settings of the fragment stack.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation instance = new Fragmentation();
    boolean debug;
    int stackViewMode;
    ExceptionHandler handler;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private final Fragmentation settings = new Fragmentation();

        public FragmentationBuilder stackViewMode(int mode) {
            settings.stackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            settings.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            settings.handler = handler;
            return this;
        }

        /**
         * Settings are kept but never read here, so no stack view shows and the handler gets
         * nothing, unlike Fragmentation.
         */
        public Fragmentation install() {
            instance = settings;
            return settings;
        }
    }
}
