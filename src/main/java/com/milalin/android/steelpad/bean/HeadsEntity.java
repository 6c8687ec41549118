/*
 * Describes one table header column: a field key, a display name, a position string and an
 * optional list of drop-down filter choices. Both classes are Serializable, so a header and its
 * filters can be passed whole. Each text getter goes through StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Function:上部表头实体类(某些情况下带下拉选择)
 */
public class HeadsEntity implements Serializable{

	/**
	 * Column key; the getters below fall back through StringUtils.nullToEmpty, while the filter list
	 * may be null when the header has no drop-down.
	 */
	@SerializedName("field")
	private String field;
	@SerializedName("name")
	private String name;
	@SerializedName("position")
	private String position;

	@SerializedName("filter")
	private List<FilterEntity> filter;

	public String getField() {
		return StringUtils.nullToEmpty(field);
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getName() {
		return StringUtils.nullToEmpty(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPosition() {
		return StringUtils.nullToEmpty(position);
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public List<FilterEntity> getFilter() {
		return filter;
	}

	public void setFilter(List<FilterEntity> filter) {
		this.filter = filter;
	}

	/**
	 * One drop-down choice with a name and a position, both read through nullToEmpty. It must stay
	 * Serializable because HeadsEntity holds a list of them and is itself serialized with it.
	 */
	public static class FilterEntity implements Serializable{

		@SerializedName("name")
		private String name;
		@SerializedName("position")
		private String position;


		public String getPosition() {
			return StringUtils.nullToEmpty(position);
		}

		public void setPosition(String position) {
			this.position = position;
		}

		public String getName() {
			return StringUtils.nullToEmpty(name);
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
