/*
 * Gson fills this holder from a JSON payload: each list field binds to the key named in its
 * SerializedName annotation, code_version binds to an integer key, and callers then read the lists
 * of CodeItem through the getters. Three fields bind to keys that differ from their Java names:
 * term reads "dterm", week reads "dweek" and time reads "dtime". Each getter returns the stored
 * list itself, so changing a returned list changes this object. A key missing from the JSON leaves
 * its field null.
 */
package com.tellania.app.common.code;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class CodeDomain extends CommonDomain{

	@SerializedName("code_version")
	private int code_version;

	@SerializedName("area")
	private ArrayList<CodeItem> area;

	@SerializedName("part")
	private ArrayList<CodeItem> part;

	/**
	 * The field name and the JSON key differ here, and only the annotation decides which key is
	 * read, so renaming the field keeps reading "dterm".
	 */
	@SerializedName("dterm")
	private ArrayList<CodeItem> term;

	@SerializedName("gender")
	private ArrayList<CodeItem> gender;

	@SerializedName("subway")
	private ArrayList<CodeItem> subway;

	@SerializedName("univ")
	private ArrayList<CodeItem> univ;

	@SerializedName("edu")
	private ArrayList<CodeItem> edu;

	@SerializedName("pay")
	private ArrayList<CodeItem> pay;

	/**
	 * Reads "dweek", not "week".
	 */
	@SerializedName("dweek")
	private ArrayList<CodeItem> week;

	/**
	 * Reads "dtime", not "time".
	 */
	@SerializedName("dtime")
	private ArrayList<CodeItem> time;

	@SerializedName("callcenter")
	private ArrayList<CodeItem> callcenter;

	public int getCode_version() {
		return code_version;
	}

	public void setCode_version(int code_version) {
		this.code_version = code_version;
	}

	public ArrayList<CodeItem> getArea() {
		return area;
	}

	public void setArea(ArrayList<CodeItem> area) {
		this.area = area;
	}

	public ArrayList<CodeItem> getPart() {
		return part;
	}

	public void setPart(ArrayList<CodeItem> part) {
		this.part = part;
	}

	public ArrayList<CodeItem> getTerm() {
		return term;
	}

	public void setTerm(ArrayList<CodeItem> term) {
		this.term = term;
	}

	public ArrayList<CodeItem> getGender() {
		return gender;
	}

	public void setGender(ArrayList<CodeItem> gender) {
		this.gender = gender;
	}

	public ArrayList<CodeItem> getSubway() {
		return subway;
	}

	public void setSubway(ArrayList<CodeItem> subway) {
		this.subway = subway;
	}

	public ArrayList<CodeItem> getUniv() {
		return univ;
	}

	public void setUniv(ArrayList<CodeItem> univ) {
		this.univ = univ;
	}

	public ArrayList<CodeItem> getEdu() {
		return edu;
	}

	public void setEdu(ArrayList<CodeItem> edu) {
		this.edu = edu;
	}

	public ArrayList<CodeItem> getPay() {
		return pay;
	}

	public void setPay(ArrayList<CodeItem> pay) {
		this.pay = pay;
	}

	public ArrayList<CodeItem> getWeek() {
		return week;
	}

	public void setWeek(ArrayList<CodeItem> week) {
		this.week = week;
	}

	public ArrayList<CodeItem> getTime() {
		return time;
	}

	public void setTime(ArrayList<CodeItem> time) {
		this.time = time;
	}

	public ArrayList<CodeItem> getCallcenter() {
		return callcenter;
	}

	public void setCallcenter(ArrayList<CodeItem> callcenter) {
		this.callcenter = callcenter;
	}
}
