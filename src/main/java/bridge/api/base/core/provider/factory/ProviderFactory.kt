package bridge.api.base.core.provider.factory

/** Hands a bridge module what it provides: `BridgeModule.setProviderFactory` takes one. */
interface ProviderFactory
