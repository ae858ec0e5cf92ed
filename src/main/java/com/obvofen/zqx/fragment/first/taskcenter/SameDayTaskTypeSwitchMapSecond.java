package com.obvofen.zqx.fragment.first.taskcenter;

import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType;

/** Ordinal-to-case tables for switches over {@link SameDayTaskActivityType}. */
public final class SameDayTaskTypeSwitchMapSecond {
    /**
     * Sized by values().length and indexed by ordinal(), so every constant has a slot. Entries not
     * written below remain 0.
     */
    public static final int[] $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType = new int[SameDayTaskActivityType.values().length];
    public static final int[] $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType$;

    static {
        // Numbers start at 1 so that 0 stays reserved for constants not listed. This table maps
        // only these five constants.
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.SameDayReadArticleNumber.ordinal()] = 1;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.SameDayReadNewsTime.ordinal()] = 2;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.LookVideoTimeNumber.ordinal()] = 3;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.ShareInvitationLink.ordinal()] = 4;
        $SwitchMap$com$melnerex$apiclient$apis$adcamp$enums$SameDayTaskActivityType[SameDayTaskActivityType.ShareInvitationLinkWechat.ordinal()] = 5;
        // This blank final has to be assigned before the following lines write into it. Its eight
        // constants are numbered from 1 separately from the first table.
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
