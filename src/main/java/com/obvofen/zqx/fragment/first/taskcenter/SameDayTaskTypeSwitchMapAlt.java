package com.obvofen.zqx.fragment.first.taskcenter;

import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType;

/** Ordinal-to-case tables for switches over {@link SameDayTaskActivityType}. */
public final class SameDayTaskTypeSwitchMapAlt {
    /**
     * Slots come from ordinal() and values().length, so each constant has an entry; a constant not
     * set below stays 0.
     */
    public static final int[] $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType = new int[SameDayTaskActivityType.values().length];
    public static final int[] $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$;

    static {
        // Case numbers begin at 1, so 0 can only mean a constant this table leaves out. Only these
        // five constants are listed.
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.SameDayReadArticleNumber.ordinal()] = 1;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.SameDayReadNewsTime.ordinal()] = 2;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.LookVideoTimeNumber.ordinal()] = 3;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.ShareInvitationLink.ordinal()] = 4;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.ShareInvitationLinkWechat.ordinal()] = 5;
        // This blank final is assigned here, before the writes that follow. It restarts its own
        // numbering at 1 for eight other constants.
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
