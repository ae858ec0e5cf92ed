package bridge.api.base.core.provider.web

/** A module's provider on the web platform (`BridgeModule.Defaults.getWebProvider`). */
interface WebProvider
