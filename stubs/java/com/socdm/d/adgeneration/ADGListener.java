/* Stand-in for AdGeneration's ADGListener (no ad server is reachable here). */
package com.socdm.d.adgeneration;

public abstract class ADGListener {
	public abstract void onReceiveAd();

	public abstract void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode);

	public abstract void onClickAd();
}
