/* Stand-in for AdGeneration's ADGConsts (no ad server is reachable here). */
package com.socdm.d.adgeneration;

public final class ADGConsts {
	public enum ADGErrorCode {
		NO_AD, EXCEED_LIMIT, NEED_CONNECTION, UNKNOWN
	}
}
