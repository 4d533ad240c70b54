/*
 * Holds one code entry that Gson builds from the keys in its annotations, and it can nest child
 * entries in items to form a tree. Its text getters fall back in a chain: getFindword uses
 * getDisp_name when findword is null or empty, that uses getName_full, and that uses the raw name
 * field. Unlike getName, getName_full returns the name field itself, so the chain can end in null.
 * Besides the JSON fields, it keeps list state in ListType, selected and enable for callers to
 * set.
 */
package com.tellania.app.common.code;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CodeItem {

	@SerializedName("name")
	private String name;

	@SerializedName("code")
	private String code;

	@SerializedName("stat")
	private String stat;

	@SerializedName("lat")
	private double lat;

	@SerializedName("lon")
	private double lon;

	@SerializedName("disp_name")
	private String disp_name;

	@SerializedName("findword")
	private String findword;

	@SerializedName("img_url")
	private String img_url;

	@SerializedName("type")
	private int type;

	@SerializedName("parentCode")
	private String parentCode;

	@SerializedName("name_full")
	private String name_full;

	@SerializedName("items")
	private ArrayList<CodeItem> items;

	private int ListType;
	private boolean selected;
	/**
	 * Starts true, so an item counts as enabled unless a caller or the payload sets it to false.
	 */
	private boolean enable = true;

	public CodeItem() {
	}

	public CodeItem(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public CodeItem(String code, String name, String name_full) {
		this.code = code;
		this.name = name;
		this.name_full = name_full;
	}

	public String getCode() {
		return code == null ? "" : code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName_full() {
		// Example: name_full "" and name "Gangnam" give "Gangnam". If name is also null, the
		// result is null, not the "" that getName would give.
		return name_full == null || name_full.equals("") ? name : name_full;
	}

	public void setName_full(String name_full) {
		this.name_full = name_full;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public ArrayList<CodeItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<CodeItem> items) {
		this.items = items;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public int getListType() {
		return ListType;
	}

	public void setListType(int listType) {
		ListType = listType;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getDisp_name() {
		return disp_name == null || disp_name.equals("") ? getName_full() : disp_name;
	}

	public void setDisp_name(String disp_name) {
		this.disp_name = disp_name;
	}

	public String getFindword() {
		// When findword and disp_name are both null or empty, this falls through to
		// getName_full().
		return findword == null || findword.equals("") ? getDisp_name() : findword;
	}

	public void setFindword(String findword) {
		this.findword = findword;
	}

	public String getParentCode() {
		// A null parent reads as "-1", so callers can compare codes without a null check.
		return parentCode == null ? "-1" : parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getStat() {
		return stat;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
