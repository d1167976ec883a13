// Stand-in for KTPlay's reward item: a reward type and its amount.
package com.ktplay.open;

public class KTRewardItem {
	private final String typeId;
	private final long value;

	public KTRewardItem(String typeId, long value) {
		this.typeId = typeId;
		this.value = value;
	}

	public String getTypeId() {
		return typeId;
	}

	public long getValue() {
		return value;
	}
}
