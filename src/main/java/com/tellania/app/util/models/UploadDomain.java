/*
 * Adds act_func, read from the JSON key of that name, to the fields inherited from CommonDomain.
 */
package com.tellania.app.util.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

public class UploadDomain extends CommonDomain {

	@SerializedName("act_func")
	private String act_func;
	
	public String getActFunc(){
		return act_func;
	}

}
