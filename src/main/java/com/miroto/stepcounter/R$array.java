/*
 * Integer IDs of array resources, resolved at runtime through Android's Resources array getters.
 */
package com.miroto.stepcounter;

public final class R$array {
    public static final int WheelArrayDefault = 0x7f030000;
    public static final int WheelArrayWeek = 0x7f030001;
    public static final int switch_tabs_habit_statistic_type = 0x7f03001f;
    private R$array() {
    }
}
