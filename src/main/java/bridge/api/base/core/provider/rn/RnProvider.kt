package bridge.api.base.core.provider.rn

/** A module's provider on the RN platform (`BridgeModule.Defaults.getRnProvider`). */
interface RnProvider
