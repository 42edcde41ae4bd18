/*
 * Card that carries one value of type T, which can be replaced after construction.
 */
package com.galvolin.core.card;

public abstract class DataCard<T> extends com.dexafree.materialList.model.Card {
	private T value;

	public DataCard(T value) {
		this.value = value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public T getValue() {
		return this.value;
	}
}
