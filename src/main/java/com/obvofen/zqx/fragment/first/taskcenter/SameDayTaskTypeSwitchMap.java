package com.obvofen.zqx.fragment.first.taskcenter;

import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType;

/** Ordinal-to-case tables for switches over {@link SameDayTaskActivityType}. */
public final class SameDayTaskTypeSwitchMap {
    /**
     * Indexed by ordinal() and sized from values().length, so every constant has a slot; a
     * constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType = new int[SameDayTaskActivityType.values().length];
    public static final int[] $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$;

    static {
        // Numbering starts at 1, which leaves 0 to mark constants not listed. This table covers
        // only these five constants.
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.SameDayReadArticleNumber.ordinal()] = 1;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.SameDayReadNewsTime.ordinal()] = 2;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.LookVideoTimeNumber.ordinal()] = 3;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.ShareInvitationLink.ordinal()] = 4;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.ShareInvitationLinkWechat.ordinal()] = 5;
        // This blank final must be assigned before the writes below use it. It numbers its own
        // eight constants from 1 again, independent of the first table.
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$ = new int[SameDayTaskActivityType.values().length];
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$[SameDayTaskActivityType.SearchTask.ordinal()] = 1;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$[SameDayTaskActivityType.BrowseStrategy.ordinal()] = 2;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$[SameDayTaskActivityType.JxwTask.ordinal()] = 3;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$[SameDayTaskActivityType.HowMuchMoney.ordinal()] = 4;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$[SameDayTaskActivityType.CpcSameDayFristPRize.ordinal()] = 5;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$[SameDayTaskActivityType.ImprovingPersonal.ordinal()] = 6;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$[SameDayTaskActivityType.BandingInvicationCode.ordinal()] = 7;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$[SameDayTaskActivityType.FirstInvication.ordinal()] = 8;
    }
}
